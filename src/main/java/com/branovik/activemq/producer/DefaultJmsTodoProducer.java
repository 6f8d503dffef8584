package com.branovik.activemq.producer;

import com.branovik.activemq.model.JmsHolder;
import com.branovik.activemq.model.JmsMessage;
import com.branovik.base.context.BaseContext;
import com.branovik.base.jms.JmsTodoProducer;
import com.branovik.base.jms.Notice;
import com.branovik.base.util.JsonUtil;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.jms.Queue;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.jms.core.JmsMessagingTemplate;
import org.springframework.stereotype.Service;

/**
 * 基于 spring boot 的JMS消息生产者
 *
 */
@Service
@ConditionalOnProperty(value ={"todo.enabled"}, havingValue = "true", matchIfMissing = false)
public class DefaultJmsTodoProducer implements JmsTodoProducer {

	private final static Log logger = LogFactory.getLog(DefaultJmsTodoProducer.class);

	@Value("${todo.activemq.user:}")
	private String username;

	@Value("${todo.activemq.password:}")
	private String password;

	@Value("${todo.activemq.broker-url:}")
	private String brokerURL;

	@Resource
	BaseContext  baseContext;

	// Assigned only in postConstruct, so every send relies on that hook having run first.
	JmsMessagingTemplate  todoJmsTemplate;


	@Override
	public void sendToTodoTopic(Object object, String queueName) {
		 // A new queue object is built from the name on each call; the payload goes to a queue,
		 // not a topic.
		 Queue queue = getQueue(queueName);
		if(object instanceof  Notice){
			Notice notice = (Notice)object;
			// This changes the caller's object, so the broker receives the tenant ID of the
			// current context; payloads of other types are sent without one.
			notice.setTenantId(baseContext.getCurrentTenantId());
		}else if(object instanceof JmsMessage){
			JmsMessage jmsMessage = (JmsMessage)object;
			jmsMessage.setTenantId(baseContext.getCurrentTenantId());
		}
		sendJmsMessageImmediately(new JmsHolder(queue, object));

		logger.debug("[JMS]: Send to queue：" + queueName);

	}



	/**
	 * 即时发送MQ消息
	 *
	 */
	private void sendJmsMessageImmediately(JmsHolder holder) {
		// Exceptions from conversion, the broker connection or JSON logging are caught here, so
		// the caller is never told that a send failed.
		try {
			// A null payload is neither sent nor logged.
			if (holder.getMessage() != null) {
					// When the holder carries both a queue and a topic, only the queue is used.
					if (holder.getQueue() != null) {
						logger.debug("[JMS]: Send message to queue：" + holder.getQueue().toString());
						todoJmsTemplate.convertAndSend(holder.getQueue(), holder.getMessage());
					} else if (holder.getTopic() != null) {
						logger.debug("[JMS]: Send message to topic：" + holder.getTopic().toString());
						todoJmsTemplate.convertAndSend(holder.getTopic(), holder.getMessage());
					}
				// The content is logged only when the send returns normally, and also when neither
				// destination was set.
				logger.debug("[JMS]: Send message content：" + JsonUtil.toJson(holder.getMessage()));
			}
		} catch (Exception e) {
			logger.error("[JMS]: Send message error.", e);
		}
	}

	private Queue getQueue(String queueName){
          return new ActiveMQQueue(queueName);
	}


	@PostConstruct
	public void postConstruct() {
		// Each producer instance gets its own connection factory and template.
		this.todoJmsTemplate = new  TodoJmsMessagingTemplate().createJmsTemplate();
	}


	class  TodoJmsMessagingTemplate{
		public  ActiveMQConnectionFactory createConnectionFactory() {
			// Reads the injected property fields, so it must run after injection, as it does from
			// postConstruct.
			return createConnectionFactory(brokerURL, username, password);
		}
		public  ActiveMQConnectionFactory createConnectionFactory(String brokerUrl, String username, String password) {
			ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory();
			activeMQConnectionFactory.setBrokerURL(brokerUrl);
			activeMQConnectionFactory.setUserName(username);
			activeMQConnectionFactory.setPassword(password);
			return activeMQConnectionFactory;
		}

		public JmsMessagingTemplate createJmsTemplate(){
			return new JmsMessagingTemplate(createConnectionFactory());
		}
	}

}
