/*
 * Serializable contract for a login record: remote user, role set, remote address and host, a
 * key-value map and an init flag.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Map;
import java.util.Set;

public interface LoginInfo extends IsSerializable {
  /**
   * attName and exception_msg are shared constant strings available to any implementation or
   * caller.
   */
  public static final String attName = "kpsc_GWT_LOGIN_INFO";
  public static final String exception_msg = "session time out!";
  
  public String getRemoteUser();
  
  /**
   * ユーザーのロール識別<br>
   *  
   * @param role ロール
   * @return true:一致したロールがある。
   */
  public boolean isUserInRole(String role);
  
  public Object get(Object key);
  
  public Map getMap();
  
  public void put(Object key, Object value);

  public boolean isInit();
  
  public void setRemoteUser(String remoteUser);
  
  public void setRoles(Set roles);
  
  public Set getRoles();
  
  public String getRemoteAddr();
  public String getRemoteHost();
  
  public void setRemoteAddr(String remoteAddr);
  public void setRemoteHost(String remoteHost);
  public void setInit(boolean inited);
  
}
