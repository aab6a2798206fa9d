/*
 * Builds the master-maintenance screen: a fixed-size dialog holding a tab panel of five master
 * grids (employee, customer, process, outsourcer, plate) above a row of operation buttons.
 * onModuleLoad empties the bodyarea element and then either runs init or re-adds the dialog
 * already built. init calls makeContent, which calls makeMasterGrid and setOperateBtn. Each
 * makeGrid_ method only supplies column definitions, a server model class name and a sort key to
 * TabMakeGrid, which gets the grid and its store from GridDelegate and wraps the grid in a titled
 * panel. The dialog, panels and buttons are instance fields shared by these methods.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.event.BaseEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.HorizontalPanel;
import com.extjs.gxt.ui.client.widget.TabItem;
import com.extjs.gxt.ui.client.widget.TabPanel;
import com.extjs.gxt.ui.client.widget.VerticalPanel;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.layout.FitLayout;
import com.extjs.gxt.ui.client.widget.layout.FlowLayout;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.List;

import jp.co.alvilio.commontools.gwt.client.common.NamedEntryPoint;
import jp.co.alvilio.onTimerGXT.gwt.client.common.CriteriaListStore;
import jp.co.alvilio.onTimerGXT.gwt.client.common.GridDelegate;

/**
* エントリポイントクラス
*
*/
public class EntryMasterMainte implements NamedEntryPoint {
	private String epName;
	/**
	 * Created once with the instance; init configures and fills it, and onModuleLoad attaches this
	 * same instance again on later loads.
	 */
	private Dialog dialog = new Dialog();

	// ボタン系
	private Button headRecBtn = new Button("<<");
	/**
	 * With headRecBtn these form the record-navigation group (first, previous, next, last), which
	 * setOperateBtn places ahead of the insert, edit, delete, print and end buttons.
	 */
	private Button backRecBtn = new Button("<");
	private Button nextRecBtn = new Button(">");
	private Button lastRecBtn = new Button(">>");

	private Button insBtn = new Button("追加...");
	private Button edtBtn = new Button("編集...");
	private Button delBtn = new Button("削除");
	private Button prnBtn = new Button("印刷...");
	/**
	 * makeContent attaches a click handler to this button that closes the dialog.
	 */
	private Button endBtn = new Button("終了");

	// パネル系
	private HorizontalPanel gridAreaHp = new HorizontalPanel();
	private HorizontalPanel operateBtnHp = new HorizontalPanel();
	private HorizontalPanel masterHp = new HorizontalPanel();
	private VerticalPanel bodyVp = new VerticalPanel();
	private ContentPanel mentePanel = new ContentPanel();
	/**
	 * Its item count is what onModuleLoad checks to decide whether init must run.
	 */
	private ContentPanel centerPanel = new ContentPanel();
	/**
	 * makeMasterGrid replaces this with a fresh TabPanel, so this initial instance is not the one
	 * displayed.
	 */
	private TabPanel MasterMainte_TP = new TabPanel();
	/**
	 * One tab per master table; makeMasterGrid fills each one with the panel returned by the
	 * matching makeGrid_ method.
	 */
	private TabItem tabShain = new TabItem();
	private TabItem tabKokyaku = new TabItem();
	private TabItem tabKoutei = new TabItem();
	private TabItem tabGaityuu = new TabItem();
	private TabItem tabHansyu = new TabItem();

	public void onModuleHide() {
	}

	public void setEpName(String epName) {
	}

	public void onModuleLoad() {
		// The bodyarea host element is emptied before anything is built or re-added.
		RootPanel.get("bodyarea").clear();

		// An empty centerPanel triggers the full build in init; otherwise the dialog built earlier
		// is attached to bodyarea again rather than rebuilt.
		if (centerPanel.getItemCount() == 0) {
			init();
		} else {
			RootPanel.get("bodyarea").add(dialog);
		}
	}

	/**
	* GXTの各配置を行う
	*
	*/
	public void init() {
		// ダイアログの初期化
		dialog.setSize("640", "540");
		// Pins the dialog to the top-left corner of the page at its 640x540 size.
		dialog.setPagePosition(0, 0);
		dialog.setHeaderVisible(true);
		// The header gets no close control, so closing relies on the buttons added to the dialog.
		dialog.setClosable(false);
		dialog.setButtons("");
		dialog.setIconStyle("icon-cog");
		dialog.setHeading("マスターメンテ");

		// The grid area and operation buttons are added before closeBtn, so they appear above it.
		dialog.add(makeContent());

		// closeBtn is a local rather than a field; it is handed to Entry.makeTab together with the
		// dialog.
		Button closeBtn = new Button("閉じる");
		dialog.add(closeBtn);

		dialog.show();

		// タブにダイアログとボタンを登録
		Entry.makeTab("マスターメンテ", dialog, closeBtn);
	}

