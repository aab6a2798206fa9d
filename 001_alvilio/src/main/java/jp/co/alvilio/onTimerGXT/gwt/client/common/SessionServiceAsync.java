/*
 * Callback form of SessionService; the call's outcome arrives through the given AsyncCallback.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface SessionServiceAsync {
	void setAttribute(String beanName, List beans, AsyncCallback callback);
}
