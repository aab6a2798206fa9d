/*
 * Builds and runs a GXT dialog that shows one order's read-only details above a grid of that
 * order's process history rows, with a side form for adding or editing a row. onModuleLoad stores
 * the order and its number, builds the dialog on the first call through createKOUTEI (which calls
 * makeGrid and so searchGrid) and on later calls only searches again, then fills the order fields
 * with orderRefresh and shows the dialog. The grid, gridDelegate, form fields and button bar are
 * shared fields: 追加 inserts a blank row and opens the form through clearForm, and 修正 opens it
 * through loadFormFromGrid. While the form is open, its date and time controls write edited
 * timestamps back to the selected row through gridDelegate. 登録 commits the store's pending changes
 * and 中止 rejects them, and both close the form and re-enable the bar and grid.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.data.ModelData;
import com.extjs.gxt.ui.client.event.BaseEvent;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.FieldEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.util.Margins;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.HorizontalPanel;
import com.extjs.gxt.ui.client.widget.Html;
import com.extjs.gxt.ui.client.widget.LayoutContainer;
import com.extjs.gxt.ui.client.widget.MessageBox;
import com.extjs.gxt.ui.client.widget.VerticalPanel;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.extjs.gxt.ui.client.widget.form.CheckBox;
import com.extjs.gxt.ui.client.widget.form.ComboBox;
import com.extjs.gxt.ui.client.widget.form.DateTimePropertyEditor;
import com.extjs.gxt.ui.client.widget.form.FormPanel;
import com.extjs.gxt.ui.client.widget.form.TextArea;
import com.extjs.gxt.ui.client.widget.form.TextField;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.grid.GridSelectionModel;
import com.extjs.gxt.ui.client.widget.layout.BorderLayout;
import com.extjs.gxt.ui.client.widget.layout.BorderLayoutData;
import com.extjs.gxt.ui.client.widget.layout.ColumnData;
import com.extjs.gxt.ui.client.widget.layout.ColumnLayout;
import com.extjs.gxt.ui.client.widget.layout.FitLayout;
import com.extjs.gxt.ui.client.widget.layout.FormLayout;
import com.extjs.gxt.ui.client.widget.layout.TableData;
import com.extjs.gxt.ui.client.widget.layout.TableLayout;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.Window;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.Expression;
import jp.co.alvilio.onTimerGXT.gwt.client.common.ComboListStore;
import jp.co.alvilio.onTimerGXT.gwt.client.common.ComboState;
import jp.co.alvilio.onTimerGXT.gwt.client.common.CriteriaListStore;
import jp.co.alvilio.onTimerGXT.gwt.client.common.GridDelegate;
import jp.co.alvilio.onTimerGXT.gwt.client.common.GxtUtil;
import jp.co.alvilio.onTimerGXT.gwt.client.common.parts.MyComboBox;
import jp.co.alvilio.onTimerGXT.gwt.client.common.parts.MyDateField;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Thistory;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Torder;

/**
 * 工程詳細画面のクラスです。
 */
public class KouteiDetails {

	/** 共通設定値 */
	private Integer gridkval = 0;
	/**
	 * gridkey is used twice: onModuleLoad reads gridkval from the incoming model under this key,
	 * and searchGrid filters history rows on the torder association's property of the same name
	 * against gridkval. gridkval starts at 0 and is replaced on every onModuleLoad call.
	 */
	private String gridkey = "orderno";

	/** 表示中の受注（追加する工程の受注） */
	private Torder torder;

	/** ダイアログ */
	private Dialog dialog;
	
	/** フォーム */
	private FormPanel fp_form;
	
	/** グリッド */
	private Grid grid;
	
	/** 受注番号 画面項目　*/
	private TextField tf_f1_1 = new TextField();
	private TextField tf_f1_2 = new TextField();
	
	/** 作業名 画面項目　*/
	private TextField tf_f2_1 = new TextField();
	
	/** 顧客 画面項目　*/
	private TextField tf_f3_1 = new TextField();
	/**
	 * Customer name and sales employee name, filled by orderRefresh from the tcustomer.custname
	 * and temployee.empname paths.
	 */
	private TextField tf_f3_2 = new TextField();
	
	/** 受注日 画面項目　*/
	private MyDateField tf_f4_1 = new MyDateField();
	/** 納品予定日 画面項目　*/
	private MyDateField tf_f4_2 = new MyDateField();
	/** 区分 画面項目　*/
	private TextField tf_f4_3 = new TextField();

	/** 数量関連 画面項目　*/
	private TextField tf_f5_1 = new TextField();
	/**
	 * The fifth order row: size, copies, plate name and binding name, filled by orderRefresh from
	 * sizename, copies, tplate.platename and bindname.
	 */
	private TextField tf_f5_2 = new TextField();
	private TextField tf_f5_3 = new TextField();
	private TextField tf_f5_4 = new TextField();
	
	/** 用紙 画面項目　*/
	private TextField tf_f6_1 = new TextField();
	
	/** 色 画面項目　*/
	private TextField tf_f7_1 = new TextField();
	
	/** 備考 画面項目　*/
	private TextArea ta_field = new TextArea();
	
	/** 工程名 */
	private MyComboBox mcb_kouteimei = new MyComboBox();
	
	/** 開始予定日 */
	private CheckBox cb_1 = new CheckBox();
	/**
	 * Each date row pairs a MyDateField with hour, minute and second combos, and setFormListener
	 * writes the combo values into the date's time. This field's name, ystartdate, is also the
	 * property of a grid column and of the row read by loadFormFromGrid.
	 */
	private MyDateField mdf_cfm1_1 = new MyDateField();
	private MyComboBox tif_cfm1_2h = new MyComboBox();
	private MyComboBox tif_cfm1_2m = new MyComboBox();
	private MyComboBox tif_cfm1_2s = new MyComboBox();
	
	/** 終了予定日 */
	private CheckBox cb_2 = new CheckBox();
	/**
	 * Scheduled end row, named yenddate after its grid column; like the start row it is switched
	 * on and off by its checkbox cb_2.
	 */
	private MyDateField mdf_cfm2_1 = new MyDateField();
	private MyComboBox tif_cfm2_2h = new MyComboBox();
	private MyComboBox tif_cfm2_2m = new MyComboBox();
	private MyComboBox tif_cfm2_2s = new MyComboBox();

	/** 開始日 */
	private MyDateField mdf_cfm3_1 = new MyDateField();
	/**
	 * Actual start row, named jstartdate. Unlike the scheduled rows it has no checkbox, so
	 * setFormListener gets null for it.
	 */
	private MyComboBox tif_cfm3_2h = new MyComboBox();
	private MyComboBox tif_cfm3_2m = new MyComboBox();
	private MyComboBox tif_cfm3_2s = new MyComboBox();
	
	/** 終了日 */
	private MyDateField mdf_cfm4_1 = new MyDateField();
	/**
	 * Actual end row, named jenddate. It also has no checkbox.
	 */
	private MyComboBox tif_cfm4_2h = new MyComboBox();
	private MyComboBox tif_cfm4_2m = new MyComboBox();
	private MyComboBox tif_cfm4_2s = new MyComboBox();
	
	/** 外注先 */
	private MyComboBox mcb_gaichu = new MyComboBox();
	
	/** 受注修正ボタン */
	private Button bt_f2_2 = new Button("受注修正");
	
	/** 工程セットボタン */
	private Button bt_form_set = new Button("登録");
	
	/** 工程セット中止ボタン */
	private Button bt_form_csl = new Button("中止");
	
	/** 移動ボタン */
	private Button bt_ctl_hl = new Button("|＜]");
	private Button bt_ctl_l = new Button("＜]");
	private Button bt_ctl_r = new Button("[＞");
	private Button bt_ctl_hr = new Button("[＞|");
	
	/** 新規ボタン */
	private Button bt_ctl_new = new Button("追加");
	
	/** 修正ボタン */
	private Button bt_ctl_upd = new Button("修正");
	
	/** 削除ボタン */
	private Button bt_ctl_del = new Button("削除");
	
	/** 取消ボタン */
	private Button bt_ctl_csl = new Button("取消");
	
