/*
 * Keeps the current tenant id per thread in a static ThreadLocal, so every instance sees the same
 * value on a given thread. A thread that never set a tenant reads null.
 */
package com.branovik.base.context;

import org.springframework.stereotype.Component;

/**
 * 当前线程的上下文，保存租户
 */
@Component
public class BaseContext {

	private static final ThreadLocal<String> TENANT_ID = new ThreadLocal<>();

	public String getCurrentTenantId() {
		return TENANT_ID.get();
	}

	public void setCurrentTenantId(String tenantId) {
		TENANT_ID.set(tenantId);
	}
}
