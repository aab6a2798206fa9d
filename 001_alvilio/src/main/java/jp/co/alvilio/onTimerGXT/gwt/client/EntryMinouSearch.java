/*
 * A search screen, shown inside a dialog, that lists history records either by undelivered order
 * or by process, filtered by optional conditions. init builds the whole widget tree once:
 * checkboxes in the left column show or hide matching inputs in the next column, the display radio
 * group swaps which grid fills gridAreaHp, and the search button turns the checked inputs into a
 * Criteria passed to that grid's GridDelegate. The operation buttons start disabled and are
 * enabled after a search. The process-details button reads the selected row of whichever grid the
 * radio group names.
 */
package jp.co.alvilio.onTimerGXT.gwt.client;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.data.ModelData;
import com.extjs.gxt.ui.client.event.BaseEvent;
import com.extjs.gxt.ui.client.event.ButtonEvent;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.FieldEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.SelectionListener;
import com.extjs.gxt.ui.client.event.WindowEvent;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.HorizontalPanel;
import com.extjs.gxt.ui.client.widget.Html;
import com.extjs.gxt.ui.client.widget.MessageBox;
import com.extjs.gxt.ui.client.widget.Text;
import com.extjs.gxt.ui.client.widget.VerticalPanel;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.extjs.gxt.ui.client.widget.form.CheckBox;
import com.extjs.gxt.ui.client.widget.form.ComboBox;
import com.extjs.gxt.ui.client.widget.form.DateField;
import com.extjs.gxt.ui.client.widget.form.DateTimePropertyEditor;
import com.extjs.gxt.ui.client.widget.form.Radio;
import com.extjs.gxt.ui.client.widget.form.RadioGroup;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.layout.FitLayout;
import com.google.gwt.i18n.client.DateTimeFormat;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.Expression;
import jp.co.alvilio.onTimerGXT.gwt.client.common.ComboListStore;
import jp.co.alvilio.onTimerGXT.gwt.client.common.ComboState;
import jp.co.alvilio.onTimerGXT.gwt.client.common.CriteriaListStore;
import jp.co.alvilio.onTimerGXT.gwt.client.common.GridDelegate;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Tcustomer;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Temployee;
import jp.co.alvilio.onTimerGXT.gwt.client.model.Tprogress;

public class EntryMinouSearch {

  /**
   * Builds the dialog only on the first call and reuses it afterwards, so init and its listeners
   * are wired once per instance while show and Entry.makeTab run on every call. endBtn is passed
   * to makeTab; it already exists as a field before init runs.
   */
  public void onModuleLoad() {
	if (dialog == null) {
	  dialog = new Dialog();
	  dialog.setSize("640", "450");
	  dialog.setClosable(false);
	  dialog.setButtons("");
	  dialog.setResizable(true);
	  dialog.setHeading("未納作業一覧");
	  dialog.setPagePosition(0, 0);
	  dialog.add(init());
	}
	dialog.show();
	Entry.makeTab("未納作業一覧", dialog, endBtn);
  }
  
  /**
   * Stays null until onModuleLoad first runs; the null check there is what makes the build happen
   * only once.
   */
  private Dialog dialog;
  
  /**
   * Combo values are read by the search button as ComboState objects whose getOM gives the model
   * record (Tcustomer, Temployee or Tprogress).
   */
  private ComboBox custNameCmb = new ComboBox();
  private ComboBox empNameCmb = new ComboBox();
  private ComboBox progNameCmb = new ComboBox();
  
  /**
   * Range ends for the order and delivery date conditions; each pair sits in orderDateHp or
   * delivDateHp next to its own enabling checkbox.
   */
  private DateField orderDate1 = new DateField();
  private DateField orderDate2 = new DateField();
  private DateField delivDate1 = new DateField();
  private DateField delivDate2 = new DateField();
  
  /**
   * The search loop finds each of these six condition checkboxes by box label, so a label here
   * must match the strings tested in the listeners exactly.
   */
  private CheckBox custNameChk = new CheckBox();
  private CheckBox empNameChk = new CheckBox();
  private CheckBox orderDateChk = new CheckBox();
  private CheckBox delivDateChk = new CheckBox();
  private CheckBox paperChk = new CheckBox();
  private CheckBox sizeBlkChk = new CheckBox();
  /**
   * Per-end switches for the date ranges; the delivery condition is used only when both
   * delivDateChk1 and delivDateChk2 are checked.
   */
  private CheckBox orderDateChk1 = new CheckBox();
  private CheckBox orderDateChk2 = new CheckBox();
  private CheckBox delivDateChk1 = new CheckBox();
  private CheckBox delivDateChk2 = new CheckBox();
  
