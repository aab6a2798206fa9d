/*
 * Synchronous GWT RPC interface: commands against named components via RPCRequest, Criteria lists,
 * role and login queries, and entity saves. GWT pairs it with GwtServiceAsync, which client code
 * calls, and every method may send a GwtException back to the caller.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;
import java.util.Map;

/**
 * コンポーネントに対してのRPC実行、およびcriteria.listの実行を提供します。
 */
public interface GwtService extends RemoteService {
   
  static final String RequestWrapperParmName = "GwtRequestWrapper";
  static final String GwtEngineParmName = "GwtEngineName";

  /**
   * コンポーネントに対してコマンド実行します。
   * 
   * @param command RPCコマンドラッパ
   * @return RPCコマンド結果ラッパ
   */
  public RPCResponse execRPC(RPCRequest command) throws GwtException;
  
  /**
  * IoCコンテナのコンポーネントを取得します。<br>
  * 
  * @param componentName IOCに登録されたコンポーネント名
  * @return コンポーネントラップ済Bean
  */
  public IsSerializable getComponent(String componentName) throws GwtException;
  
  /**
   * criteria.listを実行します。<br>
   * 
   * @param criteria Criteria
   * @return List
   */
  public List<IsSerializable> criteriaList(Criteria criteria) throws GwtException;
  
  /**
   * ユーザーのロール識別<br>
   *  
   * @param role ロール
   * @return true:一致したロールがある。
   */
  public boolean isUserInRole(String role) throws GwtException;

  /**
   * ログイン情報取得<br>
   *
   * @return LoginInfo
   */
  public LoginInfo getLoginInfo() throws GwtException;
  
  /**
   * Takes the same RPCRequest type as execRPC and answers with an RPCResponse.
   */
  public RPCResponse getPropValue(RPCRequest rpcCommand) throws GwtException;
  
  /**
   * Receives the bean with an entity name and a converterPropMap, the same kind of map that
   * RPCRequest and Criteria carry.
   */
  public IsSerializable save(IsSerializable bean, String entityName, Map converterPropMap) throws GwtException;
  
  public IsSerializable saveOrUpdate(IsSerializable bean, String entityName, Map converterPropMap) throws GwtException;
}
