/*
 * Stores a list in the HTTP session of the GWT RPC request being served, under the given attribute
 * name.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.List;

public class BeanSession extends RemoteServiceServlet {
	private static final long serialVersionUID = 1L;
	
	public void beanAttribute(String beanName, List beans) {
		this.getThreadLocalRequest().getSession().setAttribute(beanName, beans);
	}

}