	public VerticalPanel makeContent() {
		// Stacks the bordered 630x450 grid area above the operation button row, at the same 640
		// width as the dialog.
		VerticalPanel mainVp = new VerticalPanel();
		mainVp.setWidth(640);

		gridAreaHp.setStyleName("x-border");
		gridAreaHp.setWidth(630);
		gridAreaHp.setHeight(450);
		gridAreaHp.setBorders(true);
		// Makes the panel lay itself out again when children change, so the tab panel added next
		// gets laid out.
		gridAreaHp.setLayoutOnChange(true);
		gridAreaHp.add(makeMasterGrid());
		mainVp.add(gridAreaHp);

		mainVp.add(setOperateBtn());

		/*
		 * 終了ボタンのリスナー
		 */
		endBtn.addListener(Events.OnClick, new Listener<BaseEvent>() {
			// Closes the shared dialog field, the same dialog that init configures.
			public void handleEvent(BaseEvent be) {
				dialog.close();
			}
		});
		return mainVp;
	}

	/**
	 * マスター一覧にするグリッドを定義する
	 *
	 * @return masterHp
	 */
	public HorizontalPanel makeMasterGrid() {
	        // The field is replaced by a new TabPanel that is 640 wide and 450 high, matching the
	        // grid area's height.
	        MasterMainte_TP= new TabPanel();
	        MasterMainte_TP.setStyleName("x-tab-panel");
	        MasterMainte_TP.setWidth(640);
	        MasterMainte_TP.setHeight(450);
	        MasterMainte_TP.setBorders(false);
	        MasterMainte_TP.setPlain(true);

	        // Each tab gets its title, its grid panel and a FlowLayout before joining the tab
	        // panel; the add order here is the order of the tabs, starting with the employee
	        // master.
	        tabShain.setText("社員マスタ");
	        tabShain.add(makeGrid_Shain());
			tabShain.setLayout(new FlowLayout());
	        MasterMainte_TP.add(tabShain);

			tabKokyaku.setBorders(false);
			tabKokyaku.setText("顧客マスタ");
			tabKokyaku.add(makeGrid_Kokyaku());
			tabKokyaku.setLayout(new FlowLayout());
			MasterMainte_TP.add(tabKokyaku);

			tabKoutei.setBorders(false);
			tabKoutei.setText("工程マスタ");
			tabKoutei.add(makeGrid_Koutei());
			tabKoutei.setLayout(new FlowLayout());
			MasterMainte_TP.add(tabKoutei);

			tabGaityuu.setBorders(false);
			tabGaityuu.setText("外注マスタ");
			tabGaityuu.add(makeGrid_Gaityuu());
			tabGaityuu.setLayout(new FlowLayout());
			MasterMainte_TP.add(tabGaityuu);

			tabHansyu.setBorders(false);
			tabHansyu.setText("版種マスタ");
			tabHansyu.add(makeGrid_Hansyu());
			tabHansyu.setLayout(new FlowLayout());
			MasterMainte_TP.add(tabHansyu);

			// Only the tab panel goes into masterHp, which gridAreaHp then holds.
			masterHp.add(MasterMainte_TP);

		return masterHp;
	}

	// 各グリッドを生成
	public ContentPanel TabMakeGrid(String[][] propArgs, String omName,
			String orderName, String order, String confirmMessage, String Heading) {
		// Each grid gets its own GridDelegate, so the five tabs share neither a delegate nor a
		// store.
		GridDelegate gridDelegate = new GridDelegate();
		// makeGrid returns a List whose element 0 is cast to Grid and element 1 to
		// CriteriaListStore; if that order differs, these casts throw ClassCastException.
		List list = gridDelegate.makeGrid(propArgs, omName, orderName, order,
				confirmMessage);
		Grid grid = (Grid) list.get(0);
		CriteriaListStore store = (CriteriaListStore) list.get(1);
		// Gives the store a reference back to the delegate that created it.
		store.setGridDelegate(gridDelegate);

		ContentPanel cp = new ContentPanel();
		cp.setBodyBorder(false);
		cp.setHeading(Heading);
		cp.setButtonAlign(Style.HorizontalAlignment.CENTER);
		// FitLayout makes the single grid fill the 630x395 panel.
		cp.setLayout(new FitLayout());
		cp.setPagePosition(5, 25);
		cp.setSize(630, 395);

		cp.add(grid);

		return cp;
	}

	/**
	 * 社員マスタを表示する
	 */
    public ContentPanel makeGrid_Shain() {
    	// Each row is {property name, column heading, width as a string, null}; for example, the
    	// first row shows empno under 社員番号 with width "80".
    	String[][] propArgs = {{"empno","社員番号", "80", null},
                               {"empname","社員名", "150", null},
                               {"logonname","ログオン名", "150", null},
                               {"tgroup.groupname","グループ名", "150", null},
                               {"sales","営業区分", "80", null}
                               };

        // The fully qualified server model class name is passed as a string and names the entity
        // this grid lists.
        String omName = "jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee";
        String orderName = "empno";	// ソートする列名
        String order     = "asc";	// ソートするときの順番(降順: desc, 昇順: asc)
        // All five grid methods pass null here, so none of them supplies a confirmation message.
        String confirmMessage = null;
        String Heading = "社員マスタ";
        return TabMakeGrid(propArgs, omName, orderName,order, confirmMessage, Heading);
   }

