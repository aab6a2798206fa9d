package jp.co.alvilio.gwt.example.client;

import com.extjs.gxt.ui.client.widget.Html;
import com.extjs.gxt.ui.client.widget.LayoutContainer;
import com.extjs.gxt.ui.client.widget.layout.TableData;
import com.extjs.gxt.ui.client.widget.layout.TableLayout;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.RootPanel;

import jp.co.alvilio.gwt.client.design.gxt.widget.TableDataWidget;
import jp.co.alvilio.gwt.client.design.gxt.widget.TableLayoutWidget;

/**
 * Lays a container out in a 2-column table, then changes it through the config widgets to
 * 3 columns with cell A spanning two, lays it out again and shows the settings read back.
 */
public class TableLayoutExample implements EntryPoint {

  public void onModuleLoad() {
    TableLayout layout = new TableLayout(2);
    layout.setBorder(1);
    layout.setCellPadding(8);
    LayoutContainer container = new LayoutContainer(layout);
    TableData data = new TableData();
    Html a = new Html("A");
    container.add(a, data);
    for (String text : new String[] {"B", "C", "D", "E", "F"}) {
      container.add(new Html(text));
    }
    RootPanel.get().add(container);
    container.layout();

    TableLayoutWidget layoutWidget = new TableLayoutWidget(layout, container);
    TableDataWidget dataWidget = new TableDataWidget(data, a);
    layoutWidget.setColumns(3);
    dataWidget.setColspan(2);
    layoutWidget.getContainer().layout();
    RootPanel.get().add(new Html("columns: " + layoutWidget.getColumns() + ", colspan of A: "
        + dataWidget.getColspan()));
  }

}
