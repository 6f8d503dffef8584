package com.branovik;

import javax.jms.ConnectionFactory;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;

/**
 * 后端启动类
 */
@SpringBootApplication(nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}

	/**
	 * 队列监听容器
	 */
	@Bean
	public DefaultJmsListenerContainerFactory jmsListenerContainerQueue(ConnectionFactory connectionFactory) {
		DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
		// Only the connection factory is set here; other listener container settings keep the
		// factory's defaults.
		factory.setConnectionFactory(connectionFactory);
		return factory;
	}
}