	/**
	 * 顧客マスタを表示する
	 */
    public ContentPanel makeGrid_Kokyaku() {
    	// Six columns whose widths add up to 80+210+130+100+100+210 = 830, wider than the 630-wide
    	// panel.
    	String[][] propArgs = {{"custno","顧客番号", "80", null},
                               {"custname","顧客名", "210", null},
                               {"tantouname","顧客先担当名", "130", null},
                               {"telephone","電話番号", "100", null},
                               {"zipno","郵便番号", "100", null},
                               {"address","住所", "210", null}
                               };
        String omName         = "jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer";
        String orderName      = "custno";	// ソートする列名
        String order          = "asc";		// ソートするときの順番(desc: 降順, asc: 昇順)
        String confirmMessage = null;
        String Heading = "顧客マスタ";
        return TabMakeGrid(propArgs, omName, orderName, order, confirmMessage, Heading);
    }

	/**
	 * 工程マスタを表示する
	 */
    public ContentPanel makeGrid_Koutei() {
    	// Only two columns, sorted ascending by progno.
    	String[][] propArgs = {{"progno","工程番号", "80", null},
                               {"progname","工程名", "200", null}
							   };

        String omName = "jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress";
        String orderName = "progno";
        String order     = "asc";
        String confirmMessage = null;
        String Heading = "工程マスタ";
        return TabMakeGrid(propArgs, omName, orderName, order, confirmMessage, Heading);
    }

	/**
	 * 外注マスタを表示する
	 */
    public ContentPanel makeGrid_Gaityuu() {
    	// Same layout as the customer grid except for the number and name properties; these widths
    	// also total 830.
    	String[][] propArgs = {{"outsideno","外注番号", "80", null},
                               {"outsidename","外注名", "210", null},
                               {"tantouname", "外注先担当名", "130", null},
                               {"telephone", "電話番号", "100", null},
                               {"zipno", "郵便番号", "100", null},
                               {"address", "住所", "210", null}
                               };

        String omName     = "jp.co.alvilio.onTimerGXT.gwt.server.model.Toutside";
        String orderName  = "outsideno";
        String order      = "asc";
        String confirmMessage = null;
        String Heading    = "外注マスタ";

        return TabMakeGrid(propArgs, omName, orderName, order, confirmMessage, Heading);
    }

	/**
	 * 版種マスタを表示する
	 */
    public ContentPanel makeGrid_Hansyu() {
    	// Two columns, sorted ascending by plateno, like the process grid.
    	String[][] propArgs = {{"plateno", "版種番号", "80", null},
                               {"platename", "版種名", "200", null}
                                 };

    	String omName    = "jp.co.alvilio.onTimerGXT.gwt.server.model.Tplate";
        String orderName = "plateno";
        String order = "asc";
        String confirmMessage = null;
        String Heading = "版種マスタ";
        return TabMakeGrid(propArgs, omName, orderName, order, confirmMessage, Heading);
     }

	/**
	 * 移動、印刷、終了ボタンを配置する
	 *
	 * @return operateHp
	 */
	public HorizontalPanel setOperateBtn() {
		// A 30-high row below the 450-high grid area gives 480 of content inside the 540-high
		// dialog.
		HorizontalPanel operateHp = new HorizontalPanel();
		operateHp.setWidth(630);
		operateHp.setHeight(30);

		// All nine buttons get the same GXT button CSS classes.
		headRecBtn.setStyleName("x-btn-wrap x-btn");
		backRecBtn.setStyleName("x-btn-wrap x-btn");
		nextRecBtn.setStyleName("x-btn-wrap x-btn");
		lastRecBtn.setStyleName("x-btn-wrap x-btn");
		insBtn.setStyleName("x-btn-wrap x-btn");
		edtBtn.setStyleName("x-btn-wrap x-btn");
		delBtn.setStyleName("x-btn-wrap x-btn");
		prnBtn.setStyleName("x-btn-wrap x-btn");
		endBtn.setStyleName("x-btn-wrap x-btn");

		// Add order sets the left-to-right order: navigation first, then insert, edit, delete,
		// print and end.
		operateHp.add(headRecBtn);
		operateHp.add(backRecBtn);
		operateHp.add(nextRecBtn);
		operateHp.add(lastRecBtn);
		operateHp.add(insBtn);
		operateHp.add(edtBtn);
		operateHp.add(delBtn);
		operateHp.add(prnBtn);
		operateHp.add(endBtn);

		return operateHp;
	}

	public String getEpName() {
		return epName;
	}

}
