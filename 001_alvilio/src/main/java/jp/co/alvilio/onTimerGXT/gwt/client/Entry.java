/*
 * Builds the menu area: a toolbar whose START item opens a two-item menu, next to a tab panel that
 * starts hidden, both added to the page element "menuarea". Screens register through the static
 * makeTab, which adds a tab for their dialog and wires their close button to delTab. The panel and
 * both maps are static and shared by every screen, and the panel is only on the page once
 * onModuleLoad has run.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.event.ButtonEvent;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.SelectionListener;
import com.extjs.gxt.ui.client.event.TabPanelEvent;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.HorizontalPanel;
import com.extjs.gxt.ui.client.widget.TabItem;
import com.extjs.gxt.ui.client.widget.TabPanel;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.extjs.gxt.ui.client.widget.menu.Menu;
import com.extjs.gxt.ui.client.widget.menu.MenuItem;
import com.extjs.gxt.ui.client.widget.toolbar.TextToolItem;
import com.extjs.gxt.ui.client.widget.toolbar.ToolBar;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.HashMap;
import java.util.Map;

import jp.co.alvilio.commontools.gwt.client.common.NamedEntryPoint;

/**
 *  メニュー画面処理
 *
 */
public class Entry implements NamedEntryPoint {
	private String epName;
	private static TabPanel menuTp = new TabPanel();
	
	/**
	 * Maps screen name to tab. delTab looks tabs up by name; the panel is hidden once tabs is
	 * empty.
	 */
	private static Map dialogs = new HashMap();
	/**
	 * Maps each open tab to its dialog, so a tab click can find the screen it belongs to.
	 */
	private static Map tabs = new HashMap();

	/**
	 * This is the entry point method.
	 */
	public void onModuleLoad() {
//----------[臨時テスト
		{
			// Each click builds a new EntryDmy, so each click opens another dialog and adds
			// another tab under that screen's fixed name.
			Button btn = new Button("印刷作成後削除予定ボタン");
			// ボタン選択イベント
			btn.addListener(Events.OnClick, new Listener<ButtonEvent>() {
				public void handleEvent(ButtonEvent be) {
					EntryDmy ed = new EntryDmy();
					ed.onModuleLoad();
				}
			});
			RootPanel.get("bodyarea").add(btn);
		}
//----------]臨時テスト

		ToolBar toolBar = new ToolBar();
		TextToolItem startItem = new TextToolItem("<b>　　START　　　</b><img src=img/white.jpg>");

	    Menu menu = new Menu();
	    MenuItem masterItem = new MenuItem("<b>マスターメンテ</b>");
	    MenuItem normalItem = new MenuItem("<b>一般</b>");

	    menu.add(masterItem);
	    menu.add(normalItem);

	    startItem.setMenu(menu);
	    toolBar.add(startItem);
		
		ContentPanel menuCp = new ContentPanel();
		menuCp.setHeaderVisible(false);
		menuCp.setBodyBorder(false);	// 線なし（上に線があったので）
		menuCp.setWidth("130");
		menuCp.add(toolBar);
		 
		menuTp.setStyleName("tabPanel");
		menuTp.setWidth("500");
		menuTp.setAutoHeight(true);
		menuTp.setMinTabWidth(100);
		menuTp.setResizeTabs(true); 
		menuTp.setAnimScroll(true);
		menuTp.setTabScroll(true);
		// makeTab makes the panel visible with the first tab, and delTab hides it again when the
		// last tab goes.
		menuTp.setVisible(false);	// 初期表示は消しておく 

		HorizontalPanel menuHp = new HorizontalPanel();
		menuHp.add(menuCp);
		menuHp.add(menuTp);
		RootPanel.get("menuarea").add(menuHp);


		// マスターメンテをクリックした時
		masterItem.addSelectionListener(new SelectionListener<ComponentEvent>() {
			@Override
		    public void componentSelected(ComponentEvent ce) {
				// A new screen object is created on every selection, so repeated selections open
				// further screens rather than reusing one.
				EntryMasterMainte emm = new EntryMasterMainte();
				emm.onModuleLoad();
			}
		});
		
		// 一般をクリックした時
		normalItem.addSelectionListener(new SelectionListener<ComponentEvent>() {
			@Override
		    public void componentSelected(ComponentEvent ce) {
				EntryMinouSearch ems = new EntryMinouSearch();
				ems.onModuleLoad();
			}
		});

	}

	/**
	 * タブ制御
	 * 画面起動
	 * @param name
	 */
	public static void makeTab(final String name, final Dialog dialog, Button closeBtn) {
		// Tabs are keyed by item, so two screens with the same name each get their own tab, but
		// dialogs keeps only the newest tab for that name, so a delTab(name) from elsewhere
		// removes only that one.
		final TabItem tItem = new TabItem(name);
		tabs.put(tItem, dialog);
		// 上のタブをクリックした時
		tItem.addListener(Events.Select, new Listener<TabPanelEvent>() {
		      public void handleEvent(TabPanelEvent be) {
		    	  // The inner tItem is the selected tab from the event; its dialog is looked up in
		    	  // tabs, and closing then showing it redisplays it even after it was hidden.
		    	  TabItem tItem = (TabItem)be.item;
		    	  Dialog dialog = (Dialog)tabs.get(tItem);
		    	  dialog.close();
		    	  dialog.show();
		      }
		});
		
		menuTp.add(tItem);
		dialogs.put(name, tItem);
		menuTp.setVisible(true);

		// 閉じるをクリックした時（画面終了）
		closeBtn.addListener(Events.OnClick, new Listener<ButtonEvent>() {
			public void handleEvent(ButtonEvent be) {
				dialog.close();
				// Its own tab: a screen opened later under the same name holds the name's entry,
				// and gets it back.
				Object newer = dialogs.put(name, tItem);
				delTab(name);
				if (newer != null && newer != tItem) {
					dialogs.put(name, newer);
				}
			}
		});

	}

	/**
	 * タブ制御
	 * 画面終了
	 * @param name 画面名
	 */
	public static void delTab(String name) {
		// An unknown name does nothing.
		TabItem tItem = (TabItem)dialogs.get(name);
		if (tItem != null) {
			menuTp.remove(tItem);
			dialogs.remove(name);
			tabs.remove(tItem);
			if (tabs.size() == 0) {
				menuTp.setVisible(false);
			}
		}
	}

	
	/**
	 * The name is only stored and returned; nothing else in this class reads it.
	 */
	public String getEpName() {
		return epName;
	}

	public void onModuleHide() {
	}

	public void setEpName(String epName) {
		this.epName = epName;
	}

}
