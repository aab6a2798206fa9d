/*
 * Fills a combo box store from a server query. The three- and four-argument constructors build a
 * Criteria for the class name, optionally sorted ascending by one property, and send it through
 * the GWT service with the store itself as callback. onSuccess pairs each returned object with its
 * model form and adds a ComboState that keeps the object and shows the value of the label
 * property. When flg is set, a blank entry comes first. setAllList and getAllList work on the
 * store's inherited unfiltered list.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.ModelData;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.store.Store;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.commontools.gwt.client.common.BaseGwtDispacher;
import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.GwtServiceAsync;
import jp.co.alvilio.commontools.gwt.client.common.GwtServiceUtil;
import jp.co.alvilio.commontools.gwt.client.common.Order;
import jp.co.alvilio.commontools.gwt.client.util.ClientUtil;

@SuppressWarnings("unchecked")
public class ComboListStore extends ListStore implements AsyncCallback {

    private GwtServiceAsync proxy;
    private String label;
    /**
     * When true, onSuccess puts first an entry with no source object and a full-width space as its
     * text.
     */
    private boolean flg;

    public ComboListStore() {
    	super();
    	// This constructor sends no request; entries arrive only through addList.
    	proxy = GwtServiceUtil.getGwtService();
       	this.flg = false;
    }

    public ComboListStore(String className, String asc ,String label) {
    	super();
    	proxy = GwtServiceUtil.getGwtService();
    	this.label = label;
       	this.flg = false;
    	Criteria crit = new Criteria(className);
    	crit.setConverterPropMap(ClientUtil.getIgnorSetMap(true));
    	// A null or empty sort property leaves the server's order.
    	if(asc != null && !asc.equals("")){
    		crit.addOrder(Order.asc(asc));
    	}
        // The request is sent from the constructor, so label is assigned before it because
        // onSuccess reads label.
        proxy.criteriaList(crit,this);
    }

    public ComboListStore(String className, String asc ,String label,boolean flg) {
    	this(className, asc ,label);
       	// GWT RPC replies arrive asynchronously, so this flag is already set when onSuccess reads
       	// it.
       	this.flg = flg;
    }

	@SuppressWarnings("unchecked")
	public void addList(List list) {
		add(list);
	}
	public void onFailure(Throwable caught) {
		BaseGwtDispacher.getFailureHandler().handleFailure(caught);
    }

	@SuppressWarnings("unchecked")
	 public void onSuccess(Object result) {
		List l = (List)result;
		List ml = GxtUtil.toModelDataList(l);
		List adl = new ArrayList();
		Iterator itl = l.iterator();
		Iterator itm = ml.iterator();
    	IsSerializable om = null;
		if(flg){
    		adl.add(new ComboState(om, "　", label));
		}
		// The raw objects and their models are walked in step, stopping at the shorter list; each
		// model must hold a non-null label value or toString throws.
		while (itl.hasNext() && itm.hasNext() ) {
			ModelData md = (ModelData)itm.next();
			om = (IsSerializable)itl.next();
			adl.add(new ComboState(om, md.get(label).toString(), label));
		}
		addList(adl);
	}

	public void setAllList(List list) {
		// Replaces the unfiltered list with a copy, then fires Filter so listeners refresh.
		all = new ArrayList(list);
	    fireEvent(Store.Filter, createStoreEvent());
	}

	public List getAllList() {
		return all;
	}



	public boolean getFlg() {
		return flg;
	}
}
