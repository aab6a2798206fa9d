/*
 * A paging form of CriteriaListStore that attaches its own listeners to a BasePagingLoader,
 * showing the inherited wait box when each page load starts and closing it when the load ends. It
 * also lets callers replace the store's unfiltered list and read it back.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BasePagingLoader;
import com.extjs.gxt.ui.client.data.LoadEvent;
import com.extjs.gxt.ui.client.event.LoadListener;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.store.Store;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.ArrayList;
import java.util.List;

public class CriteriaListStorePage extends CriteriaListStore implements AsyncCallback{

	
	/**
	 * Uses the parent's no-argument constructor, which closes the box it opened, and attaches its
	 * own listeners to the paging loader.
	 */
	public CriteriaListStorePage(BasePagingLoader loader) {
		
		super();
		
		loader.addLoadListener(new LoadListener() {

			public void loaderBeforeLoad(LoadEvent le) {
				onBeforeLoad(le);
				loadingbox.show();
				Timer t = new Timer() {
					public void run() {
						loadingbar.updateProgress(loadingCnt / 100,"Now Loading...");
						loadingCnt += 5;
						if (loadingCnt > 105) {
							loadingCnt = 0;
						}
					}
				};
				t.schedule(500);
			}

			public void loaderLoad(LoadEvent le) {
				onLoad(le);
				loadingbox.close();
			}

			public void loaderLoadException(LoadEvent le) {
				// Unlike the parent's listener, errors go to onLoadException and standard output,
				// not to the failure handler.
				onLoadException(le);
				loadingbox.close();
				System.out.println("loaderLoadException");
			}
		});
	}

	public void setAllList(List list) {
		// Copies the given list into the unfiltered list and fires Filter so views refresh.
		all = new ArrayList(list);
	    fireEvent(Store.Filter, createStoreEvent());
	}

	public List getAllList() {
		return all;
	}

}
