/*
 * Seeds six orders with their process rows and runs the 未納作業一覧 search of the web client with
 * various conditions ticked, comparing the grid rows with the rows expected from the seeded data.
 * Conditions are switched on by the checkbox whose value is the label, dates are typed into the
 * shown date fields, and combos are filled through choose, which also checks their lists. The
 * third test switches to the 工程別作業一覧 view and searches by one process.
 */
package jp.co.alvilio.onTimerGXT.e2e;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.alvilio.testsupport.BrowserTest;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Job 3: 一般 → 未納作業一覧 searches Thistory by the ticked conditions of its order, or by process
 * in the 工程別作業一覧 view.
 */
public class MinouSearchIT extends BrowserTest {

	@Before
	public void orders() {
		TestDb.exec("insert into tgroup(groupno, upd_time, groupname) values ('G1', now(), '営業部')");
		TestDb.exec("insert into temployee(empno, upd_time, groupno, empname, logonname, userpassword)"
				+ " values (?, now(), 'G1', ?, ?, 'x'), (?, now(), 'G1', ?, ?, 'x')",
				"E01", "山田太郎", "yamada", "E02", "佐藤花子", "sato");
		TestDb.exec("insert into tcustomer(custno, upd_time, custname) values (?, now(), ?), (?, now(), ?)",
				"C01", "南北商事", "C02", "東西印刷");
		TestDb.exec("insert into tprogress(progno, upd_time, progname) values (?, now(), ?), (?, now(), ?)",
				"P1", "製版", "P2", "印刷");
		// Order 1 meets every condition of the first test; each other order misses exactly one.
		order(1, "E01", "C01", "チラシA", "2026-12-20", "未手配", "大物");
		order(2, "E02", "C01", "名刺B", "2026-12-20", "未手配", "大物");
		order(3, "E01", "C02", "冊子C", "2026-12-20", "未手配", "大物");
		order(4, "E01", "C01", "封筒D", "2026-12-28", "未手配", "大物");
		order(5, "E01", "C01", "封筒E", "2026-12-20", "手配済", "大物");
		order(6, "E01", "C01", "封筒F", "2026-12-20", "未手配", "小物");
		// Seven process rows: order 1 has two, P1 done and P2 open, and every other order one.
		TestDb.exec("insert into thistory(seqno, upd_time, orderno, progno, jstatus) values"
				+ " (1, now(), 1, 'P1', '済'), (2, now(), 2, 'P1', '未'), (3, now(), 3, 'P2', '未'),"
				+ " (4, now(), 4, 'P1', '未'), (5, now(), 5, 'P2', '未'), (6, now(), 6, 'P1', '未'),"
				+ " (7, now(), 1, 'P2', '未')");
	}

	private static void order(int no, String emp, String cust, String name, String delivery, String paper,
			String jobkbn) {
		// iorderno is J00 plus the number, J001 to J006, and the delivery date is taken at
		// midnight.
		TestDb.exec("insert into torder(orderno, upd_time, empno, custno, iorderno, ordername, deliverydate,"
				+ " paper, jobkbn) values (?, now(), ?, ?, ?, ?, ?, ?, ?)", no, emp, cust, "J00" + no, name,
				Timestamp.valueOf(delivery + " 00:00:00"), paper, jobkbn);
	}

	@Test
	public void everyTickedConditionNarrowsTheSearch() throws Exception {
		openSearch();
		for (String label : new String[] { "顧客名", "営業担当者名", "納品予定日", "紙手配", "区分" }) {
			tick(label);
		}
		// Clicks every shown checkbox without a value attribute, the ones that tick cannot reach
		// by label.
		for (WebElement end : shown("//input[@type='checkbox' and not(@value)]")) {
			end.click();
		}
		// Date inputs are found by the date trigger beside them; the first two give the range
		// 2026/12/19 to 2026/12/21, which holds 12/20 and leaves out order 4's 12/28.
		List<WebElement> dates = shown("//input[following-sibling::img[contains(@class,'x-form-date-trigger')]]");
		dates.get(0).clear();
		dates.get(0).sendKeys("2026/12/19");
		dates.get(1).clear();
		dates.get(1).sendKeys("2026/12/21");
		// The lists are expected in this order: 南北商事 before 東西印刷, and 佐藤花子 before 山田太郎.
		choose(0, "南北商事", "南北商事", "東西印刷");
		choose(1, "山田太郎", "佐藤花子", "山田太郎");
		click("検索");
		waitText("チラシA");
		// Orders 2 to 6 each miss one condition, so only order 1's two process rows remain.
		assertEquals(Arrays.asList("2026/12/20 南北商事 チラシA 済 製版 J001 山田太郎",
				"2026/12/20 南北商事 チラシA 未 印刷 J001 山田太郎"), rows());
		screenshot("minou-search");
	}

