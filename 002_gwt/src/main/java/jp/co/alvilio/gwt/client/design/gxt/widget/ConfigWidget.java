package jp.co.alvilio.gwt.client.design.gxt.widget;

import com.google.gwt.user.client.ui.Widget;

/**
 * Base of the widgets that read and change a GXT configuration object.
 */
public class ConfigWidget extends Widget {

}
