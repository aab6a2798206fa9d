/*
 * Builds the 未納作業一覧 dialog, with a sample button that loads an EntryDmy module and a close button.
 * It adds the dialog to the bodyarea element, shows it and registers it as a tab through
 * Entry.makeTab.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.event.ButtonEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.google.gwt.user.client.ui.RootPanel;

public class MinouSagyouIchiran {
	public void onModuleLoad() {
		// A new dialog is created on every call, whereas EntryMasterMainte keeps one dialog in a
		// field.
		Dialog dialog = new Dialog();
		dialog.setSize("640", "450");
		dialog.setPagePosition(0, 0);
		dialog.setButtons("");
		dialog.setClosable(false);
		dialog.setHeading("未納作業一覧");

		Button dmyBtn = new Button("サンプルダミー");
		dialog.add(dmyBtn);
		dmyBtn.addListener(Events.OnClick, new Listener<ButtonEvent>() {
			public void handleEvent(ButtonEvent be) {
				EntryDmy ed = new EntryDmy();
				ed.onModuleLoad();
			}
		});

		Button closeBtn = new Button("閉じる");
		dialog.add(closeBtn);

		// The dialog is attached to bodyarea before show, and it is passed to Entry.makeTab with
		// closeBtn afterwards.
		RootPanel.get("bodyarea").add(dialog);

		dialog.show();

		// タブにダイアログとボタンを登録
		Entry.makeTab("未納作業一覧", dialog, closeBtn);
	}
}