  /**
   * The label of the selected radio in radioGroup decides the mode for the search button, the grid
   * swap and the process-details button.
   */
  private RadioGroup radioGroup = new RadioGroup("DispChange");
  private RadioGroup paperRdoGroup = new RadioGroup("Paper");
  private RadioGroup sizeRdoGroup = new RadioGroup("Size");
  
  /**
   * Replaced in init by the panel from setStateBtn, so the radio listener, which reads this field
   * when clicked, adds the state buttons rather than this empty panel.
   */
  private VerticalPanel stateVp = new VerticalPanel();
  private VerticalPanel srchLeftVp1 = new VerticalPanel();
  private VerticalPanel srchLeftVp2 = new VerticalPanel();
  private HorizontalPanel gridAreaHp = new HorizontalPanel();
  
  private HorizontalPanel orderDateHp = new HorizontalPanel(); 
  private HorizontalPanel delivDateHp = new HorizontalPanel();
  private HorizontalPanel progNameHp = new HorizontalPanel();
  
  /**
   * These eight buttons and endBtn share one listener from setOperateBtn, which branches on their
   * text, so renaming a button's text changes which branch runs.
   */
  private Button headRecBtn = new Button("<<");
  private Button backRecBtn = new Button("<");
  private Button nextRecBtn = new Button(">");
  private Button lastRecBtn = new Button(">>");
  private Button updOrderBtn = new Button("受注修正...");
  private Button kouteiBtn = new Button("工程詳細...");
  private Button printBtn = new Button("印刷...");
  private Button logBtn = new Button("履歴...");
  private Button endBtn = new Button("終了");
  
  /**
   * One delegate per grid; gridSearch on a delegate feeds the grid made through that same
   * delegate.
   */
  private GridDelegate progGridDelegate = new GridDelegate();
  private GridDelegate delivGridDelegate = new GridDelegate();
  
  /**
   * Reassigned each time makeDelivGrid or makeProgGrid runs, so these always point at the latest
   * grid built.
   */
  private Grid delivGrid;
  private Grid progGrid;

