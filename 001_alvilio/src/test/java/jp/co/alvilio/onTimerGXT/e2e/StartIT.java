package jp.co.alvilio.onTimerGXT.e2e;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.alvilio.testsupport.BrowserTest;

import org.junit.Test;

/**
 * Job 1: the host page runs GwtDispacher, which shows Entry: the START menu with its two items
 * and the temporary print-test button; only for a user whom the container signed in.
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

	@Test
	public void startPageWithoutCredentialsIsRefused() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(appUrl()).openConnection();
		assertEquals(401, c.getResponseCode());
		c = (HttpURLConnection) new URL(appUrl()).openConnection();
		c.setRequestProperty("Authorization", basicAuth("x"));
		assertEquals(401, c.getResponseCode());
	}
}
