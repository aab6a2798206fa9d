/*
 * Servlet request decorator that answers getParameter and getAttribute from the client-sent
 * RequestWrapper first and falls back to the wrapped request. All other request methods go to the
 * wrapped request unchanged.
 */
package jp.co.alvilio.commontools.gwt.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import jp.co.alvilio.commontools.gwt.client.common.RequestWrapper;

/**
 * クライアントの{@link RequestWrapper}のパラメータと属性を、元のリクエストより先に返すリクエストです.
 * <p>
 * execRPCが{@link RequestWrapper}の引数の代わりにコンポーネントへ渡します.
 */
public class GwtRequestWrapper extends HttpServletRequestWrapper {
	private RequestWrapper wrapper;

	public GwtRequestWrapper(RequestWrapper wrapper, HttpServletRequest request) {
		super(request);
		this.wrapper = wrapper;
	}

	public String getParameter(String name) {
		String value = wrapper.getParameter(name);
		// A null from the client side counts as absent, so the client can add or override values
		// but cannot hide a value the real request has.
		return value != null ? value : super.getParameter(name);
	}

	public Object getAttribute(String name) {
		Object value = wrapper.getAttribute(name);
		return value != null ? value : super.getAttribute(name);
	}
}
