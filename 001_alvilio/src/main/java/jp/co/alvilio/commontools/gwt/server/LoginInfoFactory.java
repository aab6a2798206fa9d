/*
 * Supplies the LoginInfo describing the current signed-in user.
 */
package jp.co.alvilio.commontools.gwt.server;

import jp.co.alvilio.commontools.gwt.client.common.LoginInfo;

public interface LoginInfoFactory {
	LoginInfo getLoginInfo();
}
