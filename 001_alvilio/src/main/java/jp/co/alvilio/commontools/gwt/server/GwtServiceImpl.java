/*
 * Receives GWT RPC calls as a servlet and forwards each to an IGwtServiceEngine taken from the
 * Seasar singleton container. The engine name comes from the request, the criteria or the
 * converter property map. When the name is absent or not defined in the container, the component
 * named defaultGwtEngine is used. Servlet init and destroy, role checks and login lookups go to
 * the default engine.
 */
package jp.co.alvilio.commontools.gwt.server;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.client.common.GwtService;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;
import jp.co.alvilio.commontools.gwt.client.common.RPCRequest;
import jp.co.alvilio.commontools.gwt.client.common.RPCResponse;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 基底{@link GwtService}の実装です. アプリケーションでは、本クラス、または、{@link GwtServiceEngine}
 * を継承して構築します.
 * <p>
 * 
 */
public class GwtServiceImpl extends RemoteServiceServlet implements GwtService {

	/**
	 * Container component name of the engine used when no usable engine name is given.
	 */
	private static final String defaultEngineName = "defaultGwtEngine";

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ.
	 * <p>
	 */
	public GwtServiceImpl() {
	}
	
	private IGwtServiceEngine getEngine(String name) {
		// hasComponentDef is checked first, so an unknown name falls back to the default engine,
		// as does a defined component that resolves to null.
		if (name != null &&SingletonS2ContainerFactory.getContainer().hasComponentDef(name)) {
			IGwtServiceEngine engine = (IGwtServiceEngine) SingletonS2ContainerFactory
					.getContainer().getComponent(name);
			if (engine != null) {
				return engine;
			}
		}
		return (IGwtServiceEngine)SingletonS2ContainerFactory
		.getContainer().getComponent(defaultEngineName);
	}

	/**
	 * ServiceDefを直接指定して実行します.
	 * <p>
	 * 
	 * {@inheritDoc}
	 */
	public RPCResponse execRPC(RPCRequest request) throws GwtException {
		// Picks the engine by the request's engine name, then hands the request over unchanged.
		IGwtServiceEngine engine = getEngine(request.getGwtEngineName());
		return engine.execRPC(request);
	}

	/**
	 * componentを取得します.
	 * <p>
	 * 
	 * {@inheritDoc}
	 */
	public IsSerializable getComponent(String name) throws GwtException {
		try {
			return (IsSerializable) SingletonS2ContainerFactory.getContainer()
					.getComponent(name);
		} catch (Exception e) {
			// A fresh GwtServiceEngine is created only to reuse handleException, which needs
			// nothing but the static logger.
			new GwtServiceEngine().handleException(e);
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IsSerializable> criteriaList(Criteria criteria)
			throws GwtException {
		IGwtServiceEngine engine = getEngine(criteria.getGwtEngineName());
		return engine.criteriaList(criteria);
	}

	/**
	 * {@inheritDoc}
	 */
	public void destroy() {
		// Both lifecycle calls go to the default engine and pass this servlet along.
		getEngine(null).destroy(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void init() throws ServletException {
		getEngine(null).init(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isUserInRole(String role) throws GwtException {
		IGwtServiceEngine engine = getEngine(null);
		return engine.isUserInRole(role);
	}

	/**
	 * {@inheritDoc}
	 */
	public LoginInfo getLoginInfo() throws GwtException {
		IGwtServiceEngine engine = getEngine(null);
		return engine.getLoginInfo();
	}

	/**
	 * {@inheritDoc}
	 */
	public RPCResponse getPropValue(RPCRequest request) throws GwtException {
		IGwtServiceEngine engine = getEngine(request.getGwtEngineName());
		return engine.getPropValue(request);
	}

	/**
	 * {@inheritDoc}
	 */
	public IsSerializable save(IsSerializable clom, String packageName,
			Map converterPropMap) throws GwtException {
		IGwtServiceEngine engine;
		// The engine name travels inside converterPropMap under GwtEngineParmName; a missing or
		// non-String value selects the default engine, and the whole map, engine name included, is
		// then passed to the engine.
		if (converterPropMap.get(GwtEngineParmName) instanceof String) {
			engine = getEngine((String) converterPropMap.get(GwtEngineParmName));
		} else {
			engine = getEngine(null);
		}
		return engine.save(clom, packageName, converterPropMap);
	}

	/**
	 * {@inheritDoc}
	 */
	public IsSerializable saveOrUpdate(IsSerializable clom, String packageName,
			Map converterPropMap) throws GwtException {
		IGwtServiceEngine engine;
		if (converterPropMap.get(GwtEngineParmName) instanceof String) {
			engine = getEngine((String) converterPropMap.get(GwtEngineParmName));
		} else {
			engine = getEngine(null);
		}
		return engine.saveOrUpdate(clom, packageName, converterPropMap);
	}

}
