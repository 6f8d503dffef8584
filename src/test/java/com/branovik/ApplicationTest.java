package com.branovik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.branovik.activemq.model.JmsMessage;
import com.branovik.activemq.todo.service.TodoMessageHandler;
import com.branovik.base.context.BaseContext;
import com.branovik.base.jms.JmsTodoProducer;
import com.branovik.base.jms.Notice;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

@SpringBootTest(properties = { "spring.activemq.broker-url=vm://localhost?broker.persistent=false",
		"todo.activemq.broker-url=vm://localhost?broker.persistent=false", "spring.datasource.url=jdbc:h2:mem:test",
		"spring.activemq.packages.trusted=com.branovik", "spring.jms.template.receive-timeout=5s" })
@ExtendWith(OutputCaptureExtension.class)
class ApplicationTest {

	@Resource
	JmsTemplate jmsTemplate;

	@Resource
	JdbcTemplate jdbcTemplate;

	@Resource
	JmsTodoProducer jmsTodoProducer;

	@Resource
	BaseContext baseContext;

	@Resource
	TodoMessageHandler activemqHandler;

	@Resource
	com.branovik.rocketmq.todo.service.TodoMessageHandler rocketmqHandler;

	@Test
	void storesTextMessagesOfEachQueueAndNoOtherMessage() throws InterruptedException {
		// 同一队列按顺序消费：字节消息先于文本消息处理
		jmsTemplate.send("appLogQueue", session -> session.createBytesMessage());
		jmsTemplate.convertAndSend("appLogQueue", "app log");
		jmsTemplate.convertAndSend("openApiLogQueue", "open api log");
		jmsTemplate.convertAndSend("externalApiLogQueue", "external api log");
		Set<String> expected = Set.of("app:app log", "openApi:open api log", "externalApi:external api log");
		// The set starts empty so the loop runs at least once; it polls up to 100 times at 100 ms
		// each, about 10 s, and stops once all three rows are present.
		Set<String> stored = Set.of();
		for (int i = 0; i < 100 && !stored.containsAll(expected); i++) {
			Thread.sleep(100);
			// H2 returns unquoted column names upper-cased, which is why the row keys are LOG_TYPE
			// and CONTENT.
			stored = jdbcTemplate.queryForList("select log_type, content from sys_log").stream()
					.map(row -> row.get("LOG_TYPE") + ":" + row.get("CONTENT")).collect(Collectors.toSet());
		}
		// Equality rather than containment also fails if the bytes message, or anything else,
		// added an extra row.
		assertEquals(expected, stored);
	}

	@Test
	void sendsTodoWithCurrentTenant() {
		baseContext.setCurrentTenantId("tenant-1");
		jmsTodoProducer.sendToTodoTopic(new Notice(), "todoQueue");
		jmsTodoProducer.sendToTodoTopic(new JmsMessage(), "todoQueue");
		// Messages are received in send order; each receive waits up to the 5 s timeout.
		assertEquals("tenant-1", ((Notice) jmsTemplate.receiveAndConvert("todoQueue")).getTenantId());
		assertEquals("tenant-1", ((JmsMessage) jmsTemplate.receiveAndConvert("todoQueue")).getTenantId());
	}

	@Test
	void fallbackHandlersLogError(CapturedOutput output) {
		activemqHandler.initial();
		activemqHandler.process("key", "value", "topic", 1);
		rocketmqHandler.initial();
		rocketmqHandler.process("key", "message", "master", 1);
		// split yields one more piece than there are matches, so subtracting 1 gives the match
		// count; four are expected for the four handler calls.
		assertEquals(4, output.getOut().split("ERROR .*待办消息处理器异常").length - 1);
	}
}
