package jp.co.alvilio.gwt.client.design.gxt.widget;

import com.extjs.gxt.ui.client.widget.Component;
import com.extjs.gxt.ui.client.widget.layout.LayoutData;

/**
 * Config widget of a layout data and the component it belongs to.
 */
public class LayoutDataWidget extends ConfigWidget {

  private LayoutData data;

  private Component component;

  public LayoutDataWidget(LayoutData data, Component component) {
    this.data = data;
    this.component = component;
  }

  public LayoutData getLayoutData() {
    return data;
  }

  public Component getComponent() {
    return component;
  }

}
