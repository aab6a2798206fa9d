/*
 * Combo entry model: holds a display value under the given label key and, through the
 * three-argument constructor, the source object handed back by getOM.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BaseModelData;
import com.google.gwt.user.client.rpc.IsSerializable;

public class ComboState extends BaseModelData implements IsSerializable, MultiState {

    /**
     * Without a source object, getOM returns null.
     */
    public ComboState(){
    }


    public ComboState(String val, String label) {
        set(label, val);
    }

    private IsSerializable om;

    /**
     * om keeps the source object, which getOM returns.
     */
    public ComboState(IsSerializable om, String val, String label) {
    	this.om = om;
        set(label, val);
    }
    
    public IsSerializable getOM(){
    	return om;
    }
}
