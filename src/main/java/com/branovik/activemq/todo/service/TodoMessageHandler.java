package com.branovik.activemq.todo.service;

public interface TodoMessageHandler {


    void initial();

    /**
     * Receives one message as its key, value, topic and offset.
     */
    void process(String key, String value, String topic, long offset);

}
