/*
 * Intercepts calls on Seasar components and sends each through a new LoginCheckerDelegate, except
 * when checking is off or the called method's name is listed in exMethodNames.
 */
package jp.co.alvilio.commontools.gwt.server;

import java.util.List;

import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.aop.interceptors.AbstractInterceptor;

/**
 * ログイン状態を確認するインターセプタです.
 * <p>
 * 確認は{@link LoginCheckerDelegate}に委譲します。 exMethodNamesに含まれるメソッドは確認しません。
 * 
 */
public class LoginChecker extends AbstractInterceptor {

	/**
	 * Starts as true, so checking is on until setCheck(false).
	 */
	private boolean check = true;

	private List exMethodNames;

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public Object invoke(MethodInvocation invocation) throws Throwable {

		String s = invocation.getMethod().getName();
		// Exclusion is by simple method name, so every overload of a listed name is let through; a
		// null list excludes nothing.
		if (!check || (exMethodNames != null && exMethodNames.contains(s))) {
			return invocation.proceed();
		}

		LoginCheckerDelegate delegate = new LoginCheckerDelegate();
		return delegate.invoke(invocation);
	}

	/**
	 * チェックするか否かを取得します.
	 * 
	 * @return 設定値
	 */
	public boolean isCheck() {
		return check;
	}

	/**
	 * チェックするか否かを設定します.
	 * 
	 * @param check
	 *            設定値
	 */
	public void setCheck(boolean check) {
		this.check = check;
	}

	/**
	 * @return the exMethodNames
	 */
	public List getExMethodNames() {
		return exMethodNames;
	}

	/**
	 * @param exProps
	 *            the exMethodNames to set
	 */
	public void setExMethodNames(List exProps) {
		this.exMethodNames = exProps;
	}

}
