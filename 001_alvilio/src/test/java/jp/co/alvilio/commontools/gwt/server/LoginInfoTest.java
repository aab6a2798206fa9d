/*
 * Checks how the session LoginInfo is built and used. signIn sets the container user on the mock
 * request and calls loginInfoFactory.getLoginInfo through execRPC. A user with an employee row
 * gets a LoginInfo stored in the session under LoginInfo.attName, with roles from the role table.
 * An unknown user gets an uninitialized one that is not stored. An engine from loginChecked.dicon
 * rejects calls until such a stored LoginInfo exists.
 */
package jp.co.alvilio.commontools.gwt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;
import jp.co.alvilio.commontools.gwt.client.common.RPCRequest;
import jp.co.alvilio.onTimerGXT.gwt.server.common.Engine;
import jp.co.alvilio.testsupport.ContainerTest;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Test;
import org.seasar.extension.tx.RequiredInterceptor;
import org.seasar.framework.container.S2Container;

/**
 * Job 9: the session's LoginInfo made by loginInfoFactory (called by name through execRPC) for
 * the container-signed-in user, read back through GwtServiceImpl, and LoginChecker as an aspect.
 */
public class LoginInfoTest extends ContainerTest {

	private final GwtServiceImpl service = new GwtServiceImpl();

	/**
	 * The user must be on the request before the call; the factory's LoginInfo comes back as the
	 * RPCResponse result.
	 */
	private LoginInfo signIn(String user) throws GwtException {
		request.setRemoteUser(user);
		return (LoginInfo) service.execRPC(
				new RPCRequest("loginInfoFactory", "getLoginInfo", new ArrayList())).getResult();
	}

	/**
	 * Inserts group G1, employee E1 with logon name sato, and two role rows, admin and sales,
	 * whose keys come from the role sequence.
	 */
	private static void sato() {
		TestDb.exec("insert into tgroup (groupno, upd_time, groupname) values ('G1', now(), 'group')");
		TestDb.exec("insert into temployee (empno, upd_time, groupno, empname, logonname, userpassword)"
				+ " values ('E1', now(), 'G1', 'Sato', ?, 'x')", "sato");
		for (String role : new String[] { "admin", "sales" }) {
			TestDb.exec("insert into role (role_pk, upd_time, empno, logonname, role)"
					+ " values (nextval('role_role_pk_seq'), now(), 'E1', 'sato', ?)", role);
		}
	}

	@Test
	public void factoryPutsUsersRolesIntoSession() throws Exception {
		sato();
		LoginInfo info = signIn("sato");

		// The returned LoginInfo is the very object stored in the session, and
		// service.getLoginInfo reads that same object back.
		assertSame(info, request.getSession().getAttribute(LoginInfo.attName));
		assertEquals("sato", info.getRemoteUser());
		assertEquals(new HashSet<String>(Arrays.asList("admin", "sales")), info.getRoles());
		assertSame(info, service.getLoginInfo());
		assertTrue(service.isUserInRole("sales"));
		assertFalse(service.isUserInRole("guest"));
	}

	@Test
	public void userWithoutRowIsNotSignedIn() throws Exception {
		// nobody has no employee row, so the factory returns a LoginInfo with init false and
		// stores nothing in the session.
		LoginInfo info = signIn("nobody");

		assertFalse(info.isInit());
		assertNull(request.getSession().getAttribute(LoginInfo.attName));
		// Without a session LoginInfo, isUserInRole throws a GwtException whose message names the
		// session attribute.
		try {
			service.isUserInRole("admin");
			fail();
		} catch (GwtException e) {
			assertTrue(e.getMessage().contains(LoginInfo.attName));
		}
	}

	@Test
	public void loginCheckerRejectsCallWithoutLoginInfo() throws Exception {
		// A separate container built from loginChecked.dicon supplies the checked engine.
		Engine engine = (Engine) new S2Container("jp/co/alvilio/commontools/gwt/server/loginChecked.dicon")
				.getComponent("checkedEngine");
		RequiredInterceptor tx = (RequiredInterceptor) container().getComponent("j2ee.requiredTx");
		// A transaction is open before the call; after the rejection none remains, which the
		// hasTransaction check below confirms.
		tx.begin();
		try {
			engine.commitMulti(new ArrayList(), new ArrayList());
			fail();
		} catch (GwtException e) {
			assertEquals(LoginInfo.exception_msg, e.getMessage());
		}
		assertFalse(tx.hasTransaction());

		// Signing in as nobody stores no LoginInfo, so the call is still rejected.
		signIn("nobody");
		try {
			engine.commitMulti(new ArrayList(), new ArrayList());
			fail();
		} catch (GwtException e) {
			assertEquals(LoginInfo.exception_msg, e.getMessage());
		}
		// Once sato has a row and signs in, commitMulti runs with two empty lists and returns an
		// empty result.
		sato();
		signIn("sato");
		assertEquals(0, engine.commitMulti(new ArrayList(), new ArrayList()).size());
	}
}
