package jp.co.alvilio.gwt.client.design.gxt.widget;

import com.extjs.gxt.ui.client.widget.Layout;
import com.extjs.gxt.ui.client.widget.LayoutContainer;

/**
 * Config widget of a layout and the container it lays out.
 */
public class LayoutWidget extends ConfigWidget {

  private Layout layout;

  private LayoutContainer container;

  public LayoutWidget(Layout layout, LayoutContainer container) {
    this.layout = layout;
    this.container = container;
  }

  public Layout getLayout() {
    return layout;
  }

  public LayoutContainer getContainer() {
    return container;
  }

}