  private KouteiDetails kouteiDetails = new KouteiDetails();
 
  
  /**
   * Builds and returns the screen's root panel; the search panel, the new-order panel, the grid
   * area and the operation row are added in that top-to-bottom, left-to-right order.
   */
  public VerticalPanel init(){
		
	VerticalPanel mainVp =  new VerticalPanel();//最上位のパネル
	mainVp.setStyleName("EMS_content");
	
	HorizontalPanel menuHp = new HorizontalPanel();//TOP部分
	menuHp.setHeight(192);
	mainVp.add(menuHp);
	
	/**
	 * 検索部分のパネル
	 */
	VerticalPanel srchVp = new VerticalPanel();
	srchVp.setStyleName("EMS_srchPanel");
	srchVp.setBorders(true);
	srchVp.add(new Html("検索条件"));
	menuHp.add(srchVp);
		
	HorizontalPanel radioHp = new HorizontalPanel();
	radioHp.setWidth(486);
	radioHp.setHeight(20);
	srchVp.add(radioHp);
		
	HorizontalPanel srchHp = new HorizontalPanel();
	srchHp.setWidth(490);
	srchHp.setHeight(142);
	srchVp.add(srchHp);
	
	// The 330 width holds the checkbox column and the input column side by side; with the 156-wide
	// right column it fills the 486 width of radioHp.
	HorizontalPanel srchVp_left = new HorizontalPanel();
	srchVp_left.setWidth(330);
	srchVp_left.setHeight(142);
	srchHp.add(srchVp_left);
	
	srchLeftVp1.setStyleName("EMS_checkBox");
	srchLeftVp2.setStyleName("EMS_comboBox");
	
	srchVp_left.add(srchLeftVp1);
	srchVp_left.add(srchLeftVp2);
		
	VerticalPanel srchVp_right = new VerticalPanel();
	srchVp_right.setWidth(156);
	srchVp_right.setHeight(100);
	// progNameHp is placed above the search button, which is added to this column further down.
	srchVp_right.add(progNameHp);

	srchHp.add(srchVp_right);
	
	/**
	 * 新規受注・納品パネル部分
	 */
	VerticalPanel new_delivVp = new VerticalPanel();
	new_delivVp.setHeight(150);
	menuHp.add(new_delivVp);
	
	/**
	 * グリッド部分
	 */
	gridAreaHp.setWidth(200);
	gridAreaHp.setHeight(190);
	gridAreaHp.setLayoutOnChange(true);
	// The undelivered grid is shown first because dispRadio1 starts selected.
	gridAreaHp.add(makeDelivGrid());//デフォルトで未納作業一覧をロードする
	mainVp.add(gridAreaHp);
		
	
	/**
	 * 「未納作業一覧」ラジオボタン + 「工程別作業一覧」ラジオボタン
	 */
	Radio dispRadio1 = new Radio();
	dispRadio1.setBoxLabel("未納作業一覧");
	// A width of 330 puts the second radio's label over the right-hand column, since 330 is the
	// width of the left search area.
	dispRadio1.setWidth(330);
	dispRadio1.setValue(true);
	
	Radio dispRadio2 = new Radio();
	dispRadio2.setBoxLabel("工程別作業一覧");

	radioGroup.add(dispRadio1);
	radioGroup.add(dispRadio2);
	radioHp.add(radioGroup); 
	
	// Registered for OnClick on both radios; it branches on the clicked radio's label, not on the
	// group value.
	Listener radioListener = new Listener(){
	  public void handleEvent(BaseEvent be){
		FieldEvent fe = (FieldEvent)be;
		Radio rdo = (Radio)fe.boxComponent;
		String opr = rdo.getBoxLabel();
		if(opr.equals("未納作業一覧")){
		  srchLeftVp1.setEnabled(true);
		  srchLeftVp2.setVisible(true);
		  progNameHp.setEnabled(false);
		  progNameCmb.setVisible(false);
		  // removeAll then add builds a fresh grid on every switch, so rows and selection from the
		  // previous grid are not kept.
		  gridAreaHp.removeAll();
		  gridAreaHp.add(makeDelivGrid());
		}else if(opr.equals("工程別作業一覧")){
		  srchLeftVp1.setEnabled(false);
		  srchLeftVp2.setVisible(false);
		  progNameHp.setEnabled(true);
		  progNameCmb.setVisible(true);
		  gridAreaHp.removeAll();
		  gridAreaHp.add(makeProgGrid());
		  // stateVp holds the start, pause, resume and complete buttons and appears only in the
		  // process view.
		  gridAreaHp.add(stateVp);
		}
	  }
	};
	dispRadio1.addListener(Events.OnClick, radioListener);
	dispRadio2.addListener(Events.OnClick, radioListener);

	/**
	 * チェックボックスの表示・非表示
	 */
	Listener<FieldEvent> chkBoxListener = new Listener<FieldEvent>(){
	  public void handleEvent(FieldEvent be){
		CheckBox cb = (CheckBox)be.boxComponent;
		String label = cb.getBoxLabel();
		boolean flg = (Boolean)cb.getValue();
		
		if(label.equals("顧客名")){
		  custNameCmb.setVisible(flg);
		}else if(label.equals("営業担当者名")){
		  empNameCmb.setVisible(flg);
		}else if(label.equals("受注日")){
		  orderDateHp.setVisible(flg);
		}else if(label.equals("納品予定日")){
		  delivDateHp.setVisible(flg);
		}else if(label.equals("紙手配")){
		  paperRdoGroup.setVisible(flg);
		}else if(label.equals("区分")){
		  sizeRdoGroup.setVisible(flg);
		}
	  }
	};
	
	custNameChk.setBoxLabel("顧客名");
	custNameChk.addListener(Events.OnClick, chkBoxListener);
	// Each ComboListStore is given a server model class name and the property used for display and
	// value, here custname.
	custNameCmb.setStore(new ComboListStore("jp.co.alvilio.onTimerGXT.gwt.server.model.Tcustomer", "custname", "custname"));
	custNameCmb.setEmptyText("");
	custNameCmb.setDisplayField("custname");
	custNameCmb.setWidth(117);
	custNameCmb.setName("顧客名");
	// TriggerAction.ALL with editing off makes the combo list every entry on trigger, so the user
	// can only pick an existing name.
	custNameCmb.setTriggerAction(ComboBox.TriggerAction.ALL);
	custNameCmb.setEditable(false);
	custNameCmb.setVisible(false);
	srchLeftVp1.add(custNameChk);
	srchLeftVp2.add(custNameCmb);
	
	empNameChk.setBoxLabel("営業担当者名");
	empNameChk.addListener(Events.OnClick, chkBoxListener);
	empNameCmb.setStore(new ComboListStore("jp.co.alvilio.onTimerGXT.gwt.server.model.Temployee", "empname", "empname"));
	empNameCmb.setEmptyText("");
	empNameCmb.setDisplayField("empname");
	empNameCmb.setWidth(117);
	empNameCmb.setTriggerAction(ComboBox.TriggerAction.ALL);
	empNameCmb.setEditable(false);
	empNameCmb.setVisible(false);
	srchLeftVp1.add(empNameChk);
	srchLeftVp2.add(empNameCmb);
	
	orderDateChk.setBoxLabel("受注日");
	orderDateChk.addListener(Events.OnClick, chkBoxListener);
	orderDate1.setWidth(90);
	orderDate2.setWidth(90);
	// Both ends start at the current date, so ticking a range shows today to today until changed.
	orderDate1.setValue(new Date());
	orderDate2.setValue(new Date());
	@SuppressWarnings("unchecked")
	DateTimePropertyEditor ptpeCap = (DateTimePropertyEditor) orderDate1.getPropertyEditor();
	ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd"));
	ptpeCap = (DateTimePropertyEditor) orderDate2.getPropertyEditor();
	ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd"));
	orderDateHp.add(orderDateChk1);
	orderDateHp.add(orderDate1);
	orderDateHp.add(new Html("～"));
	orderDateHp.add(orderDateChk2);
	orderDateHp.add(orderDate2);
	// Hidden until orderDateChk is ticked; the checkbox listener toggles the whole row, including
	// its end checkboxes.
	orderDateHp.setVisible(false);
	srchLeftVp1.add(orderDateChk);
	srchLeftVp2.add(orderDateHp);
	
	delivDateChk.setBoxLabel("納品予定日");
	delivDateChk.addListener(Events.OnClick, chkBoxListener);
	delivDate1.setWidth(90);
	delivDate2.setWidth(90);
	delivDate1.setValue(new Date());
	delivDate2.setValue(new Date());
	ptpeCap = (DateTimePropertyEditor) delivDate1.getPropertyEditor();
	ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd"));
	ptpeCap = (DateTimePropertyEditor) delivDate2.getPropertyEditor();
	ptpeCap.setFormat(DateTimeFormat.getFormat("yyyy/MM/dd"));
	delivDateHp.add(delivDateChk1);
	delivDateHp.add(delivDate1);
	delivDateHp.add(new Html("～"));
	delivDateHp.add(delivDateChk2);
	delivDateHp.add(delivDate2);
	delivDateHp.setVisible(false);
	srchLeftVp1.add(delivDateChk);
	srchLeftVp2.add(delivDateHp);
	
	paperChk.setBoxLabel("紙手配");
	paperChk.addListener(Events.OnClick, chkBoxListener);
	Radio paperRadio1 = new Radio();
	Radio paperRadio2 = new Radio();
	paperRadio1.setWidth(100);
	// Selecting the first radio of each group keeps getValue non-null, which the search relies on
	// when it reads the box label.
	paperRadio1.setValue(true);
	paperRadio1.setBoxLabel("未手配");
	paperRadio2.setBoxLabel("手配済");
	paperRdoGroup.add(paperRadio1);
	paperRdoGroup.add(paperRadio2);
	paperRdoGroup.setVisible(false);
	srchLeftVp1.add(paperChk);
	srchLeftVp2.add(paperRdoGroup);
	
	sizeBlkChk.setBoxLabel("区分");
	sizeBlkChk.addListener(Events.OnClick, chkBoxListener);
	Radio sizeBlkRadio1 = new Radio();
	Radio sizeBlkRadio2 = new Radio();
	sizeBlkRadio1.setWidth(100);
	sizeBlkRadio1.setValue(true);
	sizeBlkRadio1.setBoxLabel("大物");
	sizeBlkRadio2.setBoxLabel("小物");
	sizeRdoGroup.add(sizeBlkRadio1);
	sizeRdoGroup.add(sizeBlkRadio2);
	sizeRdoGroup.setVisible(false);
	srchLeftVp1.add(sizeBlkChk);
	srchLeftVp2.add(sizeRdoGroup);
	
	progNameHp.setHeight(24);
	// Enabled only in the process view by the radio listener.
	progNameHp.setEnabled(false);//ラジオボタンによって変更される
	progNameHp.add(new Text("工程名"));
	progNameCmb.setStore(new ComboListStore("jp.co.alvilio.onTimerGXT.gwt.server.model.Tprogress", "progname", "progname"));
	progNameCmb.setEmptyText("");
	progNameCmb.setDisplayField("progname");
	progNameCmb.setWidth(117);		
	progNameCmb.setTriggerAction(ComboBox.TriggerAction.ALL);
	progNameCmb.setEditable(false);
	progNameCmb.setVisible(false);
	progNameHp.add(progNameCmb);	
	
	Button srchBtn = new Button("検索");
	srchBtn.setStyleName("EMS_srchBtn");
	srchBtn.addListener(Events.OnClick, new Listener<ButtonEvent>(){
	  public void handleEvent(ButtonEvent be){
		
		// Reads the mode from the selected radio's label; dispRadio1 starts selected, so a radio
		// is selected from the first click.
		Radio chkRadio = radioGroup.getValue();
		String operate = chkRadio.getBoxLabel();
		Criteria crit = new Criteria("jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory");
		
		// Empty close handler given to each MessageBox.alert below; closing the alert does nothing
		// further.
		Listener<WindowEvent> l = new Listener<WindowEvent>(){
		  public void handleEvent(WindowEvent be){}
		};
		
		if(operate.equals("未納作業一覧")){		
		  // Every item in srchLeftVp1 is a CheckBox, because only the six condition checkboxes are
		  // added to it; adding any other widget there would fail the cast below.
		  Iterator it = srchLeftVp1.getItems().iterator();
		  while(it.hasNext()){
			CheckBox cb = (CheckBox)it.next();
			if((Boolean)cb.getValue()){//trueの場合
			String label = cb.getBoxLabel();
			if(label.equals("顧客名")){
			  // Example: with 顧客名 ticked and a customer picked, the customer's custno becomes an
			  // equality condition on torder.tcustomer.
			  if(custNameCmb.getValue() != null){
				ComboState cst = (ComboState)custNameCmb.getValue();
				Tcustomer tcust = (Tcustomer) cst.getOM();
				
				String p_key = tcust.getCustno();
				// Each condition starts again from createCriteria("torder") on the same root, which
				// returns the one sub-criteria on torder, so checked boxes narrow by all of them.
				crit.createCriteria("torder").createCriteria("tcustomer").add(Expression.eq("custno", p_key));
			  }else{
				// The alert runs alongside the search; the loop continues and gridSearch still
				// runs with whatever conditions were added.
				MessageBox.alert("情報", "顧客名を指定してください。", l);
			  }
			}else if(label.equals("営業担当者名")){
			  if(empNameCmb.getValue() != null){
				ComboState cst = (ComboState)empNameCmb.getValue();
				Temployee temp = (Temployee)cst.getOM();
				
				String p_key = temp.getEmpno();
				crit.createCriteria("torder").createCriteria("temployee").add(Expression.eq("empno", p_key));
			  }else{
				MessageBox.alert("情報", "営業社員名を指定してください。", l);
			  }
			}else if(label.equals("受注日")){
			  //受注日は検索条件に含めない
			}else if(label.equals("納品予定日")){
			  // Both end checkboxes must be ticked; with one ticked the alert appears, and if
			  // either date is empty the condition is silently left out.
			  if((Boolean)delivDateChk1.getValue() && (Boolean)delivDateChk2.getValue()){
				if(delivDate1.getValue() != null && delivDate2.getValue() != null){
				  Date day1 = (Date)delivDate1.getValue();
				  Date day2 = (Date)delivDate2.getValue();
				  // day1 and day2 go to between in the order entered; they are not swapped when
				  // the first date is later.
				  crit.createCriteria("torder").add(Expression.between("deliverydate", day1, day2));
				}
			  }else{
				MessageBox.alert("情報", "納品予定日を指定してください。", l);
			  }
			}else if(label.equals("紙手配")){
			  // The selected radio's label text itself, such as 未手配 or 大物, is the value compared
			  // against torder.paper or torder.jobkbn.
			  Radio rdo = paperRdoGroup.getValue();
			  String p_key = rdo.getBoxLabel();
			  crit.createCriteria("torder").add(Expression.eq("paper", p_key));
			}else if(label.equals("区分")){
			  Radio rdo = sizeRdoGroup.getValue();
			  String p_key = rdo.getBoxLabel();
			  crit.createCriteria("torder").add(Expression.eq("jobkbn", p_key));
			}
		  }
		}
		  // Runs once after the loop, even when no box is ticked; an empty Criteria is then passed
		  // as-is.
		  delivGridDelegate.gridSearch(crit);
		}
	    // Builds a new Criteria here, so only the process number filters this view and none of the
	    // left-hand conditions apply.
	    if(operate.equals("工程別作業一覧")){
	      if(progNameCmb.getValue() != null){
		    ComboState cst = (ComboState)progNameCmb.getValue();
		    Tprogress tprog = (Tprogress) cst.getOM();
		    
		    String p_key = tprog.getProgno();
		    crit = new Criteria("jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory");
		    crit.createCriteria("tprogress").add(Expression.eq("progno", p_key));
		    progGridDelegate.gridSearch(crit);
		  }else{
			MessageBox.alert("情報", "工程名を指定してください。", l);		
		  }
		}
		// Runs after either mode, including when an alert was shown and no search ran.
		setOpeBtnTrue();	//<< < > >> 受注修正... 工程詳細... 印刷... 履歴... のボタンを有効にする。
	  }
	});
	srchVp_right.add(srchBtn);
	
	
	/**
	 * 新規受注・・・と、納品済・・・ボタン
	 */
	SelectionListener<ComponentEvent> listener = new SelectionListener<ComponentEvent>(){
	  public void componentSelected(ComponentEvent ce){
		Button btn = (Button)ce.component;
		String name = btn.getText();
	
		if(name.equals("新規受注...")){
			System.out.println("新規受注ページへGO");
		}else if(name.equals("納品済...")){
			System.out.println("納品済ページへGO");
		}
	  }
	};
	Button newOrderBtn = new Button("新規受注...", listener);
	Button delivBtn = new Button("納品済...", listener);
	newOrderBtn.setStyleName("EMS_dlv_norderBtn");
	delivBtn.setStyleName("EMS_dlv_norderBtn");
	
	new_delivVp.setBorders(true);
	new_delivVp.setStyleName("EMS_new_delivVp");
	new_delivVp.add(newOrderBtn);
	new_delivVp.add(delivBtn);
		
	/**
	 * 工程別作業一覧で使う工程状態ボタン郡
	 */
	stateVp = setStateBtn();
	stateVp.setWidth(300);
	stateVp.setHeight(150);
		
	/**
	 * <<,<,>,>> の操作系ボタンと、受注修正...,工程詳細...,印刷...,履歴...,終了 のセット
	 */		
	mainVp.add(setOperateBtn());
	  
	return mainVp;
  }
	
