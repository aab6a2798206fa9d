package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.Events;
import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.event.BaseEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.widget.button.Button;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.commontools.gwt.client.common.BaseGwtDispacher;

/**
 * Sends the store's beans to the session over RPC. Once that call succeeds, it loads the PDF in a
 * hidden frame.
 */
public class PrintButton extends Button implements Listener<BaseEvent>, AsyncCallback {
	private CriteriaListStore store;
	private Frame frame;
	
	public PrintButton () {
		super("印刷");
		addListener(Events.OnClick, this);
	}

	public void handleEvent(BaseEvent be) {
		SessionServiceAsync proxy = (SessionServiceAsync) GWT.create(SessionService.class);
		// Specify the URL at which our service implementation is running.
		// Note that the target URL must reside on the same domain and port from
		// which the host page was served.
		ServiceDefTarget endpoint = (ServiceDefTarget) proxy;
		// The servlet must be mapped at this path under the module base URL.
		String moduleRelativeURL = GWT.getModuleBaseURL() + "setAttribute";
		endpoint.setServiceEntryPoint(moduleRelativeURL);

		// Without a store, nothing is sent and no PDF is requested.
		if (store != null) { // このボタンに対しStoreが設定されている場合そのストアを扱う
			List<BeanModel> models = store.getModels();
			List<Object> beans = new ArrayList<Object>();
			for(Iterator<BeanModel> it = models.iterator(); it.hasNext();) {
				// Rows are unwrapped to the raw beans, and those beans are what go over RPC.
				BeanModel bm = it.next();
				beans.add(bm.getBean());
			}
			proxy.setAttribute("beanName", beans, this);
		}
	}

	public void onFailure(Throwable caught) {
		BaseGwtDispacher.getFailureHandler().handleFailure(caught);
	}

	public void onSuccess(Object result) {
	    // Opened only after the beans have reached the session. Each success replaces the hidden
	    // frame of the print before.
	    if (frame != null) {
	        frame.removeFromParent();
	    }
	    frame = new Frame(GWT.getModuleBaseURL() + "pdf");
	    frame.setVisible(false);
	    RootPanel.get().add(frame);
	}

	public void setStore(CriteriaListStore store) {
		this.store = store;
	}

}
