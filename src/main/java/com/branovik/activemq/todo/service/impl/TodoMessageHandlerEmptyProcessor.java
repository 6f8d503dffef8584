/*
 * Fallback handler that does no processing: initial and process each write the same error-level
 * log line and ignore every argument passed to process.
 */
package com.branovik.activemq.todo.service.impl;

import com.branovik.activemq.todo.service.TodoMessageHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 空的待办消息处理器，只记录错误日志
 */
@Service
public class TodoMessageHandlerEmptyProcessor implements TodoMessageHandler {
    public static final Logger logger = LoggerFactory.getLogger(TodoMessageHandlerEmptyProcessor.class);

    @Override
    public void  initial(){
        logger.error("待办消息处理器异常");
    }

    @Override
    public void process(String key, String value, String topic, long offset) {
        logger.error("待办消息处理器异常");
    }

}
