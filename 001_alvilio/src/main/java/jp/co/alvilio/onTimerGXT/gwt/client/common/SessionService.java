/*
 * GWT RPC interface that sends a named list of beans to the server.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;

public interface SessionService extends RemoteService {
	void setAttribute(String beanName, List beans);
}
