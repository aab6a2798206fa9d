/*
 * Drives the 工程詳細 window of the web client in a headless browser and compares what it shows and
 * saves with the thistory table. Each test starts from the rows put in by orders(): two orders of
 * one customer and employee, three processes and two outside firms. It opens the window through
 * openFor or search, works the grid and form by visible label text, and reads the rows back with
 * TestDb. Helpers scope their XPath to the window WIN and wait through waitUntil, because the grid
 * and the database change after the clicks return.
 */
package jp.co.alvilio.onTimerGXT.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import jp.co.alvilio.testsupport.BrowserTest;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Job 4: 工程詳細 opened by 未納作業一覧's 工程詳細... button for the selected row's order; its
 * process rows added, changed and deleted through 登録 and the confirmation, checked in the
 * database.
 */
public class KouteiDetailsIT extends BrowserTest {

	/**
	 * XPath of the window whose header reads 工程詳細; rows, cells and inputs are looked up only
	 * inside it, so grids of other open windows do not match.
	 */
	private static final String WIN = "//div[contains(@class,'x-window')][.//span[text()='工程詳細']]";
	private static final Timestamp T = Timestamp.valueOf("2026-12-01 08:00:00");

	@Before
	public void orders() {
		// upd_time from the database clock (microseconds), as rows written by SQL have it
		TestDb.exec("insert into tgroup values ('G1', now(), '営業')");
		TestDb.exec("insert into temployee (empno, upd_time, groupno, empname, logonname, userpassword)"
				+ " values ('E1', now(), 'G1', '山田', 'yamada', 'x')");
		TestDb.exec("insert into tcustomer (custno, upd_time, custname) values ('C1', now(), '青葉商店')");
		for (String[] p : new String[][] { { "P1", "印刷" }, { "P2", "製本" }, { "P3", "断裁" } }) {
			TestDb.exec("insert into tprogress values (?, now(), ?)", p[0], p[1]);
		}
		TestDb.exec("insert into toutside (outsideno, upd_time, outsidename) values ('O1', now(), '東紙工'), ('O2', now(), '西製本')");
		TestDb.exec("insert into torder (orderno, upd_time, empno, custno, iorderno, corderno, ordername, orderdate)"
				+ " values (1, now(), 'E1', 'C1', 'J-001', 'K-77', 'チラシ', ?), (2, now(), 'E1', 'C1', 'J-002', null, 'ポスター', ?)", T, T);
		// Order 1 gets two process rows, 101 unstarted and 102 with jstatus 完, and order 2 gets
		// one, so the window shows 2 or 1 rows depending on the order chosen.
		TestDb.exec("insert into thistory (seqno, upd_time, orderno, progno, outsideno, jstatus) values"
				+ " (101, now(), 1, 'P1', 'O1', null), (102, now(), 1, 'P2', null, '完'), (103, now(), 2, 'P1', null, null)");
	}

	@Test
	public void opensForTheSelectedOrderAndAgainAfterClosing() throws Exception {
		// Gives row 101 a planned start, which the grid is expected to show as 2026/12/05
		// 15:30:00.
		TestDb.exec("update thistory set ystartdate = ? where seqno = 101", Timestamp.valueOf("2026-12-05 15:30:00"));
		search();
		click("工程詳細...");
		// Pressing 工程詳細... with no order selected is expected to raise this message instead of
		// opening the window.
		waitText("工程詳細を表示するグリッドを選択してください。");
		click("Ok");
		click("チラシ");
		click("工程詳細...");
		waitRows(2);
		assertTrue(inputValues().containsAll(Arrays.asList("J-001", "K-77", "チラシ", "青葉商店", "山田")));
		assertTrue(rows().get(0).contains("印刷") && rows().get(0).contains("東紙工"));
		assertTrue(rows().get(0).contains("2026/12/05 15:30:00"));
		screenshot("koutei-open");
		click("閉じる");
		// Waits until every match of WIN is hidden, since a closed window can stay in the page.
		waitUntil(d -> d.findElements(By.xpath(WIN)).stream().noneMatch(WebElement::isDisplayed));
		// opened again from the other list (工程別作業一覧) for the other order
		driver.findElement(By.xpath("//*[text()='工程別作業一覧']/preceding-sibling::input")).click();
		// The process combo's trigger is the first trigger image after the 工程名 label that follows
		// 未納作業一覧.
		driver.findElement(By.xpath("//span[text()='未納作業一覧']/following::*[text()='工程名']"
				+ "/following::img[contains(@class,'x-form-trigger')][1]")).click();
		item("印刷");
		click("検索");
		click("ポスター");
		click("工程詳細...");
		waitRows(1);
		assertTrue(inputValues().contains("J-002"));
	}

