package jp.co.alvilio.gwt.client.design.gxt.widget;

/**
 * GXT Config Widget Wrapper class.
 */
public class WrapWidget extends ConfigWidget {
  
}
