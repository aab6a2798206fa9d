/*
 * Drives GwtServiceImpl calls the way the servlet runs them, inside S2TxFilter, against rows
 * inserted before each test. It covers criteria queries with filters, joins, ordering and paging;
 * save and saveOrUpdate with version checks; execRPC, getComponent and getPropValue; and rollback
 * on failure. Criteria name the server model classes, while results come back as the client
 * classes of the same names. Failures surface as the GwtException that rpc returns rather than
 * throws.
 */
package jp.co.alvilio.commontools.gwt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.Expression;
import jp.co.alvilio.commontools.gwt.client.common.GwtException;
import jp.co.alvilio.commontools.gwt.client.common.LoginInfoImpl;
import jp.co.alvilio.commontools.gwt.client.common.Order;
import jp.co.alvilio.commontools.gwt.client.common.RPCRequest;
import jp.co.alvilio.commontools.gwt.client.common.RPCResponse;
import jp.co.alvilio.commontools.gwt.client.common.RequestWrapper;
import jp.co.alvilio.commontools.gwt.client.util.ClientUtil;
import jp.co.alvilio.commontools.s2.hibernate.S2TxFilter;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Tcustomer;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Torder;
import jp.co.alvilio.testsupport.ContainerTest;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Job 7: the GWT-RPC calls of GwtServiceImpl, through the dicon's default engine, against
 * PostgreSQL.
 */
public class GwtServiceImplTest extends ContainerTest {

	/**
	 * Server model package; Criteria and RPCRequest class names are built from it.
	 */
	private static final String SERVER = "jp.co.alvilio.onTimerGXT.gwt.server.model";

	/** The rows' version: whole milliseconds, as a client bean's Date carries it back. */
	private static final Timestamp T = new Timestamp(1700000000000L);

	private final GwtServiceImpl service = new GwtServiceImpl();

	/**
	 * Builds one group G1, one employee E1, and three customers with one order each. Orders 1, 2
	 * and 3 are Poster, Flyer and Book for C1, C2 and C3, with copies "1", "2" and "3". All rows
	 * share version T.
	 */
	@Before
	public void rows() {
		TestDb.exec("insert into tgroup (groupno, groupname, upd_time) values (?, ?, ?)", "G1", "営業", T);
		TestDb.exec("insert into temployee (empno, groupno, empname, logonname, userpassword, upd_time)"
				+ " values (?, ?, ?, ?, ?, ?)", "E1", "G1", "山田", "yamada", "pw", T);
		String[][] rows = { { "C1", "Acme", "Poster" }, { "C2", "Beta", "Flyer" }, { "C3", "Gamma", "Book" } };
		for (int i = 0; i < rows.length; i++) {
			TestDb.exec("insert into tcustomer (custno, custname, upd_time) values (?, ?, ?)", rows[i][0],
					rows[i][1], T);
			TestDb.exec("insert into torder (orderno, empno, custno, ordername, copies, upd_time)"
					+ " values (?, ?, ?, ?, ?, ?)", i + 1, "E1", rows[i][0], rows[i][2], String.valueOf(i + 1), T);
		}
	}

	private static Criteria orders() {
		return new Criteria(SERVER + ".Torder");
	}

	private static Criteria customer(String custno) {
		return new Criteria(SERVER + ".Tcustomer").add(Expression.eq("custno", custno));
	}

	/**
	 * Reads straight from the database rather than through the service, returning null when the
	 * row is missing, to see what was actually committed.
	 */
	private static Object custname(String custno) {
		List<Object[]> l = TestDb.query("select custname from tcustomer where custno = ?", custno);
		return l.isEmpty() ? null : l.get(0)[0];
	}

	/**
	 * Runs a call as web.xml runs the gwt servlet: inside S2TxFilter, a GwtException coming back
	 * as the answer (GWT-RPC sends it to the client as the failure).
	 */
	private Object rpc(final Callable<?> call) throws Exception {
		// The call runs inside the servlet that the filter chain invokes, so its result comes out
		// through this one-slot array.
		final Object[] res = new Object[1];
		new S2TxFilter().doFilter(request, new MockHttpServletResponse(), new MockFilterChain(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
				try {
					res[0] = call.call();
				} catch (GwtException e) {
					res[0] = e;
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
		}));
		return res[0];
	}

	private List<IsSerializable> list(final Criteria crit) throws Exception {
		return (List<IsSerializable>) rpc(() -> service.criteriaList(crit));
	}

