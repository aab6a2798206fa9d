/*
 * Builds GXT grids over Criteria-driven loaders and keeps a FormPanel, the grid's selected row and
 * the grid's store in step. The make* methods turn a propArgs table into columns and create a
 * store on one of two shared loaders, a list loader or a paging loader. The non-dummy make*
 * methods start a load from a Criteria built by makeCrit, and each make* method returns the grid
 * and store, plus an editor map or a paging tool bar, in a List. The Dmy variants instead fill 30
 * empty rows and leave the first load to gridSearch, editGridSearch or pageGridSearch.
 * setFieldListeners must run with the form before rows are selected: it stores the form in fPanel,
 * pushes field changes into the selected row through chgValue, and on BeforeSelect writes dirty
 * values back to the row being left before selectGrid loads the new row into the form. omName,
 * orderName, the last grid of each kind and the last selected, edited and changed rows live in
 * fields, so a later make* call overwrites what an earlier one set.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.data.BaseListLoader;
import com.extjs.gxt.ui.client.data.BaseModel;
import com.extjs.gxt.ui.client.data.BasePagingLoader;
import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.data.BeanModelReader;
import com.extjs.gxt.ui.client.data.ListLoader;
import com.extjs.gxt.ui.client.data.ModelData;
import com.extjs.gxt.ui.client.event.FieldEvent;
import com.extjs.gxt.ui.client.event.GridEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.SelectionEvent;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.store.Record;
import com.extjs.gxt.ui.client.widget.form.ComboBox;
import com.extjs.gxt.ui.client.widget.form.DateField;
import com.extjs.gxt.ui.client.widget.form.DateTimePropertyEditor;
import com.extjs.gxt.ui.client.widget.form.Field;
import com.extjs.gxt.ui.client.widget.form.FormPanel;
import com.extjs.gxt.ui.client.widget.form.NumberField;
import com.extjs.gxt.ui.client.widget.form.NumberPropertyEditor;
import com.extjs.gxt.ui.client.widget.form.TextField;
import com.extjs.gxt.ui.client.widget.grid.CellEditor;
import com.extjs.gxt.ui.client.widget.grid.ColumnConfig;
import com.extjs.gxt.ui.client.widget.grid.ColumnModel;
import com.extjs.gxt.ui.client.widget.grid.EditorGrid;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.grid.GridSelectionModel;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.NumberFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.Order;
import jp.co.alvilio.commontools.gwt.client.util.ClientUtil;

/**
 * GridデリゲートOM用
 */
public class GridDelegate {

    /** オブジェクト管理名 */
    private String omName;

    /** 並び替えプロパティー */
    private String orderName;

    /** プロキシー */
    @SuppressWarnings("rawtypes")
    private CriteriaProxy proxy = new CriteriaProxy();

    /** Reader */
    private BeanModelReader reader = new BeanModelReader();

    /** ListLoader */
    private ListLoader loader = new BaseListLoader(proxy, reader);

    /** プロキシー */
    @SuppressWarnings("rawtypes")
    private CriteriaProxyPage proxyP = new CriteriaProxyPage();

    /** Reader */
    private BeanModelReaderPage readerP = new BeanModelReaderPage();

    /** ListLoader */
    private BasePagingLoader loaderP = new BasePagingLoader(proxyP, readerP);

    /**
     * Form registered by setFieldListeners; selectGrid loads the selected row into it, and
     * chgValue reads its fields when a combo has a dotted name.
     */
    private FormPanel fPanel;

    /** 最後選択したModel */
    private ModelData lastSelected;

    /** 最後編集したModel */
    private ModelData lastEdited;

    /** 最後変更したModel */
    private ModelData lastChgModel;

    /**
     * Last grid built by makeGrid or makePageGrid; a later call replaces it.
     */
    private Grid grid;

    /**
     * Last dummy grid built by makeGridDmy or makePageGridDmy; gridSearch and pageGridSearch
     * enable it.
     */
    private Grid dmyGrid;

    /**
     * Last EditorGrid built by makeEditGrid or makeEditGridDmy; editGridSearch enables it.
     */
    private EditorGrid editGrid;

