package com.branovik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

@SpringBootTest(properties = { "spring.activemq.broker-url=vm://localhost?broker.persistent=false",
		"todo.activemq.broker-url=vm://localhost?broker.persistent=false", "spring.datasource.url=jdbc:h2:mem:test",
		"spring.activemq.packages.trusted=com.branovik", "spring.jms.template.receive-timeout=5s" })
class ApplicationTest {

	@Resource
	JmsTemplate jmsTemplate;

	@Resource
	JdbcTemplate jdbcTemplate;

	@Test
	void storesTextMessagesOfEachQueueAndNoOtherMessage() throws InterruptedException {
		// 同一队列按顺序消费：字节消息先于文本消息处理
		jmsTemplate.send("appLogQueue", session -> session.createBytesMessage());
		jmsTemplate.convertAndSend("appLogQueue", "app log");
		jmsTemplate.convertAndSend("openApiLogQueue", "open api log");
		jmsTemplate.convertAndSend("externalApiLogQueue", "external api log");
		Set<String> expected = Set.of("app:app log", "openApi:open api log", "externalApi:external api log");
		Set<String> stored = Set.of();
		for (int i = 0; i < 100 && !stored.containsAll(expected); i++) {
			Thread.sleep(100);
			stored = jdbcTemplate.queryForList("select log_type, content from sys_log").stream()
					.map(row -> row.get("LOG_TYPE") + ":" + row.get("CONTENT")).collect(Collectors.toSet());
		}
		assertEquals(expected, stored);
	}
}