	/**
	 * Maps each result to its order name, assuming every row is a client Torder. The list keeps
	 * the result order, so the assertions also check sorting.
	 */
	private List<String> names(Criteria crit) throws Exception {
		List<String> l = new ArrayList<String>();
		for (IsSerializable o : list(crit)) {
			l.add(((Torder) o).getOrdername());
		}
		return l;
	}

	@Test
	public void criteriaListFiltersOrdersAndPages() throws Exception {
		// Names containing a lowercase "o" are Poster and Book (Flyer has none). Ascending orderno
		// gives Poster (1) and then Book (3).
		Criteria c = orders().add(Expression.like("ordername", "o", Expression.MatchMode.ANYWHERE));
		assertEquals(Arrays.asList("Poster", "Book"), names(c.addOrder(Order.asc("orderno"))));
		// between is inclusive: orders 2 and 3 are Flyer and Book, and sorting by name gives Book
		// and then Flyer.
		assertEquals(Arrays.asList("Book", "Flyer"), names(orders().add(Expression.between("orderno", 2, 3))
				.addOrder(Order.asc("ordername"))));
		// Copies "1" and "3" are orders 1 and 3; descending orderno puts Book (3) before Poster
		// (1).
		assertEquals(Arrays.asList("Book", "Poster"), names(orders().add(
				Expression.in("copies", new Object[] { "1", "3" })).addOrder(Order.desc("orderno"))));
		// orderno = 1 gives Poster. Not orderno 2 together with a name like "B%" gives Book.
		// Descending orderno then gives Book, Poster.
		c = orders().add(Expression.or(Expression.eq("orderno", 1),
				Expression.and(Expression.not(Expression.eq("orderno", 2)), Expression.like("ordername", "B%"))));
		assertEquals(Arrays.asList("Book", "Poster"), names(c.addOrder(Order.desc("orderno"))));
		c = orders().addOrder(Order.asc("orderno"));
		// Sorted order is 1, 2, 3. firstResult 1 skips Poster, and maxResults 1 keeps only Flyer.
		c.setFirstResult(1);
		c.setMaxResults(1);
		assertEquals(Arrays.asList("Flyer"), names(c));
	}

	@Test
	public void criteriaListJoinsAndConvertsNestedBeans() throws Exception {
		Criteria c = orders();
		// The sub-criteria joins the customer; only Beta starts with "Be", so one order, Flyer,
		// remains.
		c.createCriteria("tcustomer").add(Expression.like("custname", "Be", Expression.MatchMode.START));
		// temployee is fetched eagerly, and the converted order carries the employee together with
		// its group.
		c.setFetchMode("temployee", Criteria.FetchMode.EAGER);
		List<IsSerializable> l = list(c);
		assertEquals(1, l.size());
		Torder o = (Torder) l.get(0);
		assertEquals("Beta", o.getTcustomer().getCustname());
		assertEquals("営業", o.getTemployee().getTgroup().getGroupname());

		c = orders();
		// The alias c names the joined customer, so c.custname = Gamma selects order 3, Book.
		c.createAlias("tcustomer", "c").add(Expression.eq("c.custname", "Gamma"));
		assertEquals(Arrays.asList("Book"), names(c));
		c = orders();
		c.createAlias("tcustomer", "c");
		// The alias and a sub-criteria on the same association are combined, with the
		// sub-criteria's condition written through the alias: Beta selects Flyer.
		c.createCriteria("tcustomer").add(Expression.eq("c.custname", "Beta"));
		assertEquals(Arrays.asList("Flyer"), names(c));

		// A client bean read back from the service serves as the value of eq on the association.
		// It must match customer C1, whose only order is Poster.
		Tcustomer acme = (Tcustomer) list(customer("C1")).get(0);
		assertEquals(Arrays.asList("Poster"), names(orders().add(Expression.eq("tcustomer", acme))));
	}