    /**
     * formPanelにModelを詰める
     * @param panel
     * @param model
     */
    public void loadModel(FormPanel panel, ModelData model) {

        // Each form field is matched to the model purely by its name, so a field named "section"
        // receives model.get("section").
        Iterator<Field> it = panel.getFields().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            Field field = it.next();
            field.setValue(model.get(field.getName()));

            // Both branches reset the original value to what was just loaded, so isDirty compares
            // against the loaded row and the form starts out clean; the combo branch reads the
            // value back from the field after setValue and casts it to ComboState, so a combo's
            // value must be a ComboState or null.
            if (field instanceof ComboBox) {
                //組み合わせボックスのとき
                ComboState cs = (ComboState) field.getValue();
                field.setOriginalValue(cs);

            } else {
                field.setOriginalValue(model.get(field.getName()));
            }
        }
    }

    /**
     * Gridを1件のみ選択可能にする
     * @param grid
     */
    public void selectGrid(Grid grid) {
        // Single selection keeps be.selection to at most one row, which is why the listener below
        // reads only its first element.
        grid.getSelectionModel().setSelectionMode(Style.SelectionMode.SINGLE);

        // Selecting a row loads it into fPanel, which setFieldListeners sets before calling this.
        grid.getSelectionModel().addListener(Events.SelectionChange, new Listener<SelectionEvent>() {
            public void handleEvent(SelectionEvent be) {
                // An empty selection, as when a row is deselected, leaves the form showing the
                // previous row's values.
                if (be.selection.size() > 0) {
                    // Rows reaching this listener must be BeanModel instances for this cast to
                    // hold.
                    BeanModel selectbeanModel = (BeanModel) be.selection.get(0);
                    loadModel(fPanel, selectbeanModel);
                }
            }
        });
    }

    /**
     * フォームのフィールドにリスナーを付け,OMとgrid・storeと連携させる
     * @param panel
     * @param grid
     */
    public void setFieldListeners(final FormPanel panel, final Grid grid) {

        // Stored for the selection listeners and for chgValue's combo branch, which read fPanel
        // rather than this argument.
        fPanel = panel;

        Iterator<Field> it = panel.getFields().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            final Field field = it.next();

            // One listener is made per field, but it reads the field from the event, so it acts on
            // whichever field fired Change.
            final Listener<FieldEvent> changeListener = new Listener<FieldEvent>() {
                public void handleEvent(FieldEvent be) {

                    final Field field = be.field;
                    // An invalid value is not copied into the row; focus goes back to the field so
                    // the user corrects it first.
                    if (!field.validate()) {
                        field.focus();

                    } else {
                        // isDirty compares with the original value set by loadModel, so typing
                        // back the value the row already had writes nothing.
                        if (field.isDirty()) {
                            // Targets the grid's current selection; values still dirty when
                            // another row is picked are handled by the BeforeSelect listener
                            // below.
                            chgValue(grid, field);
                        }
                    }
                }
            };
            field.addListener(Events.Change, changeListener);
        }


        // セレクト選択肢にリスナーをセットする
        grid.getSelectionModel().addListener(Events.BeforeSelect, new Listener<SelectionEvent>() {
            // BeforeSelect fires before the selection changes, and so before selectGrid's
            // SelectionChange listener reloads the form; this order lets setWhenDeselect read the
            // old row's edits from the form before they are overwritten.
            public void handleEvent(SelectionEvent be) {
                // 未確定データ確認
                if (lastSelected != null) {
                    // lastSelected is null until the first selection, so the very first select
                    // writes nothing back.
                    setWhenDeselect(grid, fPanel, lastSelected);
                }

                // lastSelectedにセット
                lastSelected = be.model;
            }
        });

        // セレクト選択制限
        selectGrid(grid);
    }

    /**
     * フォームのフィールドにリスナーを付け,メインのgridと連携を管理する<br>
     * 子テーブル用
     * @param panel
     * @param grid
     * @param map
     */
    public void setFieldListeners(final FormPanel panel, final EditorGrid grid, Map map) {

        // This overload serves an EditorGrid whose cells can also be edited in place; map is the
        // column editor map returned as element 2 by makeEditGrid or makeEditGridDmy.
        fPanel = panel;

        // テキストエリアにリスナーを付ける。
        Iterator<Field> it = fPanel.getFields().iterator();

        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            final Field field = it.next();
            final Listener<FieldEvent> changeListener = new Listener<FieldEvent>() {
                public void handleEvent(FieldEvent be) {

                    final Field field = be.field;
                    if (!field.validate()) {
                        field.focus();

                    } else {
                        // Unlike the two-argument overload, a valid change is written without an
                        // isDirty check.
                        chgValue(grid, field);
                    }
                }
            };
            field.addListener(Events.Change, changeListener);
        }

        // セレクト選択肢にリスナーをセットする
        grid.getSelectionModel().addListener(Events.BeforeSelect, new Listener<SelectionEvent>() {
            // The same write-back-then-record step as the two-argument overload, run before the
            // new row is selected.
            public void handleEvent(SelectionEvent be) {
                // 未確定データ確認
                if (lastSelected != null) {
                    // セレクタで未確定値判定
                    setWhenDeselect(grid, fPanel, lastSelected);
                }

                // lastSelectedにセット
                lastSelected = be.model;
            }
        });

        // セレクト選択制限
        selectGrid(grid);


        // モーダルパネルフィールドにリスナーをセットする
        Iterator<Field> it2 = map.values().iterator();
        // Each column editor gets a listener that mirrors its edits into the form field of the
        // same name, which works because makeEditGrid names every editor after its property.
        while (it2.hasNext()) {
            @SuppressWarnings("unchecked")
            final Field field = it2.next();
            final Listener<FieldEvent> changeListener = new Listener<FieldEvent>() {
                public void handleEvent(FieldEvent be) {

                    final Field field = be.field;

                    // 値を取得
                    final Object val = field.getValue();
                    // val is read before validation and used only on the valid path.
                    final String property = field.getName();

                    Iterator<Field> it = fPanel.getFields().iterator();
                    // The loop stops at the first form field sharing the editor's name; when none
                    // shares it, the edit is not mirrored. Example: for column "qty" an invalid
                    // editor value is replaced by the form field's current value, while a valid
                    // one may be copied into the form.
                    while (it.hasNext()) {
                        @SuppressWarnings("unchecked")
                        Field fields = it.next();
                        if (!field.validate() && property.equals(fields.getName())) {
                            field.setValue(fields.getValue());
                            break;

                        } else if (property.equals(fields.getName())) {
                            // The form is only updated when the row being edited is also the
                            // selected row, so editing a cell of another row leaves the form,
                            // which shows the selected row, unchanged.
                            if (grid.getSelectionModel().getSelectedItem() == lastEdited) {
                                fields.setValue(val);
                            }
                            break;
                        }
                    }
                }
            };
            field.addListener(Events.Change, changeListener);
        }

        grid.addListener(Events.BeforeEdit, new Listener<GridEvent>() {
            public void handleEvent(GridEvent be) {
                // BeforeEdit fires before a cell editor opens, so lastEdited names the row whose
                // cell is being edited by the time the editor's Change listener above runs.
                lastEdited = be.grid.getStore().getAt(be.rowIndex);
            }
        });
    }

    /**
     * フォームのフィールドの値が変更になった際に実行されるメソッド
     * @param grid
     * @param field
     */
    public void chgValue(Grid grid, Field field) {
        // Uses the selected row; setWhenDeselect calls the three-argument form directly to target
        // a row that is no longer selected.
        chgValue(grid, field, grid.getSelectionModel().getSelectedItem());
    }

    /**
     * 連携処理メソッド
     * @param grid
     * @param field
     * @param model
     */
    public void chgValue(Grid grid, Field field, ModelData model) {

        Object val = field.getValue();
        // A null value returns before lastChgModel is touched, so clearing a field never writes
        // null into the row and does not count as a change.
        if (val == null) {
            return;
        }
        // Recorded even when the write below does not happen, for instance when the store has no
        // record; setWhenDeselect compares against this.
        lastChgModel = model;
        final String property = field.getName();
        boolean combFlg = false;

        // A combo's value is a MultiState wrapper, and the object from getOM is what gets stored
        // in the row.
        if (field instanceof ComboBox) {
            //組み合わせボックスのとき、OMの取り出し
            MultiState valState = (MultiState) val;
            val = valState.getOM();
            combFlg = true;
        }

        @SuppressWarnings("unchecked")
        ListStore store = grid.getStore();
        // Without a store the model itself is updated; with one, the write goes through the
        // store's Record so the store tracks the change.
        if (store != null) {
            Record r = store.getRecord(model);
            // When the store returns no record for the model, nothing is written.
            if (r != null) {

                // A combo named with a dot, such as "section.name", writes to its parent property
                // instead: propertySub becomes "section", the OM of the dirty form field named
                // "section" is set on the record, and "section.name" itself is not written.
                if (combFlg && property.indexOf(".") != -1) {
                    String propertySub = property.substring(0, property.indexOf("."));
                    Iterator<Field> it = fPanel.getFields().iterator();

                    while (it.hasNext()) {
                        @SuppressWarnings("unchecked")
                        Field fld = it.next();

                        // Only a dirty parent field counts, so a parent combo the user has not
                        // changed is not written again.
                        if (fld.isDirty()) {
                            String prop = fld.getName();
                            if (prop != null && prop.equals(propertySub)) {
                                MultiState valState = (MultiState) fld.getValue();
                                val = valState.getOM();

                                r.set(prop, val);

                                // デバッグ用
                                ComboBox cb = (ComboBox) fld;
                                String dotName = prop + "." + cb.getDisplayField();
                                model.get(dotName);
                            }
                        }
                    }
                } else {
                    // The plain case: the field's name is the record property, so field "memo"
                    // sets property "memo".
                    r.set(property, val);
                }
            }
        } else {
            model.set(property, val);
        }
    }

    /**
     * Gridのセレクトが解除された時に呼ばれる
     * @param grid
     * @param panel
     * @param data
     */
    private void setWhenDeselect(Grid grid, FormPanel panel, ModelData data) {
        // When called from the selection listeners, panel is fPanel, which still holds the values
        // of the row being left.
        Iterator<Field> it = panel.getFields().iterator();

        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            Field field = it.next();

            // Dirty fields are written back to the row being left, not to the current selection.
            // The row that received the last chgValue write is skipped, so a value already pushed
            // to that row is not written a second time. Before any chgValue write nothing is
            // written back, so selecting rows alone changes none.
            if (field.isDirty() && lastChgModel != null && !lastChgModel.equals(data)) {
                chgValue(grid, field, data);
            }
        }
    }

    /**
     * Grid作成
     * @param propArgs プロパティargs[X][0] ... プロパティ名
     *                                 [X][1] ... 列名
     *                                 [X][2] ... 横幅
     *                                 [X][3] ... フォーマット(日付のみ対応)
     * @param omNameParam Omの名称
     * @param orderNameParam 並び替えプロパティー
     * @return grid []gridとstore
     */
    @SuppressWarnings("unchecked")
    public List makeGrid(String[][] propArgs, String omNameParam, String orderNameParam, String order, String confirmMessage) {
        // orderName is reused by gridSearch, editGridSearch and pageGridSearch, which each sort
        // ascending on it whatever order is given here.
        omName = omNameParam;
        orderName = orderNameParam;

        List<ColumnConfig> configs = new ArrayList<ColumnConfig>();
        // Each propArgs row needs four entries: [0] property and column id, [1] header, [2] width
        // as a decimal string parsed with new Integer, so "120" gives 120 and a non-number throws
        // NumberFormatException, and [3] an optional date pattern.
        for (int i = 0; i < propArgs.length; i++) {
            ColumnConfig column = new ColumnConfig();
            column.setId(propArgs[i][0]);
            column.setHeader(propArgs[i][1]);
            column.setWidth(new Integer(propArgs[i][2]));
            if (propArgs[i][3] != null){
                // [3] is read as a DateTimeFormat pattern such as "yyyy/MM/dd"; null leaves the
                // column without a date format.
                column.setDateTimeFormat(DateTimeFormat.getFormat(propArgs[i][3]));
            }
            configs.add(column);
        }

        // store作成
        CriteriaListStore store = new CriteriaListStore(loader);
        if (confirmMessage != null) {
            store.setConfirmMessage(confirmMessage);
        }
        // ロード
        Criteria crit = makeCrit(omName, orderName, order);
        // The load starts before the grid exists, on the list loader that every non-paged store
        // built here shares.
        loader.load(new CriteriaLoadConfig(crit));

        // カラムモデル
        ColumnModel cm = new ColumnModel(configs);

        // グリッド作成
        grid = new Grid(store, cm);
        grid.setStyleAttribute("borderTop", "none");
        grid.setBorders(true);

        // グリッドとストアを一時格納
        List returnList = new ArrayList();
        // Callers read the result by position: index 0 is the Grid and index 1 the
        // CriteriaListStore.
        returnList.add(grid);
        returnList.add(store);

        store.setGridDelegate(this);

        return returnList;
    }

    /**
     * Gridを作成し、Gridとstoreを返す<br>
     * Gridは編集可、行選択可能<br>
     * @param propArgs
     * @param omNameParam
     * @param orderNameParam
     * @param order 並び順
     * @param confirmMessage 確認メッセージの表示
     * @return returnList []0 = Grid
     *                   []1 = ListStore
     *                   []2 = Map(key:プロパティ名 value:Field)
     */
    @SuppressWarnings("unchecked")
    public List makeEditGrid(String[][] propArgs, String omNameParam, String orderNameParam, String order, String confirmMessage) {
        omName = omNameParam;
        orderName = orderNameParam;

        List<ColumnConfig> configs = new ArrayList<ColumnConfig>();
        // propArgsからフィールドを生成しカラムに追加
        Map columnField = new HashMap();
        // Column [3] also picks the cell editor: null gives a TextField, a value containing
        // ".class" gives a NumberField, and anything else is taken as a date pattern for a
        // DateField.
        for (int i = 0; i < propArgs.length; i++) {

            ColumnConfig column = new ColumnConfig();
            column.setId(propArgs[i][0]);
            column.setHeader(propArgs[i][1]);
            column.setWidth(new Integer(propArgs[i][2]));
            if (propArgs[i][3] == null) {
                // 文字列の場合
                TextField textField = new TextField();
                column.setEditor(new CellEditor(textField));
                // Naming each editor after its property lets the three-argument setFieldListeners
                // match it to the form field of the same name.
                textField.setName(propArgs[i][0]);
                // Keyed by property, so a repeated property name keeps only the later editor in
                // the map.
                columnField.put(propArgs[i][0], textField);

            } else if (propArgs[i][3].indexOf(".class") != -1) {
                // フォーマットにclassが含まれている場合は数値フィールドを作成
                NumberField numberField = new NumberField();
                column.setEditor(new CellEditor(numberField));
                numberField.setName(propArgs[i][0]);
                columnField.put(propArgs[i][0], numberField);

                // The numeric type is found by substring, checked in the order Short, Integer,
                // Long, Float, Double: "Integer.class" gets an Integer property editor, while
                // "BigDecimal.class" matches none and keeps the NumberField's own.
                if (propArgs[i][3].indexOf("Short") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Short.class));
                } else if (propArgs[i][3].indexOf("Integer") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Integer.class));
                } else if (propArgs[i][3].indexOf("Long") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Long.class));
                } else if (propArgs[i][3].indexOf("Float") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Float.class));
                } else if (propArgs[i][3].indexOf("Double") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Double.class));
                }

                // Display uses the decimal format whatever the numeric type.
                column.setNumberFormat(NumberFormat.getDecimalFormat());

            } else {
                DateField dateField = new DateField();
                dateField.setName(propArgs[i][0]);
                columnField.put(propArgs[i][0], dateField);
                column.setEditor(new CellEditor(dateField));
                // The same pattern drives parsing in the editor and display in the column, so the
                // two stay in step.
                column.getEditor().getField().setPropertyEditor(new DateTimePropertyEditor(DateTimeFormat.getFormat(propArgs[i][3])));
                column.setDateTimeFormat(DateTimeFormat.getFormat(propArgs[i][3]));
            }

            configs.add(column);
        }

        // store作成
        CriteriaListStore store = new CriteriaListStore(loader);
        if (confirmMessage != null) {
            store.setConfirmMessage(confirmMessage);
        }
        // ロード
        Criteria crit = makeCrit(omName, orderName, order);
        loader.load(new CriteriaLoadConfig(crit));

        // カラムモデル
        ColumnModel cm = new ColumnModel(configs);

        // グリッド作成
        editGrid = new EditorGrid(store, cm);
        editGrid.setStyleAttribute("borderTop", "none");
        editGrid.setBorders(true);
        // This single-select model replaces the grid's own; setFieldListeners attaches its
        // listeners to whatever model the grid holds, so it must run after this method.
        GridSelectionModel sm = new GridSelectionModel();
        sm.setSelectionMode(Style.SelectionMode.SINGLE);
        editGrid.setSelectionModel(sm);

        // グリッドとストアを一時格納
        List returnList = new ArrayList();
        returnList.add(editGrid);
        returnList.add(store);
        // The map is keyed by property name and holds each column editor field. It is meant for
        // the three-argument setFieldListeners.
        returnList.add(columnField);

        store.setGridDelegate(this);


        return returnList;
    }
    /**
     * ページ機能付きグリッドを生成する<br>
     * 拡張ListStoreを生成する<br>
     * 拡張ToolBarを生成する<br>
     * @param propArgs propArg[x][0...プロパティ名、[x][1...ヘッダタイトル、[x][2...横幅、[x][3...日付フォーマット
     * @param omNameParam 対応するOMクラス名(フルパス)
     * @param orderNameParam 並び替えプロパティー
     * @param order asc/desc
     * @param confirmMessage
     * @param pageSize
     * @return returnList 
     *           []0:Grid 
     *           []1:ListStorePage
     *           []2:ToolBar
     */
    @SuppressWarnings("unchecked")
    public List makePageGrid(String[][] propArgs, String omNameParam, String orderNameParam, String order, String confirmMessage, int pageSize) {
        // Unlike makePageGridDmy, the pageSize argument is not kept in the pageSize field, which
        // pageGridSearch reloads with.
        omName = omNameParam;
        orderName = orderNameParam;
        // Remote sort makes column sorting go through loaderP instead of sorting only the loaded
        // page.
        loaderP.setRemoteSort(true);

        List<ColumnConfig> configs = new ArrayList<ColumnConfig>();
        for (int i = 0; i < propArgs.length; i++) {
            ColumnConfig column = new ColumnConfig();
            column.setId(propArgs[i][0]);
            column.setHeader(propArgs[i][1]);
            column.setWidth(new Integer(propArgs[i][2]));
            if (propArgs[i][3] != null){
                column.setDateTimeFormat(DateTimeFormat.getFormat(propArgs[i][3]));
            }
            configs.add(column);
        }


        // store作成
        CriteriaListStorePage store = new CriteriaListStorePage(loaderP);
        // The tool bar is given the same paging loader, reader and store as the grid.
        MyPagingToolBar toolBar = new MyPagingToolBar(pageSize);
        toolBar.bind(loaderP);
        toolBar.setReader(readerP);
        toolBar.setStore(store);

        if (confirmMessage != null) {
            store.setConfirmMessage(confirmMessage);
        }
        // ロード
        Criteria crit = makeCrit(omName, orderName, order);
        CriteriaLoadConfigPage config = new CriteriaLoadConfigPage(crit);

        // useLoadConfig makes later loads reuse this config; load(0, pageSize) then fetches the
        // first page, rows 0 to 19 for a pageSize of 20.
        loaderP.useLoadConfig(config);
        loaderP.load(0, pageSize);


        // カラムモデル
        ColumnModel cm = new ColumnModel(configs);

        // グリッド作成
        grid = new Grid(store, cm);
        grid.setStyleAttribute("borderTop", "none");
        grid.setBorders(true);

        // グリッドとストアを一時格納
        List returnList = new ArrayList();
        // Callers read the result by position: index 0 is the Grid, index 1 the
        // CriteriaListStorePage and index 2 the tool bar.
        returnList.add(grid);
        returnList.add(store);

        returnList.add(toolBar);

        store.setGridDelegate(this);

        return returnList;
    }

    /**
     * crit作成
     * @param omName
     * @param orderName
     * @param order
     * @return crit
     */
    public Criteria makeCrit(String omName, String orderName, String order) {
        // Every Criteria built here gets the converter property map from
        // ClientUtil.getIgnorSetMap(true), as the search methods also set on the Criteria passed
        // to them.
        Criteria crit = new Criteria(omName);
        crit.setConverterPropMap(ClientUtil.getIgnorSetMap(true));

        if (orderName != null) {
            // Only the exact string "asc" sorts ascending; "desc", null or "ASC" all sort
            // descending, and with no orderName no order is added at all.
            if ("asc".equals(order)) {
                crit.addOrder(Order.asc(orderName));

            } else {
                crit.addOrder(Order.desc(orderName));
            }
        }
        return crit;
    }

    /**
     * Read only when a dummy grid is built, so setDmyGridFlg must be called before makeGridDmy,
     * makeEditGridDmy or makePageGridDmy to take effect; false by default, which builds them
     * disabled.
     */
    private boolean dmyGridFlg = false; 

    /**
     * Grid作成(ダミーデータ使用バージョン)
     * @param propArgs プロパティargs[X][0] ... プロパティ名
     *                                 [X][1] ... 列名
     *                                 [X][2] ... 横幅
     *                                 [X][3] ... フォーマット(日付のみ対応)
     * @param omNameParam Omの名称
     * @param orderNameParam 並び替えプロパティー
     * @return grid []gridとstore
     */
    public List makeGridDmy(String[][] propArgs, String omNameParam, String orderNameParam, String order, String confirmMessage) {
        omName = omNameParam;
        orderName = orderNameParam;

        List<ColumnConfig> configs = new ArrayList<ColumnConfig>();
        for (int i = 0; i < propArgs.length; i++) {
            ColumnConfig column = new ColumnConfig();
            column.setId(propArgs[i][0]);
            column.setHeader(propArgs[i][1]);
            column.setWidth(new Integer(propArgs[i][2]));
            if (propArgs[i][3] != null) {
                column.setDateTimeFormat(DateTimeFormat.getFormat(propArgs[i][3]));
            }
            configs.add(column);
        }

        // store作成
        CriteriaListStore store = new CriteriaListStore(loader);

        // Thirty placeholder rows, each holding every propArgs property with a null value, fill
        // the grid; no Criteria is loaded here.
        List stocks = new ArrayList();
        for (int i = 0; i < 30; i++) {
            stocks.add(new DmyData(propArgs));
        }
        store.add(stocks);

        if (confirmMessage != null) {
            store.setConfirmMessage(confirmMessage);
        }

        // カラムモデル
        ColumnModel cm = new ColumnModel(configs);

        // グリッド作成
        dmyGrid = new Grid(store, cm);
        dmyGrid.setStyleAttribute("borderTop", "none");
        dmyGrid.setBorders(true);

        // グリッドとストアを一時格納
        List returnList = new ArrayList();
        returnList.add(dmyGrid);
        returnList.add(store);

        store.setGridDelegate(this);

        // Disabled unless dmyGridFlg was set; gridSearch enables it once a search is made.
        dmyGrid.setEnabled(dmyGridFlg);
        return returnList;
    }

    /**
     * ダミーデータからの検索更新
     * @param crit
     */
    @SuppressWarnings("unchecked")
    public void gridSearch(Criteria crit) {

        // The caller's Criteria is changed in place: it gets the converter map and, when orderName
        // is set, an ascending order on the property saved by the last make* call.
        crit.setConverterPropMap(ClientUtil.getIgnorSetMap(true));

        if (orderName != null) {
            crit.addOrder(Order.asc(orderName));
        }

        // ロード
        loader.load(new CriteriaLoadConfig(crit));

        // Enables whichever grid the last makeGridDmy or makePageGridDmy stored; dmyGrid stays
        // null when neither has run.
        if (dmyGrid != null) {
            dmyGrid.setEnabled(true);
        }

    }

    /**
     * Gridを作成し、Gridとstoreを返す<br>
     * Gridは編集可、行選択可能<br>
     * ＊ダミーデータ参照用＊
     * @param propArgs
     * @param omNameParam
     * @param orderNameParam
     * @param order 並び順
     * @param confirmMessage 確認メッセージの表示
     * @return returnList []0 = Grid
     *                   []1 = ListStore
     *                   []2 = Map(key:プロパティ名 value:Field)
     */
    @SuppressWarnings("unchecked")
    public List makeEditGridDmy(String[][] propArgs, String omNameParam, String orderNameParam, String order, String confirmMessage) {
        omName = omNameParam;
        orderName = orderNameParam;

        List<ColumnConfig> configs = new ArrayList<ColumnConfig>();
        // propArgsからフィールドを生成しカラムに追加
        Map columnField = new HashMap();
        // Editors are chosen by the same rules as in makeEditGrid.
        for (int i = 0; i < propArgs.length; i++) {

            ColumnConfig column = new ColumnConfig();
            column.setId(propArgs[i][0]);
            column.setHeader(propArgs[i][1]);
            column.setWidth(new Integer(propArgs[i][2]));
            if (propArgs[i][3] == null) {
                // 文字列の場合
                TextField textField = new TextField();
                column.setEditor(new CellEditor(textField));
                textField.setName(propArgs[i][0]);
                columnField.put(propArgs[i][0], textField);

            } else if (propArgs[i][3].indexOf(".class") != -1) {
                // フォーマットにclassが含まれている場合は数値フィールドを作成
                NumberField numberField = new NumberField();
                column.setEditor(new CellEditor(numberField));
                numberField.setName(propArgs[i][0]);
                columnField.put(propArgs[i][0], numberField);

                if (propArgs[i][3].indexOf("Short") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Short.class));
                } else if (propArgs[i][3].indexOf("Integer") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Integer.class));
                } else if (propArgs[i][3].indexOf("Long") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Long.class));
                } else if (propArgs[i][3].indexOf("Float") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Float.class));
                } else if (propArgs[i][3].indexOf("Double") != -1) {
                    column.getEditor().getField().setPropertyEditor(new NumberPropertyEditor(Double.class));
                }
                
                column.setNumberFormat(NumberFormat.getDecimalFormat());

            } else {
                DateField dateField = new DateField();
                dateField.setName(propArgs[i][0]);
                columnField.put(propArgs[i][0], dateField);
                column.setEditor(new CellEditor(dateField));
                column.getEditor().getField().setPropertyEditor(new DateTimePropertyEditor(DateTimeFormat.getFormat(propArgs[i][3])));
                column.setDateTimeFormat(DateTimeFormat.getFormat(propArgs[i][3]));
            }

            configs.add(column);
        }

        // store作成
        CriteriaListStore store = new CriteriaListStore(loader);


        // The same thirty null rows as makeGridDmy; no load is started, and editGridSearch issues
        // the first one.
        List stocks = new ArrayList();
        for (int i = 0; i < 30; i++) {
            stocks.add(new DmyData(propArgs));
        }
        store.add(stocks);
        if (confirmMessage != null) {
        store.setConfirmMessage(confirmMessage);
        }

        // カラムモデル
        ColumnModel cm = new ColumnModel(configs);

        // グリッド作成
        editGrid = new EditorGrid(store, cm);
        editGrid.setStyleAttribute("borderTop", "none");
        editGrid.setBorders(true);
        GridSelectionModel sm = new GridSelectionModel();
        sm.setSelectionMode(Style.SelectionMode.SINGLE);
        editGrid.setSelectionModel(sm);

        // グリッドとストアを一時格納
        List returnList = new ArrayList();
        returnList.add(editGrid);
        returnList.add(store);
        // Index 2 is the column editor map for the three-argument setFieldListeners, as in
        // makeEditGrid.
        returnList.add(columnField);

        store.setGridDelegate(this);
        // Disabled unless setDmyGridFlg(true) was called before this method.
        editGrid.setEnabled(dmyGridFlg);

        return returnList;
    }

    /**
     * Gridのデータを再読み込みさせる<br>
     * @param crit
     */
    @SuppressWarnings("unchecked")
    public void editGridSearch(Criteria crit) {

        // As in gridSearch, the caller's Criteria is changed in place and sorted ascending on
        // orderName.
        crit.setConverterPropMap(ClientUtil.getIgnorSetMap(true));
        if (orderName != null) {
            crit.addOrder(Order.asc(orderName));
        }

        // ロード
        loader.load(new CriteriaLoadConfig(crit));

        // A dummy edit grid stays disabled until the first real search, as in gridSearch.
        if (editGrid != null) {
            editGrid.setEnabled(true);
        }
    }

   /**
    * Page size for pageGridSearch; only makePageGridDmy sets it, and it is 0 until then.
    */
   private int pageSize;

   /**
    * ページ機能付きグリッドを生成する<br>
    * 拡張ListStoreを生成する<br>
    * 拡張ToolBarを生成する<br>
    * ＊ダミーデータ参照用＊
    * @param propArgs propArg[x][0...プロパティ名、[x][1...ヘッダタイトル、[x][2...横幅、[x][3...日付フォーマット
    * @param omNameParam 対応するOMクラス名(フルパス)
    * @param orderNameParam 並び替えプロパティー
    * @param order
    * @param confirmMessage
    * @param pageSizeParam
    * @return returnList []0:Grid
    *                   []1:ListStorePage
    *                   []2:ToolBar
    */
   @SuppressWarnings("unchecked")
   public List makePageGridDmy(String[][] propArgs, String omNameParam, String orderNameParam, String order, String confirmMessage, int pageSizeParam) {

       // Kept for pageGridSearch, which reloads with this page size.
       pageSize = pageSizeParam;
       omName = omNameParam;
       orderName = orderNameParam;
       // Remote sort makes column sorting go through loaderP rather than sorting the placeholder
       // rows locally.
       loaderP.setRemoteSort(true);

       List<ColumnConfig> configs = new ArrayList<ColumnConfig>();
        for (int i = 0; i < propArgs.length; i++) {
           ColumnConfig column = new ColumnConfig();
           column.setId(propArgs[i][0]);
           column.setHeader(propArgs[i][1]);
           column.setWidth(new Integer(propArgs[i][2]));
           if (propArgs[i][3] != null){
               column.setDateTimeFormat(DateTimeFormat.getFormat(propArgs[i][3]));
           }
           configs.add(column);
       }


       // store作成
        CriteriaListStorePage store = new CriteriaListStorePage(loaderP);

       // Placeholder rows go straight into the store; the tool bar built after them uses the
       // pageSize just stored.
       List stocks = new ArrayList();
        for (int i = 0; i < 30; i++) {
           stocks.add(new DmyData(propArgs));
       }
        store.add(stocks);

        MyPagingToolBar toolBar = new MyPagingToolBar(pageSize);
       toolBar.bind(loaderP);
       toolBar.setReader(readerP);
        toolBar.setStore(store);

        if (confirmMessage != null) {
            store.setConfirmMessage(confirmMessage);
        }
       // ロード設定のみ(読み込みは行わない)
       Criteria crit = makeCrit(omName, orderName, order);
       CriteriaLoadConfigPage config = new CriteriaLoadConfigPage(crit);

        loaderP.useLoadConfig(config);
       // Offset and limit are only configured here; the first real load happens in pageGridSearch.
       loaderP.setOffset(0);
       loaderP.setLimit(pageSize);

       // カラムモデル
       ColumnModel cm = new ColumnModel(configs);

        // グリッド作成
       dmyGrid = new Grid(store, cm);
       dmyGrid.setStyleAttribute("borderTop", "none");
       dmyGrid.setBorders(true);

       // グリッドとストアを一時格納
       List returnList = new ArrayList();
        returnList.add(dmyGrid);
       returnList.add(store);
       returnList.add(toolBar);

       store.setGridDelegate(this);
       // As with makeGridDmy, enabled only if dmyGridFlg was set beforehand.
       dmyGrid.setEnabled(dmyGridFlg);
       return returnList;
   }

    /**
    * ページ機能付きグリッドの再検索をかける
    * @param crit
    */
   public void pageGridSearch(Criteria crit){

       // Changes the caller's Criteria in place, then replaces the loader's config with a new one
       // wrapping it.
       crit.setConverterPropMap(ClientUtil.getIgnorSetMap(true));
       if (orderName != null) {
           crit.addOrder(Order.asc(orderName));
       }
       CriteriaLoadConfigPage config = new CriteriaLoadConfigPage(crit);
       loaderP.useLoadConfig(config);
       // Reloads from offset 0 with the stored pageSize, so a new search returns to the first
       // page; with pageSize 20 it fetches rows 0 to 19.
       loaderP.load(0, pageSize);

       if (dmyGrid != null) {
           dmyGrid.setEnabled(true);
       }
   }

    /**
     * 最後選択したModelをセットする
     * @param lastSelected
     */
    public void setLastSelected(ModelData lastSelected) {
        // Lets a caller reset selection tracking; setting null makes the next BeforeSelect skip
        // the write-back to the previous row.
        this.lastSelected = lastSelected;
    }

    /**
     * 最後編集したModelをセットする
     * @param lastEdited
     */
    public void setLastEdited(ModelData lastEdited) {
        // The editor listeners compare lastEdited with the selected row before mirroring an edit
        // into the form, so resetting it changes whether the next editor change updates the form.
        this.lastEdited = lastEdited;
    }


    /**
     * ダミーデータ用のModel<br>
     * 各プロパティをnullで初期化する<br>
     */
    public class DmyData extends BaseModel {
      /**
       * Every property listed in propArgs is put into the model with a null value, so each column
       * has a key even though the row holds no data; the class is inner, so creating one needs an
       * instance of this delegate.
       */
      public DmyData(String[][] propArgs) {
          for (int i = 0; i < propArgs.length; i++) {
            String name = propArgs[i][0];
            set(name, null);
          }
       }
    }


    /**
     * Exposes the list loader shared by every non-paged store built here and by gridSearch and
     * editGridSearch.
     */
    public ListLoader getLoader() {
        return loader;
    }

    /**
     * Exposes the paging loader used by both paged grid builders and by pageGridSearch.
     */
    public BasePagingLoader getLoaderP() {
        return loaderP;
    }

    /**
     * ダミーグリッドの有効・無効を制御する
     * @param dmyGridFlg true=有効
     */
    public void setDmyGridFlg(boolean dmyGridFlg) {
        this.dmyGridFlg = dmyGridFlg;
    }

    /**
     * Holds an object for callers through the accessors below; no method of this class reads it.
     */
    private Object selectObj;


    public Object getSelectObj() {
        return selectObj;
    }

    public void setSelectObj(Object selectObj) {
        this.selectObj = selectObj;
    }

  }
