/*
 * Paper entity with number, name and update time; its torders set matches the Tpaper that Torder's
 * full constructor takes. Both constructors forward to BaseTpaper.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.model;

import java.util.Set;

public class Tpaper extends BaseTpaper {

	public Tpaper () {}
	
	/** full constructor */
	public Tpaper (
		String paperno
		, java.lang.String papername
		, java.util.Date updTime
		, Set torders
	) {
		super (
			paperno
			, papername
			, updTime
			, torders
		);
	}

	/** minimal constructor */
	public Tpaper (
		String paperno
		, java.lang.String papername
		, java.util.Date updTime
	) {
		super (
			paperno
			, papername
			, updTime
		);
	}

}
