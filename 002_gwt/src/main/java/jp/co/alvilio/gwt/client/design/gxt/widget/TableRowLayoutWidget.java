package jp.co.alvilio.gwt.client.design.gxt.widget;

import com.extjs.gxt.ui.client.widget.LayoutContainer;
import com.extjs.gxt.ui.client.widget.layout.TableRowLayout;

/**
 * Renders its items in a virtual table grid. All components are rendered in  a single row.
 */
public class TableRowLayoutWidget extends TableLayoutWidget {

  /**
   * Creates a new table row layout widget.
   * 
   * @param layout the table row layout instance
   * @param container a container widget
   */
  public TableRowLayoutWidget(TableRowLayout layout, LayoutContainer container) {
    super(layout, container);
  }

}
