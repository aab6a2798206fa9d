/*
 * Seeds each master table through TestDb, opens マスターメンテ from the START menu and compares the rows
 * of each tab with the expected texts, then checks how its two buttons close it. The second test
 * opens the screen twice and checks that each 閉じる takes away only the tab of its own screen.
 */
package jp.co.alvilio.onTimerGXT.e2e;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.alvilio.testsupport.BrowserTest;
import jp.co.alvilio.testsupport.TestDb;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Job 2: マスターメンテ lists each master table in its tab in key order; 閉じる closes the dialog
 * and drops its tab, 終了 closes the dialog and leaves the tab.
 */
public class MasterMainteIT extends BrowserTest {

	@Test
	public void fiveTabsListTheirTablesAndTheButtonsClose() throws Exception {
		TestDb.exec("insert into tgroup(groupno, upd_time, groupname) values (?, now(), ?), (?, now(), ?)",
				"G1", "営業部", "G2", "製版部");
		// Employees and processes are inserted out of key order, so the expected lists, E01 and P1
		// first, show that the grid sorts them.
		TestDb.exec("insert into temployee(empno, upd_time, groupno, empname, logonname, userpassword, sales)"
				+ " values (?, now(), ?, ?, ?, 'x', ?), (?, now(), ?, ?, ?, 'x', ?)",
				"E02", "G2", "佐藤花子", "sato", "0", "E01", "G1", "山田太郎", "yamada", "1");
		TestDb.exec("insert into tcustomer(custno, upd_time, custname, tantouname, telephone, zipno, address)"
				+ " values (?, now(), ?, ?, ?, ?, ?)", "C01", "南北商事", "高橋", "06-2222", "530-0001", "大阪府");
		TestDb.exec("insert into tprogress(progno, upd_time, progname) values (?, now(), ?), (?, now(), ?)",
				"P2", "印刷", "P1", "製版");
		TestDb.exec("insert into toutside(outsideno, upd_time, outsidename, tantouname) values (?, now(), ?, ?)",
				"O1", "外注製本", "伊藤");
		TestDb.exec("insert into tplate(plateno, upd_time, platename) values (?, now(), ?)", "T1", "オフセット");

		open();
		click("START");
		click("マスターメンテ");
		waitText("山田太郎");
		// The employee rows show the group by its name, taken from tgroup, not by its number.
		assertEquals(Arrays.asList("E01 山田太郎 yamada 営業部 1", "E02 佐藤花子 sato 製版部 0"), rows());
		screenshot("master-employees");
		assertTab("顧客マスタ", "南北商事", "C01 南北商事 高橋 06-2222 530-0001 大阪府");
		assertTab("工程マスタ", "製版", "P1 製版", "P2 印刷");
		assertTab("外注マスタ", "外注製本", "O1 外注製本 伊藤");
		assertTab("版種マスタ", "オフセット", "T1 オフセット");

		click("閉じる");
		waitGone("マスターメンテ");

		click("START");
		click("マスターメンテ");
		click("終了");
		waitGone("社員マスタ");
		// After 終了 the dialog's contents are gone while the label マスターメンテ stays shown: the tab
		// that is left.
		waitText("マスターメンテ");
		screenshot("master-closed-tab-stays");
	}

	@Test
	public void eachOfTwoOpenScreensClosesItsOwnTab() throws Exception {
		open();
		click("START");
		click("マスターメンテ");
		// the first screen is moved aside, off the START menu, and a second one opened; then the
		// first one's 閉じる and the second one's
		WebElement header = driver.findElement(By.xpath("//span[contains(@class,'x-window-header-text')][text()='マスターメンテ']"));
		// Drags the window by its header 650 pixels to the right in two steps, out of the way of
		// the START menu.
		new Actions(driver).clickAndHold(header).moveByOffset(20, 0).moveByOffset(630, 0).release().perform();
		click("START");
		// Only the displayed menu entry is clicked, since the first screen's header with the same
		// text is also shown.
		driver.findElements(By.xpath("//*[contains(@class,'x-menu')]//*[text()='マスターメンテ']")).stream()
				.filter(WebElement::isDisplayed).findFirst().get().click();
		click("閉じる");
		// the second screen's tab stays
		assertEquals(1, driver.findElements(By.xpath("//*[contains(@class,'x-tab-strip-text')][text()='マスターメンテ']"))
				.stream().filter(WebElement::isDisplayed).count());
		click("閉じる");
		waitGone("マスターメンテ");
		screenshot("master-two-closed");
	}

	private void assertTab(String tab, String shown, String... rows) {
		click(tab);
		waitText(shown);
		assertEquals(Arrays.asList(rows), rows());
	}

	private List<String> rows() {
		// Cells of a row come back on separate lines; replacing the breaks with spaces gives the
		// one-line form the assertions use.
		return gridRows().stream().map(r -> r.replace('\n', ' ')).collect(Collectors.toList());
	}

	private void waitGone(String text) {
		// Passes once no element with the text is displayed, including when none is left in the
		// page.
		new WebDriverWait(driver, Duration.ofSeconds(15)).until(
				d -> d.findElements(byText(text)).stream().noneMatch(e -> e.isDisplayed()));
	}
}
