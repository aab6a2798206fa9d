package jp.co.alvilio.commontools.gwt.server;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;
import jp.co.alvilio.commontools.gwt.client.common.RPCRequest;
import jp.co.alvilio.commontools.gwt.client.common.RPCResponse;

/**
 * {@link GwtServiceImpl}
 * の内部で{@link RPCRequest}を処理する実装です.
 * <p>
 * 初期化等の独自処理を追加する場合は、これを継承し、servicesに登録すれば、{@link GwtServiceImpl#execRPC(RPCRequest)} は利用可能です
 * 
 */
public interface IGwtServiceEngine {

	/**
	 * converterを設定します.
	 * 
	 * @param converter
	 *            converter
	 */
	void setConverter(GwtOmConverter converter);

	/**
	 * ServiceDefを直接指定して実行します.
	 * <p>
	 * 
	 * @param request
	 *            {@link RPCRequest}
	 * @return {@link RPCResponse}
	 * @throws GwtException
	 *             {@link GwtException}
	 */
	RPCResponse execRPC(RPCRequest request) throws GwtException;

	/**
	 * criteria検索を行います.
	 * <p>
	 * 
	 * @param criteria
	 *            criteria
	 * @return List (List&lt;IsSerializable&gt;)
	 * @throws GwtException
	 *             {@link GwtException}
	 */
	List<IsSerializable> criteriaList(Criteria criteria) throws GwtException;
	
	/**
	 * {@link GwtServiceImpl}のdestroy時に呼び出されます.
	 * 
	 * @param servlet
	 *            サーブレット
	 */
	 void destroy(GwtServiceImpl servlet);
	
	/**
	 * {@link GwtServiceImpl}のinit時に呼び出されます.
	 * 
	 * @param servlet
	 *            サーブレット
	 * @throws ServletException
	 *             例外
	 */
	 void init(GwtServiceImpl servlet) throws ServletException;
	
	/**
	 * ユーザがRoleを所持しているか否かを判定します.
	 * 
	 * @param role
	 *            ロール名
	 * @return ログインしていて、指定のroleが含まれる場合は、trueを返します。
	 *         指定のroleが含まれない場合は、falseを返します
	 * @throws GwtException
	 *             ログインしていない、その他の致命的なエラー
	 */
	boolean isUserInRole(String role) throws GwtException;
	
	/**
	 * ログイン情報を取得します.
	 * 
	 * @return ログイン情報
	 * @throws GwtException
	 *             ログインしていない、その他の致命的なエラー
	 */
	 LoginInfo getLoginInfo() throws GwtException;
	
	/**
	 * Hibernateの永続値のpropertyを取得します. （Lazy propertyも現在アクセス可能です。形式は Class#method
	 * です）
	 * <p>
	 * 
	 * @param request
	 *            request
	 * @return response
	 * @throws GwtException
	 *             例外
	 */
	RPCResponse getPropValue(RPCRequest request) throws GwtException;

	/**
	 * save（新規登録）します.
	 * 
	 * @param clom
	 *            CLOM
	 * @param packageName
	 *            CLOM packageName
	 * @param converterPropMap
	 *            converterPropMap
	 * @return CLOM
	 * @throws GwtException
	 *             failure
	 */
	 IsSerializable save(IsSerializable clom, String packageName,
			Map converterPropMap) throws GwtException;

	/**
	 * saveOrUpdate（追加/更新）します.
	 * 
	 * @param clom
	 *            CLOM
	 * @param packageName
	 *            CLOM packageName
	 * @param converterPropMap
	 *            converterPropMap
	 * @return CLOM
	 * @throws GwtException
	 *             failure
	 */
	 IsSerializable saveOrUpdate(IsSerializable clom, String packageName,
			Map converterPropMap) throws GwtException;

}
