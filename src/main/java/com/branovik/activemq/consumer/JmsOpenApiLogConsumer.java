/*
 * Drains the open API log queue: for each text message delivered there, the text goes to the
 * consumer service's open API log handler. The bean is registered only when jms.enable and
 * jms.portal are both true.
 */
package com.branovik.activemq.consumer;

import com.branovik.base.jms.JmsConsumerService;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.ExceptionUtil;

import javax.annotation.Resource;
import javax.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;

/**
 * 
 *	 消息 -- 开放接口日志
 */
@Service
@ConditionalOnProperty(prefix="jms", name = { "enable", "portal"}, havingValue = "true")
public class JmsOpenApiLogConsumer
{
	@Resource
    JmsConsumerService jmsConsumerService;
	
	private static final Logger logger = LoggerFactory.getLogger(JmsOpenApiLogConsumer.class);
	
	@JmsListener(destination = "openApiLogQueue",containerFactory = "jmsListenerContainerQueue")
	public void receiveQueue(Object model) {
		handlerSysLog(model);
	}
	
	private void handlerSysLog(Object source){
		// Inputs that BeanUtils.isEmpty reports as empty end here, before any type check.
		if(BeanUtils.isEmpty(source)){
			return;
		}
		if(source instanceof TextMessage){
			TextMessage textMsg=(TextMessage)source;
			try {
				String text = textMsg.getText();
				jmsConsumerService.handlerOpenApiLog(text);
			} catch (Exception e) {
				// Errors from reading the text or from handling it are only logged, never
				// rethrown.
				logger.error(ExceptionUtil.getExceptionMessage(e));
			}
		}
	}
}
