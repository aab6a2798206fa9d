/*
 * Runs S2TxFilter over a mock filter chain whose servlet saves a Tcustomer through the container's
 * dao component, then counts the rows through TestDb. One test makes the servlet throw after the
 * save and expects the row gone and no transaction left open. The other begins a transaction first
 * and expects the filter to leave committing to that outer caller.
 */
package jp.co.alvilio.commontools.s2.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer;
import jp.co.alvilio.testsupport.ContainerTest;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Test;
import org.seasar.extension.tx.RequiredInterceptor;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Job 8: S2TxFilter around a request that saves a customer through the dicon's dao.
 */
public class S2TxFilterTest extends ContainerTest {

	private static IS2DAO dao() {
		return (IS2DAO) container().getComponent("dao");
	}

	/**
	 * The request field comes from ContainerTest; fail makes the servlet throw an IOException
	 * after the save, which the filter is expected to wrap in a ServletException.
	 */
	private void request(final String custno, final boolean fail) throws Exception {
		new S2TxFilter().doFilter(request, new MockHttpServletResponse(), new MockFilterChain(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				dao().save(new Tcustomer(custno, "Acme", null));
				if (fail) {
					throw new IOException("failed after the save");
				}
			}
		}));
	}

	private static int rows(String custno) {
		return TestDb.query("select custno from tcustomer where custno = ?", custno).size();
	}

	@Test
	public void failureRollsBackTheRequestsWork() throws Exception {
		try {
			request("C1", true);
			fail();
		} catch (ServletException e) {
			assertTrue(e.getRootCause() instanceof IOException);
		}
		assertEquals(0, rows("C1"));
		assertFalse(((RequiredInterceptor) container().getComponent("j2ee.requiredTx")).hasTransaction());
	}

	@Test
	public void commitsOnlyATransactionItBegan() throws Exception {
		// The request joins the transaction begun here, so its row appears only once
		// endRequiredTx(true) commits; the later C2 request has no outer transaction and commits
		// on its own.
		assertTrue(dao().beginRequiredTx());
		request("C1", false);
		assertEquals(0, rows("C1"));
		dao().endRequiredTx(true);
		assertEquals(1, rows("C1"));
		request("C2", false);
		assertEquals(1, rows("C2"));
	}
}