  /**
   * Builds the undelivered-work grid through delivGridDelegate and wraps it in a fixed-size panel
   * with FitLayout so the grid fills it.
   */
  public ContentPanel makeDelivGrid() {
	// Each row gives a property path from the Thistory record, a column header, a width and a date
	// format or null; nested paths such as torder.tcustomer.custname read through related records.
	String[][] propArgs = new String[][]{
		{"torder.dlvcheck", "確定", "50", null}, //ここ要修正！チェックボックスを配置すること。
		{"torder.deliverydate", "納品予定日", "80", "yyyy/MM/dd"},
		{"torder.tcustomer.custname", "顧客名", "100", null},
		{"torder.ordername", "作業名", "100", null},
		{"jstatus", "状態", "50", null},
		{"tprogress.progname", "現在工程", "100", null},
		{"torder.iorderno","受注番号", "100", null},
		{"torder.temployee.empname", "営業担当者","100", null},
		{"torder.corderno", "客注番号", "100", null}
	};
	String omName = "jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory";
	String orderName = "seqno";
	String order = "asc";
	String confirmMessage = null;
	// makeGridDmy returns a list whose first element is the grid and second its CriteriaListStore;
	// both casts below rely on that order.
	List list = delivGridDelegate.makeGridDmy(propArgs, omName, orderName, order, confirmMessage);
	
	delivGrid = (Grid) list.get(0);
	CriteriaListStore store = (CriteriaListStore) list.get(1);
	
	// ストアにデリゲートクラスを設定します
	store.setGridDelegate(delivGridDelegate);
	
	// ContentPanel
	ContentPanel cp = new ContentPanel();
	cp.setBodyBorder(false);
	cp.setHeaderVisible(false);
	cp.setLayout(new FitLayout());
	// 616 by 190 matches the 190 height of gridAreaHp and nearly the 620 width of the operation
	// row.
	cp.setSize(616, 190);
	cp.add(delivGrid); 
	
	return cp;
  }
	
