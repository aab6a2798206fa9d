package jp.co.alvilio.onTimerGXT.e2e;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.Duration;

import jp.co.alvilio.testsupport.BrowserTest;
import jp.co.alvilio.testsupport.Pdfs;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Job 5: 納品済作業一覧's Grid表示テスト shows the orders, 印刷 puts them into the session and loads
 * the PDF (PdfMaker, PdfTest) in a hidden frame, which the browser saves as order.pdf.
 */
public class PrintIT extends BrowserTest {

	@Test
	public void printGivesThePdfOfTheGridsOrders() throws Exception {
		TestDb.exec("insert into tgroup(groupno, upd_time, groupname) values ('G1', now(), '営業')");
		TestDb.exec("insert into temployee(empno, upd_time, groupno, empname, logonname, userpassword)"
				+ " values ('E1', now(), 'G1', '山田', 'yamada', 'pw')");
		TestDb.exec("insert into tcustomer(custno, upd_time, custname) values ('C1', now(), '東京印刷')");
		String sql = "insert into torder(orderno, upd_time, empno, custno, ordername, orderdate)"
				+ " values (?, now(), 'E1', 'C1', ?, ?)";
		TestDb.exec(sql, 501, "年賀状カタログ", java.sql.Date.valueOf("2024-12-01"));
		TestDb.exec(sql, 502, "Spring Flyer", java.sql.Date.valueOf("2025-03-15"));

		open();
		click("印刷作成後削除予定ボタン");
		click("Grid表示テスト");
		waitText("Spring Flyer");
		screenshot("print-grid");
		// The grid's dialog opens over the screen's: close it to reach 印刷.
		driver.findElements(By.cssSelector(".x-tool-close")).stream().filter(e -> e.isDisplayed())
				.findFirst().get().click();
		final File pdf = new File(DOWNLOADS, "order.pdf");
		pdf.delete();
		click("印刷");
		new WebDriverWait(driver, Duration.ofSeconds(15)).until(d -> pdf.exists());
		String text = Pdfs.text(pdf);
		assertTrue(text, text.contains("タイトル") && text.contains("501") && text.contains("年賀状カタログ")
				&& text.contains("502") && text.contains("Spring Flyer"));
	}
}
