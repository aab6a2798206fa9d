/*
 * Wraps a call result together with the component and method names that produced it. The
 * constructor sorts the result into one of two typed fields, and getResult merges them back.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.Serializable;

/**
 * {@link RPCRequest}の実行結果です.
 * <p>
 * GWT-RPCはObject型のフィールドを送れないので、結果はBean(IsSerializable)とそれ以外(String、List等)に分けて持ちます.
 */
public class RPCResponse implements IsSerializable {
	private String componentName;
	private String methodName;
	private IsSerializable bean;
	private Serializable value;

	public RPCResponse() {
	}

	public RPCResponse(String componentName, String methodName, Object result) {
		this.componentName = componentName;
		this.methodName = methodName;
		// A result that is not IsSerializable is cast to Serializable, so any other type throws
		// ClassCastException here. A null result leaves both fields null, and getResult then
		// returns null.
		if (result instanceof IsSerializable) {
			this.bean = (IsSerializable) result;
		} else {
			this.value = (Serializable) result;
		}
	}

	public String getComponentName() {
		return componentName;
	}

	public String getMethodName() {
		return methodName;
	}

	public Object getResult() {
		return bean != null ? bean : value;
	}
}
