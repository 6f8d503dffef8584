/*
 * Takes messages from the appLogQueue JMS queue and passes the text of each text message to the
 * notice consumer service, which records it as application logs; other message types are dropped
 * without logging.
 */
package com.branovik.activemq.consumer;

import com.branovik.base.jms.JmsNoticeConsumerService;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.ExceptionUtil;

import javax.annotation.Resource;
import javax.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Service;

/**
 * 应用日志消息消费者
 */
@Service
public class JmsAppLogConsumer {

	@Resource
	JmsNoticeConsumerService jmsNoticeConsumerService;
	private final static Logger logger = LoggerFactory.getLogger(JmsAppLogConsumer.class);

	@JmsListener(destination = "appLogQueue", containerFactory = "jmsListenerContainerQueue")
	public void receiveQueue(Object model) {
		handlerAppLog(model);
	}

	/**
	 * 添加应用日志
	 * @param source 消息对象
	 */
	private void handlerAppLog(Object source){
		// Null, empty (as BeanUtils.isEmpty judges) or non-text input returns quietly.
		if (BeanUtils.isEmpty(source) || !(source instanceof TextMessage)){
			return;
		}
		TextMessage textMsg = (TextMessage)source;
		try{
			//添加应用日志
			String text = textMsg.getText();
			jmsNoticeConsumerService.addAppLogs(text);

		}catch(Exception e){
			// The exception is logged and swallowed, so the listener method returns normally.
			logger.error(ExceptionUtil.getExceptionMessage(e));
		}
	}

}
