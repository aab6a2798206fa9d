package jp.co.alvilio.onTimerGXT.gwt.client.common;

/**
 * 状態保管用InstansをStoreに設定したい場合に実装するインターフェース
 *
 */
public interface MultiState {
	/**
	 * Storeに保存した状態保管用Instansを取り出すメソッド
	 * @return 状態保管用Instans
	 */
	Object getOM();
}