	@Test
	public void saveAddsSaveOrUpdateChangesAndStaleIsRejected() throws Exception {
		final Tcustomer c = new Tcustomer();
		c.setCustno("C9");
		c.setCustname("Delta");
		// save inserts C9 and returns the bean with updTime filled in.
		Tcustomer saved = (Tcustomer) rpc(() -> service.save(c, SERVER, new HashMap()));
		assertNotNull(saved.getUpdTime());
		assertEquals("Delta", custname("C9"));

		// Two separate reads of C1 give two copies that both carry version T.
		final Tcustomer read = (Tcustomer) list(customer("C1")).get(0);
		final Tcustomer stale = (Tcustomer) list(customer("C1")).get(0);
		read.setCustname("Acme Ltd");
		// Saving the first copy commits the change and moves the row's version on, which leaves
		// the second copy out of date.
		rpc(() -> service.saveOrUpdate(read, SERVER, new HashMap()));
		assertEquals("Acme Ltd", custname("C1"));
		stale.setCustname("Lost");
		// The stale copy is rejected with Hibernate's StaleObjectStateException, reported by class
		// name in the GwtException, and the row keeps the first change.
		GwtException e = (GwtException) rpc(() -> service.saveOrUpdate(stale, SERVER, new HashMap()));
		assertEquals("org.hibernate.StaleObjectStateException", e.getExceptionName());
		assertEquals("Acme Ltd", custname("C1"));
	}

	@Test
	public void execRPCGetComponentAndGetPropValue() throws Exception {
		// The request holds p and a, while the client-side RequestWrapper holds only q. So q comes
		// from the wrapper, and p and a fall through to the request.
		request.setParameter("p", "from request");
		request.setAttribute("a", "from request");
		RequestWrapper rw = new RequestWrapper();
		rw.setParameter("q", "from client");
		// execRPC calls put("req", rw) on loginInfo. The stored value turns out to be a
		// GwtRequestWrapper, so execRPC replaced the RequestWrapper argument before the call.
		final RPCRequest put = new RPCRequest("loginInfo", "put", Arrays.asList("req", rw));
		rpc(() -> service.execRPC(put));
		LoginInfoImpl info = (LoginInfoImpl) rpc(() -> service.getComponent("loginInfo"));
		HttpServletRequest req = (HttpServletRequest) info.get("req");
		assertTrue(req instanceof GwtRequestWrapper);
		assertEquals("from client", req.getParameter("q"));
		assertEquals("from request", req.getParameter("p"));
		assertEquals("from request", req.getAttribute("a"));
		// Changing the bean returned by getComponent and then reading remoteUser through execRPC
		// gives "yamada", so both calls reach the same loginInfo object.
		info.setRemoteUser("yamada");
		RPCResponse res = (RPCResponse) rpc(() -> service.execRPC(new RPCRequest("loginInfo", "getRemoteUser",
				new ArrayList())));
		assertEquals("yamada", res.getResult());

		// getPropValue loads the Tcustomer with id C2 and reads its torders property. C2 has one
		// order, Flyer.
		final RPCRequest prop = new RPCRequest(SERVER + ".Tcustomer", "torders", null);
		prop.setId("C2");
		Set set = (Set) ((RPCResponse) rpc(() -> service.getPropValue(prop))).getResult();
		assertEquals("Flyer", ((Torder) set.iterator().next()).getOrdername());
		// With ignorSet in the converter property map, the Set-valued property comes back null.
		prop.setConverterPropMap(ClientUtil.getIgnorSetMap(true));
		assertNull(((RPCResponse) rpc(() -> service.getPropValue(prop))).getResult());

		// An unknown component name and an unknown method name both come back as GwtException.
		for (final RPCRequest bad : new RPCRequest[] { new RPCRequest("nothing", "put", new ArrayList()),
				new RPCRequest("loginInfo", "nothing", new ArrayList()) }) {
			assertTrue(rpc(() -> service.execRPC(bad)) instanceof GwtException);
		}
		// Asking getComponent for "dao" also yields a GwtException.
		assertTrue(rpc(() -> service.getComponent("dao")) instanceof GwtException);
	}

	@Test
	public void failureRollsBackAndComesBackAsGwtException() throws Exception {
		final Tcustomer ok = new Tcustomer();
		ok.setCustno("C8");
		ok.setCustname("Epsilon");
		final Tcustomer bad = new Tcustomer();
		bad.setCustno("C7");
		// A 300-character name of x's is longer than the column takes, and the asserted message
		// expects the database to report it as too long.
		bad.setCustname(new String(new char[300]).replace('\0', 'x'));
		// Both saves run in one rpc call, so they share one transaction. The second save fails,
		// and C8 from the first save is gone afterwards: the whole call was rolled back.
		GwtException e = (GwtException) rpc(() -> {
			service.save(ok, SERVER, new HashMap());
			return service.save(bad, SERVER, new HashMap());
		});
		assertTrue(e.getExceptionName(), e.getExceptionName().startsWith("org.hibernate."));
		assertTrue(e.getMessage(), e.getMessage().contains("too long"));
		assertNull(custname("C8"));
	}
}