  /**
   * This takes the same row layout as the delivery grid; every call builds a new grid and replaces
   * progGrid.
   */
  public ContentPanel makeProgGrid() {
	// Columns keyed to the process record: status, order and customer names, then planned and
	// actual start and end dates.
	String[][] propArgs = new String[][]{
		{"jstatus","状態","40", null},
		{"torder.ordername", "作業名", "100", null},
		{"torder.tcustomer.custname", "顧客名", "100", null},
		{"ystartdate", "開始予定日", "80", "yyyy/MM/dd"},
		{"yenddate", "終了予定日", "80", "yyyy/MM/dd"},
		{"jstartdate", "開始日", "80", "yyyy/MM/dd"},
		{"jenddate", "終了日", "80", "yyyy/MM/dd"}
	};
	String omName = "jp.co.alvilio.onTimerGXT.gwt.server.model.Thistory";
	String orderName = "seqno";
	String order = "asc";
	String confirmMessage = null;
	List list = progGridDelegate.makeGridDmy(propArgs, omName, orderName, order, confirmMessage);
		
	progGrid = (Grid) list.get(0);
	CriteriaListStore store = (CriteriaListStore) list.get(1);
	
	// ストアにデリゲートクラスを設定します。
	store.setGridDelegate(progGridDelegate);
	
	// ContentPanel
	ContentPanel cp = new ContentPanel();
	cp.setBodyBorder(false);
	cp.setHeaderVisible(false);
	cp.setLayout(new FitLayout());
	// Narrower than the undelivered panel because stateVp is added next to it in the same row.
	cp.setSize(540, 190);
	cp.add(progGrid);
	
	return cp;
  }
	
	
  /**
   * Enables the navigation and action buttons; endBtn is not touched here, so it stays enabled
   * throughout.
   */
  public void setOpeBtnTrue(){
	headRecBtn.setEnabled(true);
	backRecBtn.setEnabled(true);
	nextRecBtn.setEnabled(true);
	lastRecBtn.setEnabled(true);
	updOrderBtn.setEnabled(true);
	kouteiBtn.setEnabled(true);
	printBtn.setEnabled(true);
	logBtn.setEnabled(true);
  }
  
