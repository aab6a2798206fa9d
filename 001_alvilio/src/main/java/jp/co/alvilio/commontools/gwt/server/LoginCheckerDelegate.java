/*
 * Guards a method call with a login check: if the container supplies an HTTP request, its session
 * must hold a LoginInfo under LoginInfo.attName; otherwise ExceptionHandler.rollBack() is called
 * and a GwtException is thrown instead of proceeding.
 */
package jp.co.alvilio.commontools.gwt.server;

import javax.servlet.http.HttpServletRequest;

import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;

import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class LoginCheckerDelegate {
	
	public Object invoke(MethodInvocation invocation) throws Throwable {
		HttpServletRequest req = (HttpServletRequest) SingletonS2ContainerFactory.getContainer().getComponent(HttpServletRequest.class);
		// With no request component in the container, the check is skipped and the call proceeds.
		if(req != null) {
			Object loginInfo = req.getSession().getAttribute(LoginInfo.attName);
			if(loginInfo == null || !(loginInfo instanceof LoginInfo)) {
				ExceptionHandler.rollBack();
				throw new GwtException(LoginInfo.exception_msg);
			}
		}
		return invocation.proceed();
	}
}
