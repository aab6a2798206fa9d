/*
 * GWT RPC endpoint that gives the client string access to attributes of the HTTP session belonging
 * to the request being served.
 */
package jp.co.alvilio.gwt.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import jp.co.alvilio.gwt.client.design.SessionService;

/**
 * The server side implementation of the SessionService service.
 */
public class SessionServiceImpl extends RemoteServiceServlet implements SessionService {

  private static final long serialVersionUID = 1L;

  public String getAttribute(String key) {
    Object object = getThreadLocalRequest().getSession().getAttribute(key);
    // A missing attribute becomes "", so it looks the same as a stored empty string. Values that
    // are not strings come back via toString.
    return object == null ? "" : object.toString();
  }

  public void setAttribute(String key, String value) {
    getThreadLocalRequest().getSession().setAttribute(key, value);
  }

}