  /**
   * Disables the same eight buttons; called once while building the operation row so they stay off
   * until the first search.
   */
  public void setOpeBtnFalse(){
	headRecBtn.setEnabled(false);
	backRecBtn.setEnabled(false);
	nextRecBtn.setEnabled(false);
	lastRecBtn.setEnabled(false);
	updOrderBtn.setEnabled(false);
	kouteiBtn.setEnabled(false);
	printBtn.setEnabled(false);
	logBtn.setEnabled(false);
  }
	
  /**
   * Builds the bottom row of buttons and attaches one shared selection listener to all nine of
   * them.
   */
  public HorizontalPanel setOperateBtn(){
	
	HorizontalPanel operateHp = new HorizontalPanel();
	operateHp.setWidth(620);
	
	// A new dialog with a cancel button is built on every click, whichever button is pressed; only
	// the order-edit, print and history branches show it.
	SelectionListener<ComponentEvent> listener = new SelectionListener<ComponentEvent>(){
	  public void componentSelected(ComponentEvent ce){
		
		Button btn = (Button)ce.component;
		String name = btn.getText();
		
		Dialog dialog = new Dialog();
		dialog.setButtons("cancel");
		dialog.setSize("640", "450");
		dialog.setPagePosition(0, 0);
				
		// The cancel button created by setButtons("cancel") is passed to Entry.makeTab along with
		// the dialog.
		Button cancelBtn = dialog.getButtonById("cancel");
				
		if(name.equals("<<")){
			System.out.println("<<");
		}else if(name.equals("<")){
			System.out.println("<");
		}else if(name.equals(">")){
			System.out.println(">");
		}else if(name.equals(">>")){
			System.out.println(">>");
		}else if(name.equals("受注修正...")){
		    dialog.setHeading("受注情報入力");
			dialog.show();
			Entry.makeTab("受注情報入力", dialog, cancelBtn);
		}else if(name.equals("工程詳細...")){
			// Picks the grid by the current radio label, so the selection read is from the grid
			// now on screen.
			Grid grid = radioGroup.getValue().getBoxLabel().equals("工程別作業一覧") ? progGrid : delivGrid;
			ModelData md = grid.getSelectionModel().getSelectedItem();
			if(md != null){
				// Passes the selected row's torder value, the order record behind that history
				// row, to the details screen.
				kouteiDetails.onModuleLoad((ModelData) md.get("torder"));
			}else{
				MessageBox.alert("Error", "工程詳細を表示するグリッドを選択してください。", null);
			}
		}else if(name.equals("印刷...")){
			dialog.setHeading("プレビュー");
			dialog.show();
			Entry.makeTab("プレビュー", dialog, cancelBtn);
		}else if(name.equals("履歴...")){
			dialog.setHeading("受注情報削除履歴");
			dialog.show();
			Entry.makeTab("受注情報削除履歴", dialog, cancelBtn);
		}else if(name.equals("終了")){
			dialog.close();
		}
	  }
	};
	
	// endBtn receives the same listener, so pressing it runs the 終了 branch.
	headRecBtn.addSelectionListener(listener);
	backRecBtn.addSelectionListener(listener);
	nextRecBtn.addSelectionListener(listener);
	lastRecBtn.addSelectionListener(listener);
	updOrderBtn.addSelectionListener(listener);
	kouteiBtn.addSelectionListener(listener);
	printBtn.addSelectionListener(listener);
	logBtn.addSelectionListener(listener);
	endBtn.addSelectionListener(listener);
	
	// Must run after the buttons exist and before the first search, so the grid has rows before
	// navigation or details are used.
	setOpeBtnFalse();//<< < > >> ... のボタンは非活性に初期化しとく。
	
	operateHp.add(headRecBtn);
	operateHp.add(backRecBtn);
	operateHp.add(nextRecBtn);
	operateHp.add(lastRecBtn);
	operateHp.add(updOrderBtn);
	operateHp.add(kouteiBtn);
	operateHp.add(printBtn);
	operateHp.add(logBtn);
	operateHp.add(endBtn);
	  
	return operateHp;
  }
	
