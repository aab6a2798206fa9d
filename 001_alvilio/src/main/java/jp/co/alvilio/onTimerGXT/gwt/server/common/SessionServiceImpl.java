/*
 * Server side of the GWT RPC SessionService. It stores a list sent by the client in the caller's
 * HTTP session under the given name. PdfMaker later reads that session entry when the name is
 * "beanName".
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.List;

import jp.co.alvilio.onTimerGXT.gwt.client.common.SessionService;

public class SessionServiceImpl extends RemoteServiceServlet implements
		SessionService {
	private static final long serialVersionUID = 1L;

	public void setAttribute(String beanName, List beans) {
		this.getThreadLocalRequest().getSession().setAttribute(beanName, beans);
	}
}