	/** 印刷ボタン */
	private Button bt_ctl_prt = new Button("印刷");
	
	/** 履歴ボタン */
	private Button bt_ctl_rcd = new Button("履歴");
	
	/** 閉じるボタン */
	private Button bt_ctl_crs = new Button("閉じる");
	
	/** 警告ウィンドウのためのリスナ */
	protected Listener wlistener =  new Listener<ComponentEvent>(){
		// The body is empty. This listener is passed to each MessageBox.alert in this class, so
		// closing an alert triggers no further action.
		public void handleEvent(ComponentEvent be) {
		}
	};
	
	/** グリッドの更新データを受け渡すためのグリッドデリゲート */
	private GridDelegate gridDelegate;
	
	/**
	 * コンストラクタです。
	 */
	public KouteiDetails(){
	}
	
	/**
	 * 画面の初期化処理です。
	 * 
	 * @param md ModelData
	 */
	public void onModuleLoad(ModelData md){
		// gridkval must be set before createKOUTEI, because makeGrid runs searchGrid with it. Later
		// calls reuse the existing dialog and grid and search again for this call's order.
		gridkval = (Integer) md.get(gridkey);
		// md must be a BeanModel wrapping a Torder. The order is kept so that 追加 can attach it to
		// each new history row.
		torder = (Torder) ((BeanModel) md).getBean();
		// The dialog is built once per KouteiDetails instance. 閉じる only hides it, so every later
		// call takes the else branch and just searches again with the new gridkval.
		if(dialog == null){
			createKOUTEI();
			// A second GridDelegate, separate from the one makeGrid stores in gridDelegate, is
			// given fp_form and grid. This happens only on the first call.
			GridDelegate gd = new GridDelegate();
			gd.setFieldListeners(fp_form,grid);
		}else{
			searchGrid();
		}
		// Order fields are filled on every call after the grid search and before show, so the
		// dialog appears with this order's values.
		orderRefresh(md);
		dialog.show();
		Entry.makeTab("工程詳細",dialog,bt_ctl_crs);
	}

