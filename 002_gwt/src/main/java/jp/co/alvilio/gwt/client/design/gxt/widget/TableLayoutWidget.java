/*
 * Wraps a GXT TableLayout so a widget bound to a container can read and change its table settings.
 * These are border, cell padding and spacing, default cell alignment, column count, spacer
 * insertion and table style. Each accessor forwards to the layout passed in and nothing is cached,
 * so a read returns whatever the layout currently holds.
 */
package jp.co.alvilio.gwt.client.design.gxt.widget;

import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.widget.LayoutContainer;
import com.extjs.gxt.ui.client.widget.layout.TableLayout;

/**
 * Renders its items in a virtual table grid.
 */
public class TableLayoutWidget extends LayoutWidget {

  /**
   * The same instance given to the superclass, held here as a TableLayout so the table-specific
   * methods can be called directly.
   */
  private TableLayout layout;

  /**
   * Creates a new table layout widget.
   * 
   * @param layout the table layout instance.
   * @param container the widget's container
   */
  public TableLayoutWidget(TableLayout layout, LayoutContainer container) {
    super(layout, container);
    this.layout = layout;
  }

  public int getBorder() {
    return layout.getBorder();
  }

  public Style.HorizontalAlignment getCellHorizontalAlign() {
    return layout.getCellHorizontalAlign();
  }

  public int getCellPadding() {
    return layout.getCellPadding();
  }
  
  public Style.VerticalAlignment getCellVerticalAlign() {
    return layout.getCellVerticalAlign();
  }

  public int getColumns() {
    return layout.getColumns();
  }

  public boolean getInsertSpacer() {
    return layout.getInsertSpacer();
  }

  public String getTableStyle() {
    return layout.getTableStyle();
  }

  public void setBorder(int border) {
    layout.setBorder(border);
  }

  public void setCellHorizontalAlign(Style.HorizontalAlignment cellHorizontalAlign) {
    layout.setCellHorizontalAlign(cellHorizontalAlign);
  }

  public void setCellPadding(int padding) {
    layout.setCellPadding(padding);
  }

  public void setCellSpacing(int spacing) {
    layout.setCellSpacing(spacing);
  }

  public void setCellVerticalAlign(Style.VerticalAlignment cellVerticalAlign) {
    layout.setCellVerticalAlign(cellVerticalAlign);
  }

  /**
   * Passed through unchecked; this class applies no range rule to the column count.
   */
  public void setColumns(int columns) {
    layout.setColumns(columns);
  }

  public void setInsertSpacer(boolean insertSpacer) {
    layout.setInsertSpacer(insertSpacer);
  }

  public void setTableStyle(String tableStyle) {
    layout.setTableStyle(tableStyle);
  }

}
