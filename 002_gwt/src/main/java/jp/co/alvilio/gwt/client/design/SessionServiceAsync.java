package jp.co.alvilio.gwt.client.design;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Async pair of SessionService: each method with a trailing callback.
 */
public interface SessionServiceAsync {

  void getAttribute(String key, AsyncCallback callback);

  void setAttribute(String key, String value, AsyncCallback callback);

}
