/*
 * Exercises GwtOmConverter as it turns server model objects into the same-named classes of the
 * client model package set by convertPackage. The tests check five things. References that are
 * shared on the server stay shared. Dates are copied. maxLink cuts deep links and exProps drops
 * properties. Sets are copied, or become null under ignorSet or beyond the set depth. Arrays keep
 * their type.
 */
package jp.co.alvilio.commontools.gwt.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer;
import jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee;
import jp.co.alvilio.onTimerGXT.gwt.server.model.Tgroup;
import jp.co.alvilio.onTimerGXT.gwt.server.model.Torder;

import org.junit.Test;

/**
 * GwtOmConverter copying server objects into the client beans of its convertPackage.
 */
public class GwtOmConverterTest {

	/**
	 * A fresh converter is built for each call, so settings changed in one test never carry into
	 * another.
	 */
	private static GwtOmConverter converter() {
		GwtOmConverter c = new GwtOmConverter();
		c.setConvertPackage("jp.co.alvilio.onTimerGXT.gwt.client.model");
		return c;
	}

	private static Torder order(int no, Tcustomer cust) {
		Torder o = new Torder();
		o.setOrderno(no);
		o.setOrdername("Poster" + no);
		o.setOrderdate(new Date(0));
		o.setTcustomer(cust);
		Temployee e = new Temployee();
		// The group sits two links below the order (order, then employee, then group), and the
		// maxLink test relies on that depth.
		e.setTgroup(new Tgroup("G1", "営業", null));
		o.setTemployee(e);
		return o;
	}

	@Test
	public void copiesNestedBeansOncePerSourceObject() {
		Tcustomer cust = new Tcustomer("C1", "Acme", null);
		Torder src = order(1, cust);
		List l = (List) converter().convert(null, Arrays.asList(src, order(2, cust)));
		jp.co.alvilio.onTimerGXT.gwt.client.model.Torder o1 = (jp.co.alvilio.onTimerGXT.gwt.client.model.Torder) l.get(0);
		jp.co.alvilio.onTimerGXT.gwt.client.model.Torder o2 = (jp.co.alvilio.onTimerGXT.gwt.client.model.Torder) l.get(1);
		assertEquals(1, o1.getOrderno());
		assertEquals("Poster2", o2.getOrdername());
		assertEquals(new Date(0), o1.getOrderdate());
		// The Date is copied: it is equal to the source value but is a different instance.
		assertNotSame(src.getOrderdate(), o1.getOrderdate());
		assertEquals("Acme", o1.getTcustomer().getCustname());
		// Both orders reference one server customer, so the converter must hand back one client
		// customer for both rather than two copies.
		assertSame(o1.getTcustomer(), o2.getTcustomer());
		assertEquals("営業", o1.getTemployee().getTgroup().getGroupname());
	}

	@Test
	public void cutsDeepGraphsAtMaxLinkAndDropsExProps() {
		GwtOmConverter c = converter();
		// With maxLink 2 the order and its employee are converted, but the group at the third
		// level comes back null. The name listed in exProps stays unset.
		c.setMaxLink(2);
		c.setExProps(Collections.singleton("ordername"));
		jp.co.alvilio.onTimerGXT.gwt.client.model.Torder o = (jp.co.alvilio.onTimerGXT.gwt.client.model.Torder) c
				.convert(null, order(1, null));
		assertEquals(1, o.getOrderno());
		assertNull(o.getOrdername());
		assertNull(o.getTemployee().getTgroup());
	}

	@Test
	public void copiesSetsUpToMaxSetLinkUnlessIgnorSet() {
		Set s = new HashSet(Arrays.asList(new Tcustomer("C1", "Acme", null)));
		Set copy = (Set) converter().convert(null, s);
		assertEquals("Acme", ((jp.co.alvilio.onTimerGXT.gwt.client.model.Tcustomer) copy.iterator().next())
				.getCustname());
		GwtOmConverter c = converter();
		c.setIgnorSet(true);
		// With ignorSet the whole Set converts to null.
		assertNull(c.convert(null, s));
		List nested = Arrays.asList(Arrays.asList(Arrays.asList(s)));
		// The set lies three lists deep, deeper than the default maxSetLink reaches, so it becomes
		// null while the surrounding list structure is kept.
		assertEquals(Arrays.asList(Arrays.asList(Arrays.asList((Object) null))), converter().convert(null, nested));
	}

	@Test
	public void copiesArraysAsTheirOwnType() {
		assertArrayEquals(new String[] { "A", "B" }, (String[]) converter().convert(String[].class, new String[] { "A", "B" }));
		// A primitive byte array with no target type still comes back as a byte[].
		assertArrayEquals(new byte[] { 1, 2 }, (byte[]) converter().convert(null, new byte[] { 1, 2 }));
	}
}
