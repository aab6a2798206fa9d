/*
 * Callback contract that receives the cause of a failed RPC.
 */
package jp.co.alvilio.commontools.gwt.client.util;

/**
 * RPCの失敗を処理します.
 */
public interface FailureHandler {
	void handleFailure(Throwable caught);
}
