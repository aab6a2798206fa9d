/*
 * Test screen: a 640x450 dialog at the page's top-left corner holding a print button, a grid-test
 * button and a close button, registered as a tab through Entry.makeTab. The grid-test button opens
 * a separate dialog with a grid from makeGrid, which also hands the grid's store to the print
 * button, so that button only gets a store once the grid has been opened.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.event.BaseEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.TabPanel;
import com.extjs.gxt.ui.client.widget.VerticalPanel;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.layout.FitLayout;
import com.google.gwt.user.client.ui.HTML;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.alvilio.onTimerGXT.gwt.client.common.CriteriaListStore;
import jp.co.alvilio.onTimerGXT.gwt.client.common.GridDelegate;
import jp.co.alvilio.onTimerGXT.gwt.client.common.PrintButton;

/**
 *  テスト用ダミー画面
 *
 */
public class EntryDmy {
	private String epName;
    private TabPanel menuTp = new TabPanel();
    private Map dialogs = new HashMap();
    private Map tabs = new HashMap();
    private Dialog dialog = new Dialog();
    private PrintButton testbtn;
    
	public void onModuleLoad() {
	    // testbtn must be set here before makeGrid runs, since makeGrid calls setStore on it;
	    // calling the public makeGrid first would throw a NullPointerException.
	    testbtn = new PrintButton();
	    Button gridbtn = new Button("Grid表示テスト");

		// ボタン選択イベント
		gridbtn.addListener(Events.OnClick, new Listener() {
		    public void handleEvent(BaseEvent be) {
				// This local dialog shadows the field; each click builds a new dialog and grid
				// that get no tab and are not closed by closeBtn.
				Dialog dialog = new Dialog();
		        dialog.setSize("640", "450");
		        dialog.setPagePosition(0,0);
		        dialog.add(makeGrid());
		        dialog.show();
		    }
		});

		
        VerticalPanel bodyVp = new VerticalPanel();
        bodyVp.setSize("640", "450");
        bodyVp.setBorders(true);
        
        HTML msg = new HTML("画面サイズ 640x480　／　Dialogサイズ 640x450　です。<br><br>");
        bodyVp.add(msg);
        
        bodyVp.add(testbtn);
        bodyVp.add(gridbtn);
		
        dialog.setSize("640", "450");
        dialog.setPagePosition(0,0);
        dialog.setButtons("");
        // With no header close control, closeBtn is the way out, and its listener from makeTab
        // also removes the tab.
        dialog.setClosable(false);
                
        Button closeBtn = new Button("閉じる");
        bodyVp.add(closeBtn);
        
    	dialog.add(bodyVp);
        dialog.show();

		// The name is fixed, so every opening of this screen shares one dialogs entry; Entry's
		// close handler keeps that entry on the newest open tab.
		Entry.makeTab("納品済作業一覧", dialog, closeBtn);

	}
	

    public ContentPanel makeGrid() {
	    GridDelegate gridDelegate = new GridDelegate();
		// 各行: プロパティ名, 見出し, 幅, 書式（なしはnull）
		String[][] propArgs ={
				{"orderno", "orderno", "100", null},
				{"tplate.plateno", "tplate", "100", null},
				{"iorderno", "iorderno", "100", null},
				{"custno", "custno", "100", null},
				{"corderno", "corderno", "100", null},
				{"empno", "empno", "100", null},
				{"ordername", "ordername", "100", null},
				{"orderdate", "orderdate", "100", "yyyy/MM/dd"},
				{"deliverydate", "deliverydate", "100", "yyyy/MM/dd"},
				{"dlvcheck", "dlvcheck", "100", null},
				{"delivereddate", "delivereddate", "100", "yyyy/MM/dd"},
				{"deliveredflg", "deliveredflg", "100", null},
				{"jobkbn", "jobkbn", "100", null},
				{"sizename", "sizename", "100", null},
				{"copies", "copies", "100", null},
				{"bindname", "bindname", "100", null},
				{"paper", "paper", "100", null},
				{"color", "color", "100", null},
				{"pcheck", "pcheck", "100", null},
				{"orderamount", "orderamount", "100", null},
				{"chargeamount", "chargeamount", "100", null},
				{"ordermemo", "ordermemo", "100", null},
				{"chargememo", "chargememo", "100", null},
				{"seqno", "seqno", "100", null}
		};

	    String omName = "jp.co.alvilio.onTimerGXT.gwt.server.model.Torder";
	    String orderName = "orderno";
	    String order = "asc";
	    String confirmMessage = null;
	    
		// The result is read as a list with the grid at index 0 and its store at index 1; the
		// store gets the delegate back, and the print button shares the same store.
		List list = gridDelegate.makeGrid(propArgs, omName, orderName, order, confirmMessage);
	    Grid grid = (Grid)list.get(0);
	    CriteriaListStore store = (CriteriaListStore)list.get(1);
	    store.setGridDelegate(gridDelegate);
	    testbtn.setStore(store);

        ContentPanel cp = new ContentPanel();     
        cp.setBodyBorder(false);
        cp.setHeading("Basic Grid"); 
        cp.setButtonAlign(Style.HorizontalAlignment.CENTER);
        cp.setLayout(new FitLayout());
        // 24 columns of width 100 add up to 2400, far wider than this 500x300 panel, whose
        // FitLayout sizes the grid to the panel.
        cp.setSize(500, 300);
        cp.add(grid); 
        return cp;
    }
}
