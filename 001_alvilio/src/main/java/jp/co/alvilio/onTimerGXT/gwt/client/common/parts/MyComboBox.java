/*
 * Combo box whose input element takes a fixed width and height from setMyWidth and setMyHeight. On
 * resize, each size above 0 is applied and the wrapper is widened to the input plus trigger width.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common.parts;

import com.extjs.gxt.ui.client.widget.form.ComboBox;

/**
 * 入力欄の幅と高さを指定できるコンボボックス
 *
 */
public class MyComboBox extends ComboBox {
	private boolean hideTrigger;
	private int myWidth = 0;
	private int myHeight = 0;

	@Override
	protected void onResize(int width, int height) {
		hideTrigger = isHideTrigger();
		// A width of -1 skips all of this sizing.
		if (width != -1) {
			int tw = trigger.getWidth();
			if (!hideTrigger && tw == 0) {
				tw = 17;
			}
			if (myWidth > 0) getInputEl().setWidth(adjustWidth("input", myWidth));
			if (myHeight > 0) getInputEl().setHeight(myHeight);
			wrap.setWidth(getInputEl().getWidth() + trigger.getWidth(), true);
		}
	}

	public void setMyWidth(int width) {
		this.myWidth = width;
	}

	public void setMyHeight(int height) {
		this.myHeight = height;
	}
}
