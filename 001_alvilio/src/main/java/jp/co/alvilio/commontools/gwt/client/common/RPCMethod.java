/*
 * Carries a class name, a method name and an argument list across GWT-RPC as plain data; nothing
 * here invokes the method. The no-argument constructor leaves all three fields null.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;

/**
 * サーバ側で呼び出すstaticメソッド(クラス名、メソッド名、引数)です.
 * <p>
 * {@link Expression}が作成し、サーバでHibernateのCriterionに変換されます.
 */
public class RPCMethod implements IsSerializable {
	private String className;
	private String methodName;
	private List args;

	public RPCMethod() {
	}

	public RPCMethod(String className, String methodName, List args) {
		this.className = className;
		this.methodName = methodName;
		this.args = args;
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	public List getArgs() {
		return args;
	}
}
