/*
 * Shows a failure in a browser alert, using the message or, when the message is null, the
 * throwable's toString.
 */
package jp.co.alvilio.commontools.gwt.client.util;

import com.google.gwt.user.client.Window;

/**
 * 既定の{@link FailureHandler}です. 失敗のメッセージを利用者に表示します.
 */
public class FailureHandlerImpl implements FailureHandler {
	public void handleFailure(Throwable caught) {
		Window.alert(caught.getMessage() != null ? caught.getMessage() : caught.toString());
	}
}
