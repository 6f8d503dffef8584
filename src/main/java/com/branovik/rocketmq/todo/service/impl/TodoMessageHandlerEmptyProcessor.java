/*
 * Spring-registered handler that processes nothing: both methods only write the same fixed
 * error-level log line, so any use shows up in logs.
 */
package com.branovik.rocketmq.todo.service.impl;

import com.branovik.rocketmq.todo.service.TodoMessageHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TodoMessageHandlerEmptyProcessor implements TodoMessageHandler {
    public static final Logger logger = LoggerFactory.getLogger(TodoMessageHandlerEmptyProcessor.class);

    @Override
    public void initial() {
        logger.error("待办消息处理器异常");
    }

    @Override
    public void process(String key, String message, String topic, long timestamp) {
        // All four arguments are ignored, and no message content reaches the log.
        logger.error("待办消息处理器异常");
    }
}
