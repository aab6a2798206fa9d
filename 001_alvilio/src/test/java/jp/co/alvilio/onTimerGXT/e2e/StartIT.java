package jp.co.alvilio.onTimerGXT.e2e;

import jp.co.alvilio.testsupport.BrowserTest;

import org.junit.Test;

/**
 * Job 1: the host page runs GwtDispacher, which shows Entry: the START menu with its two items
 * and the temporary print-test button.
 */
public class StartIT extends BrowserTest {

	@Test
	public void startMenuShowsItsItems() throws Exception {
		open();
		waitText("印刷作成後削除予定ボタン");
		click("START");
		waitText("マスターメンテ");
		waitText("一般");
		screenshot("start-menu");
	}
}
