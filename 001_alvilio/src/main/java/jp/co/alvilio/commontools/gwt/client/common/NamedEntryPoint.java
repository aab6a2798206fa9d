/*
 * EntryPoint with a name set by BaseGwtDispacher.addEntryPoint and a hide hook.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.core.client.EntryPoint;

public interface NamedEntryPoint extends EntryPoint {
	public String getEpName();
	public void setEpName(String epName);
	
	public void onModuleHide();
}