  /**
   * Builds the four process-state buttons in one column; each one's listener branches on its text
   * and writes it to standard output.
   */
  public VerticalPanel setStateBtn(){
	  	
	// This local panel shadows the field; init stores the returned panel in the field.
	VerticalPanel stateVp = new VerticalPanel();
	SelectionListener<ComponentEvent> listener = new SelectionListener<ComponentEvent>(){
	  public void componentSelected(ComponentEvent ce){
		Button btn = (Button)ce.component;
		String name = btn.getText();
			
		if(name.equals("開始")){
		  System.out.println("開始");
		}else if(name.equals("中断")){
		  System.out.println("中断");
		}else if(name.equals("再開")){
		  System.out.println("再開");
		}else if(name.equals("完了")){
		  System.out.println("完了");
		}
	  }
	};
	
	Button startBtn  = new Button("開始", listener);
	Button breakBtn = new Button("中断", listener);
	Button contBtn = new Button("再開", listener);
	Button compBtn = new Button("完了", listener);
		
	startBtn.setStyleName("EMS_stateBtn");
	breakBtn.setStyleName("EMS_stateBtn");
	contBtn.setStyleName("EMS_stateBtn");
	compBtn.setStyleName("EMS_stateBtn");
		
	stateVp.add(startBtn);
	stateVp.add(breakBtn);
	stateVp.add(contBtn);
	stateVp.add(compBtn);
	  
	return stateVp;
  }

}