	@Test
	public void addsARowForTheOrderAndSavesIt() throws Exception {
		openFor("チラシ");
		// selecting rows alone changes none of them
		cell("印刷").click();
		cell("製本").click();
		click("追加");
		pick("工程名", 1, "断裁");
		tick("開始予定日");
		// After the date is typed, the second trigger of 開始予定日 sets the hour to 10, which the
		// database check expects as 10:00:00; the end date gets no hour pick and is expected at
		// 09:00.
		type("開始予定日", "2027/01/10      ,00:00:00");
		pick("開始予定日", 2, "10");
		tick("終了予定日");
		type("終了予定日", "2027/01/12      ,00:00:00");
		pick("外注先", 1, "西製本");
		screenshot("koutei-add-form");
		click("登録");
		// The confirmation counts pending changes by kind; the two clicked rows were only
		// selected, so only the new row is counted.
		waitText("1 件の変更を実行してもよろしいですか？ 新規:1 更新:0 削除:0");
		click("Yes");
		waitSaved();
		screenshot("koutei-added");
		List<Object[]> db = TestDb.query("select orderno, outsideno, ystartdate, yenddate from thistory where progno = 'P3'");
		assertEquals(1, db.size());
		// The new row belongs to order 1, the order the window was opened for.
		assertEquals(1, db.get(0)[0]);
		assertEquals("O2", db.get(0)[1]);
		assertEquals(Timestamp.valueOf("2027-01-10 10:00:00"), db.get(0)[2]);
		assertEquals(Timestamp.valueOf("2027-01-12 09:00:00"), db.get(0)[3]);
		assertTrue(rows().stream().anyMatch(r -> r.contains("断裁") && r.contains("西製本")));
	}

	@Test
	public void changesARowAndSavesItAndDropsChangesOnCancel() throws Exception {
		openFor("チラシ");
		// a click on another row selects it: 修正 acts on the row clicked last
		cell("製本").click();
		cell("印刷").click();
		click("修正");
		pick("外注先", 1, "西製本");
		type("開始日", "2027/02/03      ,00:00:00");
		click("登録");
		click("Yes");
		waitSaved();
		screenshot("koutei-changed");
		List<Object[]> db = TestDb.query("select outsideno, jstartdate, orderno from thistory where seqno = 101");
		// Row 101 now has outside firm O2 and the typed start date, still under order 1; the next
		// check shows row 102, selected first, is unchanged.
		assertEquals(Arrays.asList("O2", Timestamp.valueOf("2027-02-03 09:00:00"), 1), Arrays.asList(db.get(0)));
		assertEquals(1, TestDb.query("select 1 from thistory where seqno = 102 and outsideno is null and jstartdate is null").size());
		// 中止 discards the form edit, so the grid keeps 西製本 and reopening 修正 shows it in the field.
		click("修正");
		pick("外注先", 1, "東紙工");
		click("中止");
		assertTrue(rows().get(0).contains("西製本"));
		click("修正");
		assertEquals("西製本", input("外注先").getDomProperty("value"));
		type("開始日", "2027/02/05      ,00:00:00");
		click("登録");
		// No on the confirmation and then 取消 drop the unsaved change, so grid and database both
		// keep the values saved earlier.
		click("No");
		click("取消");
		assertTrue(rows().get(0).contains("西製本") && rows().get(0).contains("2027/02/03 09:00:00"));
		assertEquals(Arrays.asList(db.get(0)), Arrays.asList(TestDb.query(
				"select outsideno, jstartdate, orderno from thistory where seqno = 101").get(0)));
	}

	@Test
	public void deletesAnUnstartedRowAndSavesIt() throws Exception {
		openFor("チラシ");
		cell("製本").click();
		cell("印刷").click();
		// This first 削除 is declined and undone with 取消, which has to bring the row back so the
		// count is 2 again.
		click("削除");
		click("No");
		click("取消");
		waitRows(2);
		cell("印刷").click();
		click("削除");
		waitText("1 件の変更を実行してもよろしいですか？ 新規:0 更新:0 削除:1");
		click("Yes");
		waitRows(1);
		// Three seeded rows minus the deleted one leave 2; the wait is on the database because the
		// grid drops the row before the server commits.
		waitDb("select 1 from thistory", 2);
		assertEquals(0, TestDb.query("select 1 from thistory where seqno = 101").size());
		assertEquals(1, TestDb.query("select 1 from thistory where seqno = 102").size());
	}

