/*
 * Asynchronous twin of GwtService, as GWT RPC requires: each method has the same parameters plus a
 * trailing AsyncCallback and returns void, and the result or a GwtException arrives later through
 * that callback.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Map;

/**
 * The async counterpart of <code>GwtService</code>.
 */
public interface GwtServiceAsync {
  /**
   * Signatures must stay in step with GwtService, or GWT's proxy generation rejects the pair.
   */
  public void execRPC(RPCRequest command, AsyncCallback callback);

  public void getComponent(String componentName, AsyncCallback callback);
  
  public void criteriaList(Criteria criteria, AsyncCallback callback);
 
  public void isUserInRole(String role, AsyncCallback callback);
  
  public void getLoginInfo(AsyncCallback callback);
  
  public void  getPropValue(RPCRequest rpcCommand, AsyncCallback callback);
  
  @SuppressWarnings("unchecked")
  public void save(IsSerializable bean, String entityName, Map converterPropMap, AsyncCallback callback);
  
  @SuppressWarnings("unchecked")
  public void saveOrUpdate(IsSerializable bean, String entityName, Map converterPropMap, AsyncCallback callback);
}
