/*
 * Registers this application's entry points: init makes onTimerGXT the default name, uses the
 * module base URL as the reset URL and maps that name to an Entry.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.google.gwt.core.client.GWT;

import jp.co.alvilio.commontools.gwt.client.common.BaseGwtDispacher;

/**
* BaseGwtDispacherを継承したGwtDispacher
*/
public class GwtDispacher extends BaseGwtDispacher {

	@Override
	public void init() {
		//ここでエントリポイントを設定
		setDefaultEpName("onTimerGXT");

		setResetUrl(GWT.getModuleBaseURL());
		//ここで設定したエントリポイントを登録する
		addEntryPoint("onTimerGXT", new Entry());
	}

	@Override
	public void onModuleLoad() {
		// Startup is delegated to the inherited onModuleLoad2.
		onModuleLoad2();
	}
}
