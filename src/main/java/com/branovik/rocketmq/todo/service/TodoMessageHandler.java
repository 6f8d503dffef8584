package com.branovik.rocketmq.todo.service;

public interface TodoMessageHandler {
    void initial();

    /**
     * Handles one message; timestamp is a primitive long, so never null.
     */
    void process(String key, String message, String topic, long timestamp);
}