	@Test
	public void aTickedConditionLeftEmptyAlertsAndTheSearchStillRuns() throws Exception {
		openSearch();
		tick("顧客名");
		click("検索");
		// The empty condition raises an alert, and after Ok all seven seeded rows are still
		// listed.
		waitText("顧客名を指定してください。");
		click("Ok");
		waitText("封筒F");
		assertEquals(7, rows().size());

		// The operation buttons, enabled by the search, open their dialogs as tabs.
		click("受注修正...");
		waitText("受注情報入力");
		screenshot("minou-order-dialog");
		click("Cancel");
		click("終了");
		waitGone("未納作業一覧");
	}

	@Test
	public void theProcessViewSearchesByTheChosenProcess() throws Exception {
		openSearch();
		// The view is switched by the input with this value; the waits are for labels of that
		// view.
		driver.findElement(By.xpath("//input[@value='工程別作業一覧']")).click();
		waitText("開始予定日");
		waitText("完了");
		click("検索");
		// Searching this view with no process picked raises this alert.
		waitText("工程名を指定してください。");
		click("Ok");
		choose(0, "印刷", "印刷", "製版");
		click("検索");
		waitText("冊子C");
		// The P2 rows, 3, 5 and 7, are expected in this order.
		assertEquals(Arrays.asList("未 冊子C 東西印刷", "未 封筒E 南北商事", "未 チラシA 南北商事"), rows());
		screenshot("minou-process");
	}

	private void openSearch() {
		open();
		click("START");
		click("一般");
		waitText("検索条件");
	}

	private void tick(String label) {
		driver.findElement(By.xpath("//input[@value='" + label + "']")).click();
	}

	/**
	 * Opens the index-th shown combo (again while its list, loaded in the background, is still
	 * empty), checks it lists the names, and picks one.
	 */
	private void choose(int index, String pick, String... names) {
		// Triggers are the images beside non-editable combo inputs, and index counts only the
		// shown ones.
		WebElement trigger = shown("//input[contains(@class,'x-combo-noedit')]/following-sibling::img").get(index);
		String items = "//div[contains(@class,'x-combo-list-item')]";
		// A click while the list is still loading can open nothing, so each round clicks again
		// while no item is shown, ignoring driver errors from a list being redrawn.
		new WebDriverWait(driver, Duration.ofSeconds(15)).ignoring(WebDriverException.class).until(d -> {
			if (shown(items).isEmpty()) {
				trigger.click();
			}
			return !shown(items).isEmpty();
		});
		assertEquals(Arrays.asList(names),
				shown(items).stream().map(WebElement::getText).collect(Collectors.toList()));
		// Picks the item through click, which clicks the first displayed element with that text.
		click(pick);
	}

	private List<WebElement> shown(String xpath) {
		// Keeps only displayed matches, as hidden copies of widgets stay in the page.
		return driver.findElements(By.xpath(xpath)).stream().filter(WebElement::isDisplayed)
				.collect(Collectors.toList());
	}

	private List<String> rows() {
		return gridRows().stream().map(r -> r.replace('\n', ' ')).collect(Collectors.toList());
	}

	private void waitGone(String text) {
		new WebDriverWait(driver, Duration.ofSeconds(15)).until(
				d -> d.findElements(byText(text)).stream().noneMatch(e -> e.isDisplayed()));
	}
}