	/**
	 * ダイアログを生成するメソッドです。
	 * 
	 * @return Dialog ダイアログ
	 */
	public Dialog createKOUTEI(){

		//dialog画面設定 
		dialog = new Dialog();
		dialog.setHeading("工程詳細");
		dialog.setIconStyle("icon-cog");
		// The 640x450 dialog holds a 625x395 border container and, under it, the 25px button bar.
		dialog.setSize("640","450");
		// The header has no close control. The 閉じる button's listener is the way to hide the
		// dialog.
		dialog.setClosable(false);
		dialog.setButtons("");
		dialog.setPagePosition(50, 100); 
		
		//dialogレイアウト設定
		VerticalPanel cont = new VerticalPanel();
		cont.setStyleName("width100 height100");
		cont.setBorders(false);
		// The vertical panel stacks the border container and the button bar as table rows.
		cont.setLayout(new TableLayout());
		dialog.add(cont);

		LayoutContainer lc_bd_koutei = new LayoutContainer();
		lc_bd_koutei.setBorders(false);
		lc_bd_koutei.setLayout(new BorderLayout());
		// North and south regions each take 145px of these 395px. The memo in the centre gets the
		// remaining space, roughly 105px before margins and split bars.
		lc_bd_koutei.setHeight(395);
		lc_bd_koutei.setWidth(625);
		TableData td_tbset = new TableData();
		td_tbset.setStyleName("height100 width100");
		cont.add(lc_bd_koutei,td_tbset);


		/********************
		 * 受注情報パネル
		 ********************/
		LayoutContainer lc_odr = new LayoutContainer();
		// The NORTH region holds seven rows of read-only order fields. Each row is a ColumnLayout
		// of label and field pairs.
		BorderLayoutData bd_odr = new BorderLayoutData(Style.LayoutRegion.NORTH);
		bd_odr.setMargins(new Margins(5,5,0,5));
		bd_odr.setSplit(true);
		bd_odr.setSize(145);
		lc_bd_koutei.add(lc_odr,bd_odr);


		/**********
		 * 共通
		 **********/
		//共通項目レイアウト
		ColumnData cd_all = new ColumnData();


		/**********************
		 * 受注情報1行目までセット
		 **********************/
		LayoutContainer lc_f1 = new LayoutContainer();
		// Every label and field in these rows, in the form rows and in the button bar shares the
		// single cd_all ColumnData instance.
		lc_f1.setLayout(new ColumnLayout());
		lc_odr.add(lc_f1);
		/*各項目設定*/
		//受注番号
		Html ht_f1_lbl1 = new Html("受注番号");
		ht_f1_lbl1.setStyleName("kt_labels");
		// Order fields are disabled and only display what orderRefresh puts into them.
		tf_f1_1.setEnabled(false);
		tf_f1_1.setStyleName("kt_tf");
		lc_f1.add(ht_f1_lbl1,cd_all);
		lc_f1.add(tf_f1_1,cd_all);
		//客注番号
		Html ht_f1_lbl2 = new Html("客注番号");
		ht_f1_lbl2.setStyleName("kt_labels");
		tf_f1_2.setEnabled(false);
		tf_f1_2.setStyleName("kt_tf");
		lc_f1.add(ht_f1_lbl2,cd_all);
		lc_f1.add(tf_f1_2,cd_all);

		

		/**********************
		 * 受注情報2行目までセット
		 **********************/
		LayoutContainer lc_f2 = new LayoutContainer();
		lc_f2.setLayout(new ColumnLayout());
		lc_odr.add(lc_f2);
		/*各項目設定*/
		//作業名
		Html ht_f2_lbl1 = new Html("作業名");
		ht_f2_lbl1.setStyleName("kt_labels");
		tf_f2_1.setEnabled(false);
		tf_f2_1.setStyleName("kt_tf kt_tf400");
		lc_f2.add(ht_f2_lbl1,cd_all);
		lc_f2.add(tf_f2_1,cd_all);
		//空白
		Html ht_f2_dmy = new Html();
		ht_f2_dmy.setStyleName("kt_tf50");
		lc_f2.add(ht_f2_dmy,cd_all);
		//受注修正ボタン
		bt_f2_2.setStyleName("kt_btnA");
		lc_f2.add(bt_f2_2,cd_all);



		/**********************
		 * 受注情報3行目までセット
		 **********************/
		LayoutContainer lc_f3 = new LayoutContainer();
		lc_f3.setLayout(new ColumnLayout());
		lc_odr.add(lc_f3);
		/*各項目設定*/
		//顧客名
		Html ht_f3_lbl1 = new Html("顧客名");
		ht_f3_lbl1.setStyleName("kt_labels");
		tf_f3_1.setEnabled(false);
		tf_f3_1.setStyleName("kt_tf kt_tf100");
		lc_f3.add(ht_f3_lbl1,cd_all);
		lc_f3.add(tf_f3_1,cd_all);
		//営業担当者
		Html ht_f3_lbl2 = new Html("営業担当者");
		ht_f3_lbl2.setStyleName("kt_labels");
		tf_f3_2.setEnabled(false);
		tf_f3_2.setStyleName("kt_tf kt_tf100");
		lc_f3.add(ht_f3_lbl2,cd_all);
		lc_f3.add(tf_f3_2,cd_all);

		

		/**********************
		 * 受注情報4行目までセット
		 **********************/
		LayoutContainer lc_f4 = new LayoutContainer();
		lc_f4.setLayout(new ColumnLayout());
		lc_odr.add(lc_f4);
		/*各項目設定*/
		//受注日
		Html ht_f4_lbl1 = new Html("受注日");
		ht_f4_lbl1.setStyleName("kt_labels");
		tf_f4_1.setEnabled(false);
		tf_f4_1.setMyWidth(87);
		tf_f4_1.setMyHeight(20);
		tf_f4_1.setStyleName("kt_tf kt_tf100");
		// The order date fields show only the day. The form's date fields further down use a
		// format that also carries the time.
		DateTimePropertyEditor ptpeCap = (DateTimePropertyEditor) tf_f4_1.getPropertyEditor();
		ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd"));
		lc_f4.add(ht_f4_lbl1,cd_all);
		lc_f4.add(tf_f4_1,cd_all);
		//納品予定日
		Html ht_f4_lbl2 = new Html("納品予定日");
		ht_f4_lbl2.setStyleName("kt_labels");
		tf_f4_2.setEnabled(false);
		tf_f4_2.setMyWidth(87);
		tf_f4_2.setMyHeight(20);
		tf_f4_2.setStyleName("kt_tf kt_tf100");
		ptpeCap = (DateTimePropertyEditor) tf_f4_2.getPropertyEditor();
		ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd"));
		lc_f4.add(ht_f4_lbl2,cd_all);
		lc_f4.add(tf_f4_2,cd_all);
		//区分
		Html ht_f4_lbl3 = new Html("区分");
		ht_f4_lbl3.setStyleName("kt_labels kt_tf50");
		tf_f4_3.setEnabled(false);
		tf_f4_3.setStyleName("kt_tf kt_tf50");
		lc_f4.add(ht_f4_lbl3,cd_all);
		lc_f4.add(tf_f4_3,cd_all);



		/**********************
		 * 受注情報5行目までセット
		 **********************/
		LayoutContainer lc_f5 = new LayoutContainer();
		lc_f5.setLayout(new ColumnLayout());
		lc_odr.add(lc_f5);
		/*各項目設定*/
		//サイズ
		Html ht_f5_lbl1 = new Html("サイズ");
		ht_f5_lbl1.setStyleName("kt_labels");
		// orderRefresh overwrites this with sizename before the dialog is first shown.
		tf_f5_1.setValue("aaaaaaaa");
		tf_f5_1.setEnabled(false);
		tf_f5_1.setStyleName("kt_tf kt_tf50");
		lc_f5.add(ht_f5_lbl1,cd_all);
		lc_f5.add(tf_f5_1,cd_all);
		//数量
		Html ht_f5_lbl2 = new Html("数量");
		ht_f5_lbl2.setStyleName("kt_labels kt_tf50");
		tf_f5_2.setEnabled(false);
		tf_f5_2.setStyleName("kt_tf kt_tf100");
		lc_f5.add(ht_f5_lbl2,cd_all);
		lc_f5.add(tf_f5_2,cd_all);
		//版種
		Html ht_f5_lbl3 = new Html("版種");
		ht_f5_lbl3.setStyleName("kt_labels kt_tf50");
		tf_f5_3.setEnabled(false);
		tf_f5_3.setStyleName("kt_tf kt_tf100");
		lc_f5.add(ht_f5_lbl3,cd_all);
		lc_f5.add(tf_f5_3,cd_all);
		//仕上
		Html ht_f5_lbl4 = new Html("仕上");
		ht_f5_lbl4.setStyleName("kt_labels kt_tf50");
		tf_f5_4.setEnabled(false);
		tf_f5_4.setStyleName("kt_tf kt_tf100");
		lc_f5.add(ht_f5_lbl4,cd_all);
		lc_f5.add(tf_f5_4,cd_all);



		/**********************
		 * 受注情報6行目までセット
		 **********************/
		LayoutContainer lc_f6 = new LayoutContainer();
		lc_f6.setLayout(new ColumnLayout());
		lc_odr.add(lc_f6);
		//項目設定
		//紙種
		Html ht_f6_lbl1 = new Html("紙種");
		ht_f6_lbl1.setStyleName("kt_labels");
		tf_f6_1.setEnabled(false);
		// orderRefresh overwrites this with paper before the dialog is first shown.
		tf_f6_1.setValue("aaaaaaaaaa");
		tf_f6_1.setStyleName("kt_tf kt_tf400");
		lc_f6.add(ht_f6_lbl1,cd_all);
		lc_f6.add(tf_f6_1,cd_all);

		
		
		/**********************
		 * 受注情報7行目までセット
		 **********************/
		LayoutContainer lc_f7 = new LayoutContainer();
		lc_f7.setLayout(new ColumnLayout());
		lc_odr.add(lc_f7);
		//項目設定
		//色指定
		Html ht_f7_lbl1 = new Html("色指定");
		ht_f7_lbl1.setStyleName("kt_labels");
		tf_f7_1.setEnabled(false);
		tf_f7_1.setStyleName("kt_tf kt_tf400");
		lc_f7.add(ht_f7_lbl1,cd_all);
		lc_f7.add(tf_f7_1,cd_all);
		


		/**********************
		 * 備考
		 **********************/
		ta_field.setHeight(47);
		ta_field.setBorders(false);
		ta_field.setWidth("100%");
		ta_field.setEnabled(false);
		BorderLayoutData bld_ta_field = new BorderLayoutData(Style.LayoutRegion.CENTER);
		bld_ta_field.setMargins(new Margins(5,5,5,5));
		bld_ta_field.setSplit(true);
		bld_ta_field.setSize(47);
		lc_bd_koutei.add(ta_field,bld_ta_field);


		/**********************
		 * 結合パネル
		 **********************/
		//セットパネル
		LayoutContainer lc_gandf = new LayoutContainer();
		// The south region is a ColumnLayout holding the grid panel and the 305px form side by
		// side. The form is visible only while a row is being added or edited.
		lc_gandf.setStyleName("kt_formpanel");
		lc_gandf.setLayout(new ColumnLayout());
		ColumnData cd_gandf1 = new ColumnData();
		//layoutdata設定
		BorderLayoutData bld_grid = new BorderLayoutData(Style.LayoutRegion.SOUTH);
		bld_grid.setMargins(new Margins(0,5,5,5));
		bld_grid.setSplit(true);
		bld_grid.setSize(145);
		lc_bd_koutei.add(lc_gandf,bld_grid);


		/**********************
		 * グリッド
		 **********************/
		final ContentPanel cp_grid	= makeGrid();
		// makeGrid assigns grid and gridDelegate and runs the first search with the gridkval that
		// onModuleLoad set.
		lc_gandf.add(cp_grid,cd_gandf1);



		/**********************
		 * コンボ候補定義
		 **********************/
		ListStore time_h = new ListStore();
		time_h.add(getTimeH());
		ListStore time_ms = new ListStore();
		time_ms.add(getTimeMS());
		ComboState zeroH = new ComboState("09","h");
		ComboState zeroMS  = new ComboState("00","ms");
		// The single today instance is given to all four date fields as their first value.
		Date today = new Date();
		



		/**********************
		 * フォームパネル
		 **********************/
		//フォームパネル
				fp_form = new FormPanel();
				// The form is 305px wide. With the grid panel narrowed to 300px in edit mode, the
				// two fit the south region, whose inner width is 625 minus 5+5 margins = 615px.
				fp_form.setWidth(305);
				fp_form.setBorders(false);
				fp_form.setBodyBorder(false);
				fp_form.setHeaderVisible(false);
				fp_form.setFrame(false);
				fp_form.setStyleName("kt_fmargin0");
				FormLayout lc_flay = new FormLayout();
				lc_flay.setPadding(0);
				fp_form.setLayout(lc_flay);
				
				ColumnData cd_gandf2 = new ColumnData();
				lc_gandf.add(fp_form,cd_gandf2);
		
				//セットパネル
				LayoutContainer lc_fNorth = new LayoutContainer();
				lc_fNorth.setAutoHeight(true);
				fp_form.add(lc_fNorth);
				

				/**********************
				 * 工程セットパネル　0　工程名コンボ
				 **********************/
				LayoutContainer lc_fn0 = new LayoutContainer();
				lc_fn0.setLayout(new ColumnLayout());
				lc_fn0.setStyleName("kt_comboT");
				lc_fNorth.add(lc_fn0);
				//項目設定
				//工程名
				Html ht_dm1 = new Html("工程名");
				ht_dm1.setStyleName("kt_labels kt_dm1");
				lc_fn0.add(ht_dm1,cd_all);
				mcb_kouteimei.setStore(new ComboListStore("jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress",
						                                  "progname",
														  "progname",
														  false));
				// The name tprogress and display field progname match the grid column
				// tprogress.progname, which loadFormFromGrid reads back into this combo.
				mcb_kouteimei.setName("tprogress");
				mcb_kouteimei.setDisplayField("progname");
				mcb_kouteimei.setMyWidth(177);
				mcb_kouteimei.setMyHeight(20);
				mcb_kouteimei.setStyleName("kt_combo");
				mcb_kouteimei.setTypeAhead(true);
				mcb_kouteimei.setTriggerAction(ComboBox.TriggerAction.ALL);
				mcb_kouteimei.setHideLabel(true);
				mcb_kouteimei.setAllowBlank(true);
				mcb_kouteimei.setValidateOnBlur(true);
				lc_fn0.add(mcb_kouteimei,cd_all);
				


				/**********************
				 * 工程セットパネル　1　開始予定日
				 **********************/
				LayoutContainer lc_fn1 = new LayoutContainer();
				lc_fn1.setLayout(new ColumnLayout());
				lc_fNorth.add(lc_fn1);
				/*各項目設定*/
				//CB1
				Html cb_1dmy = new Html();
				cb_1dmy.setStyleName("kt_cbspan");
				lc_fn1.add(cb_1dmy,cd_all);
				cb_1.setStyleName("kt_cb");
				// cb_1 starts unchecked and its date and time fields start disabled. The listener
				// that setFormListener adds below enables them when the box is ticked.
				cb_1.setName("cb1");
				lc_fn1.add(cb_1,cd_all);
				Html ht_1 = new Html("開始予定日");
				ht_1.setStyleName("kt_labels");
				lc_fn1.add(ht_1,cd_all);
				//日付
				mdf_cfm1_1.setName("ystartdate");
				mdf_cfm1_1.setFieldLabel("ystartdate");
				mdf_cfm1_1.setMyWidth(77);
				mdf_cfm1_1.setEnabled(false);
				mdf_cfm1_1.setValue(today);
				mdf_cfm1_1.setHideLabel(true);
				mdf_cfm1_1.setEnableState(true);
				ptpeCap = (DateTimePropertyEditor) mdf_cfm1_1.getPropertyEditor();
				// HH is the 0–23 hour field, so 21:05:00 displays as 21:05:00.
				ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd      ,HH:mm:ss"));
				lc_fn1.add(mdf_cfm1_1,cd_all);
				//h
				tif_cfm1_2h.setMyWidth(22);
				tif_cfm1_2h.setStore(time_h);
				// The hour, minute and second combos of every row start at 09:00:00 through the
				// shared zeroH and zeroMS values.
				tif_cfm1_2h.setValue(zeroH);
				tif_cfm1_2h.setEnabled(false);
				// The display field h is the same property the hour listener reads with
				// md.get("h").
				tif_cfm1_2h.setDisplayField("h");
				tif_cfm1_2h.setName("t1h");
				tif_cfm1_2h.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm1_2h.setHideLabel(true);
				lc_fn1.add(tif_cfm1_2h,cd_all);
				//m
				tif_cfm1_2m.setMyWidth(22);
				tif_cfm1_2m.setStore(time_ms);
				tif_cfm1_2m.setValue(zeroMS);
				tif_cfm1_2m.setEnabled(false);
				tif_cfm1_2m.setDisplayField("ms");
				tif_cfm1_2m.setName("t1m");
				tif_cfm1_2m.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm1_2m.setHideLabel(true);
				lc_fn1.add(tif_cfm1_2m,cd_all);
				//s
				tif_cfm1_2s.setMyWidth(22);
				// Minutes and seconds share time_ms, so both lists run from 00 to 59.
				tif_cfm1_2s.setStore(time_ms);
				tif_cfm1_2s.setValue(zeroMS);
				tif_cfm1_2s.setEnabled(false);
				tif_cfm1_2s.setDisplayField("ms");
				tif_cfm1_2s.setName("t1s");
				tif_cfm1_2s.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm1_2s.setHideLabel(true);
				lc_fn1.add(tif_cfm1_2s,cd_all);
				//チェックボックスと連動して入力可不可を制御
				setFormListener(cb_1,mdf_cfm1_1,tif_cfm1_2h,tif_cfm1_2m,tif_cfm1_2s);
				
				

				/**********************
				 * 工程セットパネル　2　終了予定日
				 **********************/
				LayoutContainer lc_fn2 = new LayoutContainer();
				lc_fn2.setLayout(new ColumnLayout());
				lc_fNorth.add(lc_fn2);
				/*各項目設定*/
				//CB2
				Html cb_2dmy = new Html();
				cb_2dmy.setStyleName("kt_cbspan");
				lc_fn2.add(cb_2dmy,cd_all);
				cb_2.setStyleName("kt_cb");
				cb_2.setName("cb2");
				lc_fn2.add(cb_2,cd_all);
				Html ht_2 = new Html("終了予定日");
				ht_2.setStyleName("kt_labels");
				lc_fn2.add(ht_2,cd_all);
				//日付
				mdf_cfm2_1.setName("yenddate");
				mdf_cfm2_1.setFieldLabel("yenddate");
				mdf_cfm2_1.setMyWidth(77);
				mdf_cfm2_1.setEnabled(false);
				mdf_cfm2_1.setValue(today);
				mdf_cfm2_1.setHideLabel(true);
				ptpeCap = (DateTimePropertyEditor) mdf_cfm2_1.getPropertyEditor();
				ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd      ,HH:mm:ss"));
				lc_fn2.add(mdf_cfm2_1,cd_all);
				//h
				tif_cfm2_2h.setMyWidth(22);
				tif_cfm2_2h.setStore(time_h);
				tif_cfm2_2h.setValue(zeroH);
				tif_cfm2_2h.setEnabled(false);
				tif_cfm2_2h.setDisplayField("h");
				tif_cfm2_2h.setName("t2h");
				tif_cfm2_2h.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm2_2h.setHideLabel(true);
				lc_fn2.add(tif_cfm2_2h,cd_all);
				//m
				tif_cfm2_2m.setMyWidth(22);
				tif_cfm2_2m.setStore(time_ms);
				tif_cfm2_2m.setValue(zeroMS);
				tif_cfm2_2m.setEnabled(false);
				tif_cfm2_2m.setDisplayField("ms");
				tif_cfm2_2m.setName("t2m");
				tif_cfm2_2m.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm2_2m.setHideLabel(true);
				lc_fn2.add(tif_cfm2_2m,cd_all);
				//s
				tif_cfm2_2s.setMyWidth(22);
				tif_cfm2_2s.setStore(time_ms);
				tif_cfm2_2s.setValue(zeroMS);
				tif_cfm2_2s.setEnabled(false);
				tif_cfm2_2s.setDisplayField("ms");
				tif_cfm2_2s.setName("t2s");
				tif_cfm2_2s.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm2_2s.setHideLabel(true);
				lc_fn2.add(tif_cfm2_2s,cd_all);
				setFormListener(cb_2,mdf_cfm2_1,tif_cfm2_2h,tif_cfm2_2m,tif_cfm2_2s);
				
				

				/**********************
				 * 工程セットパネル　3　開始日
				 **********************/
				LayoutContainer lc_fn3 = new LayoutContainer();
				lc_fn3.setLayout(new ColumnLayout());
				lc_fNorth.add(lc_fn3);
				/*各項目設定*/
				//空白
				Html ht_dm2 = new Html();
				// The actual-date rows have no checkbox. This spacer takes its place so the label
				// lines up with the rows above.
				ht_dm2.setStyleName("kt_cbdmy");
				lc_fn3.add(ht_dm2,cd_all);
				Html ht_3 = new Html("開始日");
				ht_3.setStyleName("kt_labels");
				lc_fn3.add(ht_3,cd_all);
				//日付
				mdf_cfm3_1.setName("jstartdate");
				mdf_cfm3_1.setFieldLabel("jstartdate");
				mdf_cfm3_1.setMyWidth(77);
				mdf_cfm3_1.setEnabled(false);
				mdf_cfm3_1.setValue(today);
				mdf_cfm3_1.setHideLabel(true);
				ptpeCap = (DateTimePropertyEditor) mdf_cfm3_1.getPropertyEditor();
				ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd      ,HH:mm:ss"));
				lc_fn3.add(mdf_cfm3_1,cd_all);
				//h
				tif_cfm3_2h.setMyWidth(22);
				tif_cfm3_2h.setStore(time_h);
				tif_cfm3_2h.setValue(zeroH);
				tif_cfm3_2h.setEnabled(false);
				tif_cfm3_2h.setDisplayField("h");
				tif_cfm3_2h.setName("t3h");
				tif_cfm3_2h.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm3_2h.setHideLabel(true);
				lc_fn3.add(tif_cfm3_2h,cd_all);
				//m
				tif_cfm3_2m.setMyWidth(22);
				tif_cfm3_2m.setStore(time_ms);
				tif_cfm3_2m.setValue(zeroMS);
				tif_cfm3_2m.setEnabled(false);
				tif_cfm3_2m.setDisplayField("ms");
				tif_cfm3_2m.setName("t3m");
				tif_cfm3_2m.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm3_2m.setHideLabel(true);
				lc_fn3.add(tif_cfm3_2m,cd_all);
				//s
				tif_cfm3_2s.setMyWidth(22);
				tif_cfm3_2s.setStore(time_ms);
				tif_cfm3_2s.setValue(zeroMS);
				tif_cfm3_2s.setEnabled(false);
				tif_cfm3_2s.setDisplayField("ms");
				tif_cfm3_2s.setName("t3s");
				tif_cfm3_2s.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm3_2s.setHideLabel(true);
				lc_fn3.add(tif_cfm3_2s,cd_all);
				// With a null checkbox no enable toggle is registered. In this class, the enabled
				// state of these fields is set here and by clearForm (disabled) and
				// loadFormFromGrid (enabled).
				setFormListener(null,mdf_cfm3_1,tif_cfm3_2h,tif_cfm3_2m,tif_cfm3_2s);
				
				

				/**********************
				 * 工程セットパネル　4　終了日
				 **********************/
				LayoutContainer lc_fn4 = new LayoutContainer();
				lc_fn4.setLayout(new ColumnLayout());
				lc_fNorth.add(lc_fn4);
				/*各項目設定*/
				//空白
				Html ht_dm3 = new Html();
				ht_dm3.setStyleName("kt_cbdmy");
				lc_fn4.add(ht_dm3,cd_all);
				Html ht_4 = new Html("終了日");
				ht_4.setStyleName("kt_labels");
				lc_fn4.add(ht_4,cd_all);
				//日付
				mdf_cfm4_1.setName("jenddate");
				mdf_cfm4_1.setFieldLabel("jenddate");
				mdf_cfm4_1.setMyWidth(77);
				mdf_cfm4_1.setEnabled(false);
				mdf_cfm4_1.setValue(today);
				mdf_cfm4_1.setHideLabel(true);
				ptpeCap = (DateTimePropertyEditor) mdf_cfm4_1.getPropertyEditor();
				ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd      ,HH:mm:ss"));
				lc_fn4.add(mdf_cfm4_1,cd_all);
				//h
				tif_cfm4_2h.setMyWidth(22);
				tif_cfm4_2h.setStore(time_h);
				tif_cfm4_2h.setValue(zeroH);
				tif_cfm4_2h.setEnabled(false);
				tif_cfm4_2h.setDisplayField("h");
				tif_cfm4_2h.setName("t4h");
				tif_cfm4_2h.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm4_2h.setHideLabel(true);
				lc_fn4.add(tif_cfm4_2h,cd_all);
				//m
				tif_cfm4_2m.setMyWidth(22);
				tif_cfm4_2m.setStore(time_ms);
				tif_cfm4_2m.setValue(zeroMS);
				tif_cfm4_2m.setEnabled(false);
				tif_cfm4_2m.setDisplayField("ms");
				tif_cfm4_2m.setName("t4m");
				tif_cfm4_2m.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm4_2m.setHideLabel(true);
				lc_fn4.add(tif_cfm4_2m,cd_all);
				//s
				tif_cfm4_2s.setMyWidth(22);
				tif_cfm4_2s.setStore(time_ms);
				tif_cfm4_2s.setValue(zeroMS);
				tif_cfm4_2s.setEnabled(false);
				tif_cfm4_2s.setDisplayField("ms");
				tif_cfm4_2s.setName("t4s");
				tif_cfm4_2s.setTriggerAction(ComboBox.TriggerAction.ALL);
				tif_cfm4_2s.setHideLabel(true);
				lc_fn4.add(tif_cfm4_2s,cd_all);
				setFormListener(null,mdf_cfm4_1,tif_cfm4_2h,tif_cfm4_2m,tif_cfm4_2s);

				/**********************
				 * 工程セットパネル　5　外注先コンボ
				 **********************/
				LayoutContainer lc_fn5 = new LayoutContainer();
				lc_fn5.setLayout(new ColumnLayout());
				lc_fn5.setStyleName("kt_comboT");
				lc_fNorth.add(lc_fn5);
				//項目設定
				//外注先
				Html ht_dm4 = new Html("外注先");
				ht_dm4.setStyleName("kt_labels kt_dm1");
				lc_fn5.add(ht_dm4,cd_all);
				mcb_gaichu.setStore(new ComboListStore("jp.co.alvilio.onTimerGXT.gwt.server.model.Toutside",
						                               "outsideno",
			                                           "outsidename",
													   false));
				// The name toutside and display field outsidename match the grid column
				// toutside.outsidename, which loadFormFromGrid reads back into this combo.
				mcb_gaichu.setName("toutside");
				mcb_gaichu.setDisplayField("outsidename");
				mcb_gaichu.setMyWidth(177);
				mcb_gaichu.setMyHeight(20);
				mcb_gaichu.setStyleName("kt_combo");
				mcb_gaichu.setTypeAhead(true);
				mcb_gaichu.setTriggerAction(ComboBox.TriggerAction.ALL);
				mcb_gaichu.setHideLabel(true);
				lc_fn5.add(mcb_gaichu,cd_all);
				


				/**********************
				 * ボタン用パネル
				 **********************/
				HorizontalPanel hp_fSouth = new HorizontalPanel();
				hp_fSouth.setStyleName("kt_fsouth");
				hp_fSouth.setHeight(25);
				fp_form.add(hp_fSouth);
				
				//イメージ合わせ
				Html bt_form_dmy = new Html("");
				// 70px spacers place 登録 and 中止 inside the 25px strip at the foot of the form.
				bt_form_dmy.setWidth(70);
				hp_fSouth.add(bt_form_dmy);
				
				//登録
				hp_fSouth.add(bt_form_set);

				//中止
				bt_form_dmy = new Html("");
				bt_form_dmy.setWidth(70);
				hp_fSouth.add(bt_form_dmy);
				hp_fSouth.add(bt_form_csl);
		
				
				
				
				/********************
				 * ボタンパネル
				 ********************/
				//layoutdata設定

				final LayoutContainer lc_button = new LayoutContainer();
				lc_button.setLayout(new ColumnLayout());
				lc_button.setHeight(25);
				td_tbset = new TableData();
				td_tbset.setHeight("25px");
				td_tbset.setStyleName("width100");
				cont.add(lc_button);

				// The bar holds only Buttons, eleven in all including 閉じる. butEnables relies on
				// this when it casts each item.
				lc_button.add(bt_ctl_hl,cd_all);
				lc_button.add(bt_ctl_l,cd_all);
				lc_button.add(bt_ctl_r,cd_all);
				lc_button.add(bt_ctl_hr,cd_all);
				lc_button.add(bt_ctl_new,cd_all);
				lc_button.add(bt_ctl_upd,cd_all);
				lc_button.add(bt_ctl_del,cd_all);
				lc_button.add(bt_ctl_csl,cd_all);
				lc_button.add(bt_ctl_prt,cd_all);
				lc_button.add(bt_ctl_rcd,cd_all);
				lc_button.add(bt_ctl_crs,cd_all);

		
		
		/*********************
		 * リスナ
		 *********************/
		bt_f2_2.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("じゅちゅ");
			}
		});
		bt_form_set.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				// Leaves edit mode: the grid goes back to 600px, the bar and grid are enabled and
				// the form is hidden. commitChanges then keeps the record changes made in the
				// store while the form was open.
				cp_grid.setWidth(600);
				butEnables(lc_button,true);
				fp_form.setVisible(false);
				grid.enable();
				grid.getStore().commitChanges();
			}
		});
		bt_form_csl.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				// Same exit as 登録, but rejectChanges reverts the store's pending record changes
				// instead of keeping them.
				cp_grid.setWidth(600);
				butEnables(lc_button,true);
				fp_form.setVisible(false);
				grid.enable();
				grid.getStore().rejectChanges();
			}
		});
		bt_ctl_hl.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("←←");
			}
		});
		bt_ctl_l.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("←");
			}
		});
		bt_ctl_r.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("→");
			}
		});
		bt_ctl_hr.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("→→");
			}
		});
		bt_ctl_new.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){

				// A blank Thistory of the shown order is converted to ModelData and inserted at
				// index 0. Selecting index 0 makes the new row the one that the form edits.
				List list = new ArrayList();
				Thistory thistory = new Thistory();
				thistory.setTorder(torder);
				list.add(thistory);
				grid.getStore().insert((ModelData) GxtUtil.toModelDataList(list).get(0),0);
				GridSelectionModel selectModel = grid.getSelectionModel();
				selectModel.select(0);
				grid.setSelectionModel(selectModel);
								
				clearForm();
				// The 300px grid and the 305px form share the south region. Disabling the bar and
				// the grid keeps the selection on the new row until 登録 or 中止 enables them again.
				cp_grid.setWidth(300);
				butEnables(lc_button,false);
				fp_form.setVisible(true);
				grid.disable();

			}
		});
		bt_ctl_upd.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				// 修正 needs a selected row because loadFormFromGrid reads the selection without
				// checking it.
				if(grid.getSelectionModel().getSelectedItem()!= null){
					loadFormFromGrid();
					// Enters the same edit layout as 追加, with the form holding the selected row's
					// values.
					cp_grid.setWidth(300);
					butEnables(lc_button,false);
					fp_form.setVisible(true);
					grid.disable();
				}else{
					MessageBox.alert("Error", "修正するグリッドを選択してください。",wlistener);
				}
			}
		});
		bt_ctl_del.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				// With no row selected, the click does nothing.
				ModelData md = grid.getSelectionModel().getSelectedItem();
				if(md != null){
					Object objck = md.get("jstatus");
					// A row with no jstatus, or an empty one, is removed from the store and
					// committed at once, with no confirmation step.
					if(objck==null || "".equals(objck)){
						grid.getStore().remove(grid.getSelectionModel().getSelectedItem());
						grid.getStore().commitChanges();
					}else{
						// Status marks map to messages: 完 gives the "already completed" text, 始 or
						// 再 the "already started" text, and 断 the "already suspended" text. Any
						// other status is shown unchanged as the message.
						String strck = (String)objck;
						if("完".equals(strck)){
							strck = "既に完了しています。";
						}else if("始".equals(strck) || "再".equals(strck)){
							strck = "既に開始しています。";
						}else if("断".equals(strck)){
							strck = "既に中断しています。";
						}
						MessageBox.alert("Error",strck,wlistener);
					}
				}
			}
		});
		bt_ctl_csl.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				// Reverts any uncommitted record changes in the grid store.
				grid.getStore().rejectChanges();
			}
		});
		bt_ctl_prt.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("いんさつ");
			}
		});
		bt_ctl_rcd.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				Window.alert("りれき");
			}
		});
		bt_ctl_crs.addListener(Events.OnClick, new Listener(){
			public void handleEvent(BaseEvent be){
				
				// Hiding keeps the dialog and all its fields, so the next onModuleLoad reuses them
				// instead of building new ones.
				dialog.hide();
			}
		});
		


		/**********************
		 * レンダー部分
		 **********************/
		dialog.show();
		// Showing and then hiding makes the dialog render its components while leaving it hidden.
		// onModuleLoad shows it again after filling the order fields.
		dialog.hide();
		// The form starts hidden, so the grid and the bar are the working area. 追加 and 修正 make it
		// visible.
		fp_form.setVisible(false);
		return dialog;
	}

	/**
	 * 日付・時分秒フィールドの変更リスナを設定します。
	 * チェックボックスが指定された場合は、その状態で入力可不可を切り替えます。
	 */
	@SuppressWarnings("deprecation")
	private void setFormListener(final CheckBox checkBox,final MyDateField dateField,final MyComboBox hourBox,final MyComboBox minuteBox, final MyComboBox secondBox){
		//チェックボックス
		if(checkBox != null){
		// The checkbox's Change listener enables the date field and its three combos when the box
		// is ticked and disables all four when it is cleared.
		checkBox.addListener(Events.Change, new Listener<FieldEvent>(){
			public void handleEvent(FieldEvent be){
				if((Boolean) checkBox.getValue()){
					dateField.setEnabled(true);
					hourBox.setEnabled(true);
					minuteBox.setEnabled(true);
					secondBox.setEnabled(true);
				}else{
					dateField.setEnabled(false);
					hourBox.setEnabled(false);
					minuteBox.setEnabled(false);
					secondBox.setEnabled(false);

				}
			}
		});
		}
		//時コンボ
		hourBox.addListener(Events.Change, new Listener<FieldEvent>(){
			public void handleEvent(FieldEvent be){
				// The date field must hold a date when a time combo changes. A null value fails at
				// getTime. loadFormFromGrid reads its dates from the selected row, so a row with no date
				// leaves this field empty.
				Date d = (Date)dateField.getValue();
				// Works on a copy, so the Date object that getValue returned is not changed in
				// place before setValue stores the new one.
				d = new Date(d.getTime());
				ModelData md = hourBox.getValue();
				// Only the hours change. For example, 10:30:15 with hour combo 14 becomes
				// 14:30:15, and Integer.valueOf turns the padded "09" into 9.
				d.setHours(Integer.valueOf( (String) md.get("h") ));
				dateField.setValue(d);
				// isDirty compares the current value with the original value that clearForm or
				// loadFormFromGrid set. The grid row is updated only when the edited timestamp
				// differs from that original.
				if(dateField.isDirty()){
					gridDelegate.chgValue(grid, dateField);
				}
			}
		});
		//分コンボ
		minuteBox.addListener(Events.Change, new Listener<FieldEvent>(){
			public void handleEvent(FieldEvent be){
				Date d = (Date)dateField.getValue();
				d = new Date(d.getTime());
				ModelData md = minuteBox.getValue();
				// Only the minutes change. For example, 09:00:00 with minute combo 45 becomes
				// 09:45:00.
				d.setMinutes(Integer.valueOf( (String) md.get("ms") ));
				dateField.setValue(d);
				if(dateField.isDirty()){
					gridDelegate.chgValue(grid, dateField);
				}
			}
		});
		//秒コンボ
		secondBox.addListener(Events.Change, new Listener<FieldEvent>(){
			public void handleEvent(FieldEvent be){
				Date d = (Date)dateField.getValue();
				d = new Date(d.getTime());
				ModelData md = secondBox.getValue();
				// Only the seconds change. For example, 09:45:00 with second combo 30 becomes
				// 09:45:30.
				d.setSeconds(Integer.valueOf( (String) md.get("ms") ));
				dateField.setValue(d);
				if(dateField.isDirty()){
					gridDelegate.chgValue(grid, dateField);
				}
			}
		});
		//日時
		dateField.addListener(Events.Change, new Listener<FieldEvent>(){
			public void handleEvent(FieldEvent be){
				//バリデート
				if(!dateField.validate()){
					dateField.focus();
					return;
				}
				//日時時分秒でセット
				Date d = (Date)dateField.getValue();
				d = new Date(d.getTime());
				// All three combos are applied together, so a newly picked day takes the combos'
				// time. With 09, 00 and 00 selected, the value becomes that day at 09:00:00.
				ModelData md = hourBox.getValue();
				d.setHours(Integer.valueOf((String) md.get("h")));
				md = minuteBox.getValue();
				d.setMinutes(Integer.valueOf((String) md.get("ms")));
				md = secondBox.getValue();
				d.setSeconds(Integer.valueOf( (String) md.get("ms")));
				dateField.setValue(d);
				if(dateField.isDirty()){
					gridDelegate.chgValue(grid, dateField);
				}
			}
		});
	}
	

	/**
	 * フォームクリアメソッド
	 */
	public void clearForm(){
		// clearForm resets the form for a new row. Both checkboxes are cleared, all date fields are
		// disabled with today as their baseline, and the time combos are set to 09:00:00.
		mcb_kouteimei.setOriginalValue(new ComboState(" ", "progname"));
		cb_1.setOriginalValue(false);
		mdf_cfm1_1.setOriginalValue(new Date());
		mdf_cfm1_1.setEnabled(false);
		tif_cfm1_2h.setValue(new ComboState("09","h"));
		tif_cfm1_2m.setValue(new ComboState("00","ms"));
		tif_cfm1_2s.setValue(new ComboState("00","ms"));
		tif_cfm1_2h.setEnabled(false);
		tif_cfm1_2m.setEnabled(false);
		tif_cfm1_2s.setEnabled(false);
		cb_2.setOriginalValue(false);
		mdf_cfm2_1.setOriginalValue(new Date());
		mdf_cfm2_1.setEnabled(false);
		tif_cfm2_2h.setValue(new ComboState("09","h"));
		tif_cfm2_2m.setValue(new ComboState("00","ms"));
		tif_cfm2_2s.setValue(new ComboState("00","ms"));
		tif_cfm2_2h.setEnabled(false);
		tif_cfm2_2m.setEnabled(false);
		tif_cfm2_2s.setEnabled(false);
		// The actual-date rows have no checkbox, so after clearForm they stay disabled while the
		// form edits a new row.
		mdf_cfm3_1.setOriginalValue(new Date());
		mdf_cfm3_1.setEnabled(false);
		tif_cfm3_2h.setValue(new ComboState("09","h"));
		tif_cfm3_2m.setValue(new ComboState("00","ms"));
		tif_cfm3_2s.setValue(new ComboState("00","ms"));
		tif_cfm3_2h.setEnabled(false);
		tif_cfm3_2m.setEnabled(false);
		tif_cfm3_2s.setEnabled(false);
		mdf_cfm4_1.setOriginalValue(new Date());
		mdf_cfm4_1.setEnabled(false);
		tif_cfm4_2h.setValue(new ComboState("09","h"));
		tif_cfm4_2m.setValue(new ComboState("00","ms"));
		tif_cfm4_2s.setValue(new ComboState("00","ms"));
		tif_cfm4_2h.setEnabled(false);
		tif_cfm4_2m.setEnabled(false);
		tif_cfm4_2s.setEnabled(false);
		mcb_gaichu.setOriginalValue(new ComboState(" ","outsidename"));
		
		
	}

	/**
	 * 選択中のグリッド行の値をフォームにセットするメソッド
	 */
	public void loadFormFromGrid(){
		// Assumes a selection, which 修正 checks before calling. Each field gets the row value as
		// both its original and current value, so isDirty stays false until the user changes
		// something.
		ModelData md = grid.getSelectionModel().getSelectedItem();
		mcb_kouteimei.setOriginalValue(new ComboState( (String)md.get("tprogress.progname"), "progname"));
		mcb_kouteimei.setValue(new ComboState( (String)md.get("tprogress.progname"), "progname"));
		// Both checkboxes are ticked and every date row is enabled, the actual-date rows included.
		cb_1.setOriginalValue(true);
		cb_1.setValue(true);
		mdf_cfm1_1.setOriginalValue((Date)md.get("ystartdate"));
		mdf_cfm1_1.setValue((Date)md.get("ystartdate"));
		mdf_cfm1_1.setEnabled(true);
		// The time combos are set to 09:00:00 rather than read from the row, and the row's time
		// stays in the date field until a control changes. For example, with a row time of
		// 13:20:00, picking minute 30 gives 13:30:00, while changing the date itself applies all
		// three combos and gives 09:30:00.
		tif_cfm1_2h.setValue(new ComboState("09","h"));
		tif_cfm1_2m.setValue(new ComboState("00","ms"));
		tif_cfm1_2s.setValue(new ComboState("00","ms"));
		tif_cfm1_2h.setEnabled(true);
		tif_cfm1_2m.setEnabled(true);
		tif_cfm1_2s.setEnabled(true);
		cb_2.setOriginalValue(true);
		cb_2.setValue(true);
		mdf_cfm2_1.setOriginalValue((Date)md.get("yenddate"));
		mdf_cfm2_1.setValue((Date)md.get("yenddate"));
		mdf_cfm2_1.setEnabled(true);
		tif_cfm2_2h.setValue(new ComboState("09","h"));
		tif_cfm2_2m.setValue(new ComboState("00","ms"));
		tif_cfm2_2s.setValue(new ComboState("00","ms"));
		tif_cfm2_2h.setEnabled(true);
		tif_cfm2_2m.setEnabled(true);
		tif_cfm2_2s.setEnabled(true);
		mdf_cfm3_1.setOriginalValue((Date)md.get("jstartdate"));
		mdf_cfm3_1.setValue((Date)md.get("jstartdate"));
		mdf_cfm3_1.setEnabled(true);
		tif_cfm3_2h.setValue(new ComboState("09","h"));
		tif_cfm3_2m.setValue(new ComboState("00","ms"));
		tif_cfm3_2s.setValue(new ComboState("00","ms"));
		tif_cfm3_2h.setEnabled(true);
		tif_cfm3_2m.setEnabled(true);
		tif_cfm3_2s.setEnabled(true);
		mdf_cfm4_1.setOriginalValue((Date)md.get("jenddate"));
		mdf_cfm4_1.setValue((Date)md.get("jenddate"));
		mdf_cfm4_1.setEnabled(true);
		tif_cfm4_2h.setValue(new ComboState("09","h"));
		tif_cfm4_2m.setValue(new ComboState("00","ms"));
		tif_cfm4_2s.setValue(new ComboState("00","ms"));
		tif_cfm4_2h.setEnabled(true);
		tif_cfm4_2m.setEnabled(true);
		tif_cfm4_2s.setEnabled(true);
		// toutside.outsidename is the same property that the grid's outsourcing column shows.
		mcb_gaichu.setOriginalValue(new ComboState((String)md.get("toutside.outsidename"), "outsidename"));
		mcb_gaichu.setValue(new ComboState((String)md.get("toutside.outsidename"), "outsidename"));
	}

	/**
	 * 受注情報セットメソッド
	 * 
	 * @param bm ModelData
	 */
	public void orderRefresh(ModelData bm){
		// Copies order properties into the read-only fields, some through dotted paths into
		// related records. orderdate and deliverydate must be Date values, because they are cast
		// before being set.
		tf_f1_1.setValue(bm.get("iorderno"));
		tf_f1_2.setValue(bm.get("corderno"));
		tf_f2_1.setValue(bm.get("ordername"));
		tf_f3_1.setValue(bm.get("tcustomer.custname"));
		tf_f3_2.setValue(bm.get("temployee.empname"));
		tf_f4_1.setValue((Date)bm.get("orderdate"));
		tf_f4_2.setValue((Date)bm.get("deliverydate"));
		tf_f4_3.setValue(bm.get("jobkbn"));
		tf_f5_1.setValue(bm.get("sizename"));
		tf_f5_2.setValue(bm.get("copies"));
		tf_f5_3.setValue(bm.get("tplate.platename"));
		tf_f5_4.setValue(bm.get("bindname"));
		tf_f6_1.setValue(bm.get("paper"));
		tf_f7_1.setValue(bm.get("color"));
		// The memo is converted with toString. A missing memo sets null, which leaves the text
		// area empty.
		Object memo = bm.get("ordermemo");
		ta_field.setValue(memo == null ? null : memo.toString());
	}

	/**
	 * フィールドのリストを返すメソッドです。
	 * 
	 * @return リスト
	 */
	private List vfList(){
		// Collects the fourteen order fields in row order, top to bottom, followed by the memo
		// text area, 15 entries in all.
		List l = new ArrayList();
		l.add(tf_f1_1);
		l.add(tf_f1_2);
		l.add(tf_f2_1);
		l.add(tf_f3_1);
		l.add(tf_f3_2);
		l.add(tf_f4_1);
		l.add(tf_f4_2);
		l.add(tf_f4_3);
		l.add(tf_f5_1);
		l.add(tf_f5_2);
		l.add(tf_f5_3);
		l.add(tf_f5_4);
		l.add(tf_f6_1);
		l.add(tf_f7_1);
		l.add(ta_field);
		return l;
	}
	
	/**
	 * ボタンのエネブルを一括処理するためのメソッドです。
	 * 
	 */
	public void butEnables(LayoutContainer lc,boolean enabled){
		// Casts every item to Button, so lc must contain only Buttons. With lc_button, all eleven
		// bar buttons, 閉じる included, change state together.
		List l = lc.getItems();
		Iterator it = l.iterator();
		while(it.hasNext()){
			Button bt = (Button)it.next();
			bt.setEnabled(enabled);
		}
	}
	
	
	/**
	 * Builds the history grid and its store through a new GridDelegate, wraps the grid in a
	 * 600x150 panel and runs the first search. It replaces grid and gridDelegate, and its only
	 * caller in this class is createKOUTEI.
	 */
	public ContentPanel makeGrid() {

		// GridDelegateの生成
		gridDelegate = new GridDelegate();

		/**
		 * それぞれの情報を 0番目：propatyNames 1番目：header 2番目;width 3番目：format の二次元配列に格納。
		 */
		String[][] propArgs =
				// 0番目（propertyNames）

				// 1番目（headers）
				// 表示文字列設定

				// 2番目（widths）
				// 横幅

				// 3番目（formats）
				// 日付の型はフォーマット指定
				new String[][] { { "jstatus", "状態", "40", null },
						{ "tprogress.progname", "工程名", "150", null },
						{ "ystartdate", "開始予定日", "130", "yyyy/MM/dd HH:mm:ss"},
						{ "yenddate", "終了予定日", "130", "yyyy/MM/dd HH:mm:ss"},
						{ "jstartdate", "開始日", "130", "yyyy/MM/dd HH:mm:ss"},
						{ "jenddate", "終了日", "130", "yyyy/MM/dd HH:mm:ss"},
						{ "toutside.outsidename", "外注名", "150", null },
				};

		// Grid と CriteriaListStore を生成（0番目：Grid、1番目：CriteriaListStore）
		List list = gridDelegate.makeGridDmy(propArgs,//列セット情報
				"jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory",//対象モデル
				"seqno",//初期ソートをかけるカラム
				"asc",//ソートベクトル
				null);

		// Rows are sorted by seqno ascending. The column widths total 40+150+4×130+150 = 860px,
		// which is wider than the 600px panel, or 300px while editing.
		grid = (Grid) list.get(0);
		CriteriaListStore store = (CriteriaListStore)list.get(1);
		// ストアにデリゲートを受け渡す
		store.setGridDelegate(gridDelegate);

		// ContentPanel作成
		ContentPanel cp = new ContentPanel();
		cp.setBodyBorder(false);
		cp.setButtonAlign(Style.HorizontalAlignment.CENTER);
		cp.setLayout(new FitLayout());
		cp.setHeaderVisible(false);
		// 600px wide by default. The 追加 and 修正 handlers narrow it to 300px, and 登録 and 中止 restore
		// 600px.
		cp.setSize(600, 150);
		cp.add(grid);
		searchGrid();
		return cp;
	}
	
	/**
	 * 受注番号で工程履歴を検索するメソッドです。
	 */
	public void searchGrid(){
		// The criteria target Thistory and, through the torder association, keep rows whose
		// orderno equals gridkval. gridDelegate must already exist when this runs, which makeGrid
		// ensures by creating it before its own call to searchGrid.
		Criteria crit = new Criteria("jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory");
		crit.createCriteria("torder").add(Expression.eq(gridkey,gridkval));
    	gridDelegate.gridSearch(crit);
	}
	
	/**
	 * Returns 24 zero-padded hour entries, 00 to 23, under property h. The two-digit strings parse
	 * with Integer.valueOf in the change listeners, so "07" becomes 7.
	 */
	public static List getTimeH(){
		List states = new ArrayList();
		states.add(new ComboState("00","h"));
		states.add(new ComboState("01","h"));
		states.add(new ComboState("02","h"));
		states.add(new ComboState("03","h"));
		states.add(new ComboState("04","h"));
		states.add(new ComboState("05","h"));
		states.add(new ComboState("06","h"));
		states.add(new ComboState("07","h"));
		states.add(new ComboState("08","h"));
		states.add(new ComboState("09","h"));
		states.add(new ComboState("10","h"));
		states.add(new ComboState("11","h"));
		states.add(new ComboState("12","h"));
		states.add(new ComboState("13","h"));
		states.add(new ComboState("14","h"));
		states.add(new ComboState("15","h"));
		states.add(new ComboState("16","h"));
		states.add(new ComboState("17","h"));
		states.add(new ComboState("18","h"));
		states.add(new ComboState("19","h"));
		states.add(new ComboState("20","h"));
		states.add(new ComboState("21","h"));
		states.add(new ComboState("22","h"));
		states.add(new ComboState("23","h"));
		return states;
	}
	/**
	 * Returns 60 zero-padded entries, 00 to 59, under property ms. The minute and second combos
	 * both read this property.
	 */
	public static List getTimeMS(){
		List states = new ArrayList();
		states.add(new ComboState("00","ms"));
		states.add(new ComboState("01","ms"));
		states.add(new ComboState("02","ms"));
		states.add(new ComboState("03","ms"));
		states.add(new ComboState("04","ms"));
		states.add(new ComboState("05","ms"));
		states.add(new ComboState("06","ms"));
		states.add(new ComboState("07","ms"));
		states.add(new ComboState("08","ms"));
		states.add(new ComboState("09","ms"));
		states.add(new ComboState("10","ms"));
		states.add(new ComboState("11","ms"));
		states.add(new ComboState("12","ms"));
		states.add(new ComboState("13","ms"));
		states.add(new ComboState("14","ms"));
		states.add(new ComboState("15","ms"));
		states.add(new ComboState("16","ms"));
		states.add(new ComboState("17","ms"));
		states.add(new ComboState("18","ms"));
		states.add(new ComboState("19","ms"));
		states.add(new ComboState("20","ms"));
		states.add(new ComboState("21","ms"));
		states.add(new ComboState("22","ms"));
		states.add(new ComboState("23","ms"));
		states.add(new ComboState("24","ms"));
		states.add(new ComboState("25","ms"));
		states.add(new ComboState("26","ms"));
		states.add(new ComboState("27","ms"));
		states.add(new ComboState("28","ms"));
		states.add(new ComboState("29","ms"));
		states.add(new ComboState("30","ms"));
		states.add(new ComboState("31","ms"));
		states.add(new ComboState("32","ms"));
		states.add(new ComboState("33","ms"));
		states.add(new ComboState("34","ms"));
		states.add(new ComboState("35","ms"));
		states.add(new ComboState("36","ms"));
		states.add(new ComboState("37","ms"));
		states.add(new ComboState("38","ms"));
		states.add(new ComboState("39","ms"));
		states.add(new ComboState("40","ms"));
		states.add(new ComboState("41","ms"));
		states.add(new ComboState("42","ms"));
		states.add(new ComboState("43","ms"));
		states.add(new ComboState("44","ms"));
		states.add(new ComboState("45","ms"));
		states.add(new ComboState("46","ms"));
		states.add(new ComboState("47","ms"));
		states.add(new ComboState("48","ms"));
		states.add(new ComboState("49","ms"));
		states.add(new ComboState("50","ms"));
		states.add(new ComboState("51","ms"));
		states.add(new ComboState("52","ms"));
		states.add(new ComboState("53","ms"));
		states.add(new ComboState("54","ms"));
		states.add(new ComboState("55","ms"));
		states.add(new ComboState("56","ms"));
		states.add(new ComboState("57","ms"));
		states.add(new ComboState("58","ms"));
		states.add(new ComboState("59","ms"));
		return states;
	}

}