	@Test
	public void refusesToDeleteAFinishedRow() throws Exception {
		openFor("チラシ");
		cell("印刷").click();
		cell("製本").click();
		// Row 102 has jstatus 完, so deleting it is expected to be refused with a message and
		// nothing removed.
		click("削除");
		waitText("既に完了しています。");
		screenshot("koutei-refused");
		click("Ok");
		assertEquals(2, rows().size());
		assertEquals(1, TestDb.query("select 1 from thistory where seqno = 102").size());
		assertEquals(1, TestDb.query("select 1 from thistory where seqno = 101").size());
	}

	private void search() {
		open();
		click("START");
		click("一般");
		click("検索");
	}

	private void openFor(String ordername) {
		search();
		click(ordername);
		click("工程詳細...");
		waitRows(2);
	}

	/**
	 * The class test needs a space after x-grid3-row, so longer class names that merely begin with
	 * it do not match.
	 */
	private List<String> rows() {
		return driver.findElements(By.xpath(WIN + "//div[contains(@class,'x-grid3-row ')]")).stream()
				.filter(WebElement::isDisplayed).map(WebElement::getText).collect(Collectors.toList());
	}

	private void waitUntil(Function<WebDriver, Boolean> condition) {
		// Polls for up to 15 seconds and retries past stale elements, which appear when the grid
		// redraws its rows.
		new WebDriverWait(driver, Duration.ofSeconds(15)).ignoring(StaleElementReferenceException.class).until(condition);
	}

	private void waitRows(int n) {
		waitUntil(d -> rows().size() == n);
	}

	private WebElement cell(String text) {
		// The text goes into the XPath between single quotes, so it must not itself contain an
		// apostrophe.
		return driver.findElement(By.xpath(WIN + "//div[contains(@class,'x-grid3-cell-inner')][text()='" + text + "']"));
	}

	/** Waits until the grid has no changed cell left: the server's answer has been taken in. */
	private void waitSaved() {
		waitUntil(d -> d.findElements(By.xpath(WIN + "//*[contains(@class,'x-grid3-dirty-cell')]")).isEmpty());
	}

	/** Waits until the query gives n rows: the grid changes before the RPC has committed. */
	private void waitDb(String sql, int n) {
		waitUntil(d -> TestDb.query(sql).size() == n);
	}

	private List<String> inputValues() {
		// Reads each input's live value property rather than its attribute, so values set by
		// script are seen.
		return driver.findElements(By.xpath(WIN + "//input")).stream().map(e -> e.getDomProperty("value"))
				.collect(Collectors.toList());
	}

	/** Opens the n-th trigger field after the label and clicks the list item. */
	private void pick(String label, int n, String item) {
		// n counts trigger images after the label, so 2 reaches the second dropdown of a field
		// that has two, as for the hour of 開始予定日.
		driver.findElement(By.xpath(WIN + "//*[contains(@class,'kt_labels')][text()='" + label + "']/following::img[contains(@class,'x-form-trigger')][" + n + "]")).click();
		item(item);
	}

	private void item(String text) {
		By b = By.xpath("//div[contains(@class,'x-combo-list-item')][text()='" + text + "']");
		new WebDriverWait(driver, Duration.ofSeconds(15)).until(ExpectedConditions.elementToBeClickable(b)).click();
	}

	private void tick(String label) {
		// The checkbox enabling a field is the nearest one before its label.
		driver.findElement(By.xpath(WIN + "//*[contains(@class,'kt_labels')][text()='" + label + "']/preceding::input[@type='checkbox'][1]")).click();
	}

	private WebElement input(String label) {
		return driver.findElement(By.xpath(WIN + "//*[contains(@class,'kt_labels')][text()='" + label + "']/following::input[1]"));
	}

	private void type(String label, String text) {
		WebElement e = input(label);
		e.clear();
		// TAB moves focus out of the field after typing.
		e.sendKeys(text, Keys.TAB);
	}
}
