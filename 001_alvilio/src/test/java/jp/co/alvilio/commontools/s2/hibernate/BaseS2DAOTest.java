/*
 * Checks that BaseS2DAO.convert turns a typed string into the Java type of a Torder property,
 * following a dotted path into the related customer, and gives null for an impossible date or a
 * null input.
 */
package jp.co.alvilio.commontools.s2.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;

import jp.co.alvilio.onTimerGXT.gwt.server.model.Torder;

import org.junit.Test;

/**
 * BaseS2DAO.convert: a typed-in string to the type of an (also dotted) property.
 */
public class BaseS2DAOTest {

	@Test
	public void convertsToThePropertyType() throws Exception {
		BaseS2DAO dao = new BaseS2DAO(null);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals(f.parse("2024-01-31"), dao.convert(Torder.class, "orderdate", "20240131"));
		assertEquals(f.parse("2024-01-31"), dao.convert(Torder.class, "tcustomer.updTime", "240131"));
		// Month 13 does not exist, so the conversion is expected to give null rather than roll
		// over into the next year.
		assertNull(dao.convert(Torder.class, "orderdate", "20241331"));
		assertEquals(Integer.valueOf(12), dao.convert(Torder.class, "orderno", "12"));
		assertEquals("Acme", dao.convert(Torder.class, "tcustomer.custname", "Acme"));
		assertNull(dao.convert(Torder.class, "orderno", null));
	}
}
