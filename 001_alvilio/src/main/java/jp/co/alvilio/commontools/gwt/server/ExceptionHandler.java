/*
 * Turns a server-side exception into a GwtException for the client, after logging it and rolling
 * back any open Seasar2 transaction. handleException always ends by throwing, and rollback
 * failures are only logged so that they never hide the original exception.
 */
package jp.co.alvilio.commontools.gwt.server;

import jp.co.alvilio.commontools.gwt.client.common.GwtException;

import org.apache.commons.logging.Log;
import org.hibernate.JDBCException;
import org.seasar.extension.tx.RequiredInterceptor;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ExceptionHandler {
	private Log logger;

	public ExceptionHandler(Log logger) {
		this.logger = logger;
	}

	/**
	 * Rollback errors are logged as warnings and swallowed, so handleException still reaches its
	 * throw.
	 */
	private void doRollback() {
		try {
			rollBack();
		} catch (Exception e) {
			if (logger != null) {
				logger.warn(e.toString() + "/cause=" + e.getCause());
			}
		}
	}

	public void handleException(Exception e) throws GwtException {
		GwtException ge = new GwtException(e);
		if (logger != null) {
			logger.error(e.toString() + "/cause=" + e.getCause());
			logger.error(ge.getMessage());
		}

		doRollback();

		// A GwtException is rethrown unchanged, but only after logging and rollback have run.
		if (e instanceof GwtException) {
			throw (GwtException) e;
		}

		ge.setExceptionName(e.getClass().getName());

		// For a Hibernate JDBCException whose SQLException is present, the detail text is that
		// SQLException's message plus the next chained exception's message, joined by a newline.
		if (e instanceof JDBCException) {
			JDBCException je = (JDBCException) e;
			String msg = null;
			if (je.getSQLException() != null) {
				msg = je.getSQLException().getMessage();
				if (je.getSQLException().getNextException() != null) {
					msg += "\n" + je.getSQLException().getNextException().getMessage();
				}
				ge.setThrowable(e, msg);
			}
		}

		throw ge;
	}

	/**
	 * Looks up the required-transaction interceptor registered as "j2ee.requiredTx" and rolls back
	 * only when a transaction is active.
	 */
	public static void rollBack() throws Exception {
		RequiredInterceptor req = (RequiredInterceptor) SingletonS2ContainerFactory.getContainer().getComponent(
				"j2ee.requiredTx");
		if (req.hasTransaction()) {
			req.rollback();
		}
	}

}
