/*
 * Exposes the settings of a GXT TableData object through a widget. Every getter and setter
 * forwards straight to the TableData given to the constructor. Changes therefore land on that
 * shared object and show up in whatever layout reads it, and values pass through unchecked.
 */
package jp.co.alvilio.gwt.client.design.gxt.widget;

import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.widget.Component;
import com.extjs.gxt.ui.client.widget.layout.TableData;

/**
 * Layout data widget for TableRowLayout.
 */
public class TableDataWidget extends LayoutDataWidget {

  /**
   * The same object handed to the superclass, kept here as a TableData so the table-cell accessors
   * need no cast.
   */
  private TableData data;

  /**
   * Creates a new table data widget.
   * 
   * @param data a table data instance
   * @param parent widget's parent
   */
  public TableDataWidget(TableData data, Component parent) {
    super(data, parent);
    this.data = data;
  }

  public int getColspan() {
    return data.getColspan();
  }

  public String getHeight() {
    return data.getHeight();
  }

  public Style.HorizontalAlignment getHorizontalAlign() {
    return data.getHorizontalAlign();
  }

  public int getMargin() {
    return data.getMargin();
  }

  public int getPadding() {
    return data.getPadding();
  }

  public String getStyle() {
    return data.getStyle();
  }

  @Override
  public String getStyleName() {
    // Overrides the inherited accessor to report the style name held by the table data, not any
    // style on this widget.
    return data.getStyleName();
  }

  public Style.VerticalAlignment getVerticalAlign() {
    return data.getVerticalAlign();
  }

  public String getWidth() {
    return data.getWidth();
  }

  public void setColspan(int colspan) {
    data.setColspan(colspan);
  }

  @Override
  public void setHeight(String height) {
    // The height, width and style-name overrides write into the table data. They size and style
    // the table cell, not this widget.
    data.setHeight(height);
  }

  public void setHorizontalAlign(Style.HorizontalAlignment horizontalAlign) {
    data.setHorizontalAlign(horizontalAlign);
  }

  public void setMargin(int margin) {
    data.setMargin(margin);
  }

  public void setPadding(int padding) {
    data.setPadding(padding);
  }

  public void setStyle(String style) {
    data.setStyle(style);
  }

  @Override
  public void setStyleName(String style) {
    data.setStyleName(style);
  }

  public void setVerticalAlign(Style.VerticalAlignment verticalAlign) {
    data.setVerticalAlign(verticalAlign);
  }

  @Override
  public void setWidth(String width) {
    data.setWidth(width);
  }

}
