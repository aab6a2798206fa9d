package jp.co.alvilio.gwt.client.design;

import com.google.gwt.user.client.rpc.RemoteService;

/**
 * Reads and writes texts of the HTTP session (e.g. the design source).
 */
public interface SessionService extends RemoteService {

  String getAttribute(String key);

  void setAttribute(String key, String value);

}
