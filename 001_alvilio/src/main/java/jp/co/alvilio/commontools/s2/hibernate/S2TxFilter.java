/*
 * Servlet filter that runs each request inside the container's j2ee.requiredTx transaction. The
 * DAO begins a transaction if none is active, the rest of the chain runs, and the transaction is
 * committed only if this filter began it. Any exception from these steps is logged, any active
 * transaction is rolled back, and the exception is rethrown wrapped in a ServletException.
 */
package jp.co.alvilio.commontools.s2.hibernate;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.seasar.extension.tx.RequiredInterceptor;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Hibernate用Transaction Filter
 *
 */
public class S2TxFilter implements Filter{

	private IS2DAO dao;

	private static Log logger = LogFactory.getLog(S2TxFilter.class);

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException{
		try{
			// The DAO is looked up on the first request and reused afterwards; init does no setup.
			if (dao == null) {
				dao =
				(IS2DAO)SingletonS2ContainerFactory.getContainer().getComponent(IS2DAO.class);
			}
			boolean began = dao.beginRequiredTx();
			chain.doFilter(request, response);
			dao.endRequiredTx(began);
		}catch (Exception e) {
			// A ServletException keeps the underlying failure as its root cause, so that is what
			// gets logged.
			if (e instanceof ServletException) {
				ServletException se = (ServletException)e;
				logger.warn(se.toString() + "/cause=" + se.getRootCause());
			} else {
				logger.warn(e.toString() + "/cause=" + e.getCause());
			}
			// エラーならロールバック
			try{
				RequiredInterceptor req = (RequiredInterceptor)SingletonS2ContainerFactory.getContainer().getComponent("j2ee.requiredTx");
				if(req.hasTransaction()) {
					req.rollback();
				}
			}catch (Exception e1) {
				logger.warn(e1.toString() + "/cause=" + e1.getCause());
			}
			// エラーは再throw
			throw new ServletException(e);
		}
	}

	public void destroy() {
	}
}
