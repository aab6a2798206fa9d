/*
 * Serializable holder with separate parameter and attribute maps; setters accept only String
 * values, getters return null for missing keys, and getParameter casts its value back to String.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.HashMap;
import java.util.Map;

/**
 * servletのhttpRequestの代理です。
 */
public class RequestWrapper implements IsSerializable{
  private Map parmMap = new HashMap();
  private Map attrMap = new HashMap();
  
  public void setParameter(String parm, String value) {
    parmMap.put(parm, value);
  }
  
  public void setAttribute(String attr, String value) {
    attrMap.put(attr, value);
  }
  
  public String getParameter(String key) {
    return (String)parmMap.get(key);
  }
  public Object getAttribute(Object key) {
  	return attrMap.get(key);
  }
}
