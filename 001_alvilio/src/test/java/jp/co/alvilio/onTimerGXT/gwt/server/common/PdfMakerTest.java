/*
 * Checks PdfMaker's doGet with nothing in the session, then has the container's pdfTest2 component
 * print seeded orders and looks for the result among the files CUPS-PDF writes. The second test
 * tags two order names with a suffix of its own, calls pdfDocumentEdit and polls the output
 * directory until a new PDF holds both names.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import jp.co.alvilio.testsupport.ContainerTest;
import jp.co.alvilio.testsupport.Pdfs;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * PdfMaker's answer with no orders in the session, and job 6: app.dicon's pdfTest2 (PdfTest2)
 * printing the torder table to the CUPS-PDF queue "PDF".
 */
public class PdfMakerTest extends ContainerTest {

	/**
	 * Directory where the CUPS-PDF queue writes the printed documents.
	 */
	private static final File PRINTED = new File("/var/spool/cups-pdf/out");

	@Test
	public void noOrdersInTheSessionGivesAnEmptyAnswer() throws Exception {
		MockHttpServletResponse resp = new MockHttpServletResponse();
		new PdfMaker().doGet(request, resp);
		assertNull(resp.getContentType());
		assertEquals(0, resp.getContentAsByteArray().length);
	}

	@Test
	public void pdfTest2PrintsTheOrdersToThePrinter() throws Exception {
		// A base-36 suffix from nanoTime marks this run's order names, so PDFs left in the shared
		// directory by earlier runs do not match.
		String run = Long.toString(System.nanoTime(), 36);
		TestDb.exec("insert into tgroup(groupno, upd_time, groupname) values ('G1', now(), 'Sales')");
		TestDb.exec("insert into temployee(empno, upd_time, groupno, empname, logonname, userpassword)"
				+ " values ('E1', now(), 'G1', 'Yamada', 'yamada', 'pw')");
		TestDb.exec("insert into tcustomer(custno, upd_time, custname) values ('C1', now(), 'Tokyo')");
		String sql = "insert into torder(orderno, upd_time, empno, custno, ordername, orderdate)"
				+ " values (?, now(), 'E1', 'C1', ?, now())";
		TestDb.exec(sql, 601, "Poster " + run);
		TestDb.exec(sql, 602, "Leaflet " + run);

		PdfService pdfTest2 = (PdfService) container().getComponent("pdfTest2");
		long since = System.currentTimeMillis();
		assertEquals("printed, not returned", 0, pdfTest2.pdfDocumentEdit(new ByteArrayOutputStream(),
				new ArrayList()).size());

		// Polls once a second for up to 60 seconds, since the queue writes its file some time
		// after the call returns.
		for (int i = 0; i < 60; i++) {
			for (File f : PRINTED.listFiles()) {
				// Files older than the call are skipped without being parsed.
				String text = f.lastModified() >= since ? Pdfs.text(f) : "";
				if (text.contains("Poster " + run) && text.contains("Leaflet " + run)) {
					assertTrue(text, text.contains("601") && text.contains("602"));
					return;
				}
			}
			Thread.sleep(1000);
		}
		fail("no printed PDF with the orders in " + PRINTED);
	}
}
