/*
 * HashMap whose get trims String keys first; put stores keys unchanged.
 */
package jp.co.alvilio.commontools;

import java.util.HashMap;

public class TrimKeyHashMap extends HashMap {
	public Object get(Object key) {
		if (key instanceof String) {
			key = ((String) key).trim();
		}
		return super.get(key);
	}
}
