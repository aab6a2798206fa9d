/*
 * A list store that loads through a ListLoader behind a wait box and tracks pending inserts and
 * removals beside the store's modified records. insert and remove keep insList, delList and
 * returnDellist and the insCnt, upCnt and delCnt counters current. commitChanges shows those
 * counts for confirmation, then execCommitChanges sends changed beans and removed beans to
 * "commitMulti" in one request. onSuccess writes the server's values back into the modified
 * records, while rejectChanges drops inserted rows and restores removed ones. setGridDelegate must
 * be called before a reject or a commit reply, since both use the delegate.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.data.ListLoader;
import com.extjs.gxt.ui.client.data.LoadEvent;
import com.extjs.gxt.ui.client.data.ModelData;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.LoadListener;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.store.Record;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.MessageBox;
import com.extjs.gxt.ui.client.widget.ProgressBar;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.alvilio.commontools.gwt.client.common.BaseGwtDispacher;
import jp.co.alvilio.commontools.gwt.client.common.GwtServiceAsync;
import jp.co.alvilio.commontools.gwt.client.common.GwtServiceUtil;
import jp.co.alvilio.commontools.gwt.client.common.RPCRequest;
import jp.co.alvilio.commontools.gwt.client.common.RPCResponse;

/**
 * Criteria対応のListStoreです。
 */
public class CriteriaListStore extends ListStore implements AsyncCallback{

	private GwtServiceAsync proxy = GwtServiceUtil.getGwtService();
	/**
	 * The box is shown as soon as it is created. The constructors close it until a load starts.
	 */
	protected MessageBox loadingbox = MessageBox.wait("Progress",
			"Loading...", "Loading...");
	protected ProgressBar loadingbar = loadingbox.getProgressBar();
	/**
	 * Integer division makes the bar value 0 until this count reaches 100, then 1; it grows by 5
	 * per timer run and wraps to 0 past 105.
	 */
	protected int loadingCnt = 0;
	
	/**
	 * Removed models, kept so rejectChanges can put them back and execCommitChanges can match them
	 * against inserts.
	 */
	private List returnDellist = new ArrayList();
	/**
	 * Beans behind the removed models; this is the delete list sent on commit.
	 */
	private List delList = new ArrayList();
	/**
	 * Models inserted since the last commit reply or reject.
	 */
	private List<ModelData> insList = new ArrayList<ModelData>();
	/**
	 * Position in the unfiltered list of the last removed model; rejectChanges reinserts all
	 * removed rows there.
	 */
	private int sortCnt = 0;
	/**
	 * Last model passed to remove.
	 */
	private ModelData selectedModel;
	private int insCnt = 0;		//insert件数
	private int upCnt = 0;		//update件数
	private int delCnt = 0;		//delete件数
	/**
	 * Placeholders are total, inserts, updates and deletes; an empty string skips the dialog.
	 */
	private String confirmMessage = "{0} 件の変更を実行してもよろしいですか？  新規:{1}  更新:{2}  削除:{3}";		//コミット時の保存確認メッセージ
	private GridDelegate gridDelegate;
	
    public CriteriaListStore() {
    	super();
    	loadingbox.close();
    }

	public CriteriaListStore(ListLoader loader) {
		super();
	
		this.loader = loader;
		loadingbox.close();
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
				// The timer is scheduled once, firing 500 ms after the load starts.
				t.schedule(500);
			}

			public void loaderLoad(LoadEvent le) {
				onLoad(le);
				loadingbox.close();
			}

			public void loaderLoadException(LoadEvent le) {
				loadingbox.close();
				BaseGwtDispacher.getFailureHandler().handleFailure(le.exception);
			}
		});
	}
	

	
	public void commitChanges(){
		
		// An empty message commits at once, with no dialog.
		if("".equals(confirmMessage)){
			execCommitChanges();
		}else{
			
		    Listener l = new Listener<ComponentEvent>() {
		    	
		        public void handleEvent(ComponentEvent ce) {
		            Dialog dialog = (Dialog)ce.component;
		            // Only a button whose text is "Yes" commits; any other choice leaves the
		            // pending changes as they are.
		            if("Yes".equals(dialog.getButtonPressed().getText())){
		            	delCnt = 0;
		            	execCommitChanges();
		            }
		        }
		    };
		    
			// Example: 5 modified records, 2 inserts and 1 removal of an edited row (upCnt 1) give
			// updCnt 2; with delCnt 1 the total is 2 + 2 + 1 = 5.
			int updCnt = modified.size() - insCnt - upCnt;
			int totalCnt = insCnt + updCnt + delCnt;
			// With a zero total no dialog appears and nothing is committed.
			if(totalCnt != 0){
				String message = confirmMessage.replace("{0}", new Integer(totalCnt).toString());
				message = message.replace("{1}", new Integer(insCnt).toString());
				message = message.replace("{2}", new Integer(updCnt).toString());
				message = message.replace("{3}", new Integer(delCnt).toString());
				MessageBox.confirm("確認画面",message, l);
			}

		}
		
		
	}
	
	public void execCommitChanges (){
		
		// Records must hold BeanModels for the casts below.
		List<Record> mod = new ArrayList<Record>(modified);
		List rpcList = new ArrayList();
		List upList = new ArrayList();
		boolean delmatchFlg;


		// A record whose bean is also in delList goes only to the delete list, not the update
		// list.
		for (Record r : mod) {	//更新中のデータから削除対象を除く
			
			delmatchFlg = true;
			Iterator it=delList.iterator();
			while(it.hasNext()){
				Object delObj = it.next();

				BeanModel data = (BeanModel) r.getModel();

				if (data.getBean().equals(delObj)) {
					delmatchFlg = false;
					break;
				}
			}

			if(delmatchFlg){
				BeanModel data = (BeanModel) r.getModel();
				upList.add(data.getBean());
			}
		}



		// A row inserted and then removed in the same session has its bean taken off delList, so
		// the server is not asked to delete it.
		if(!insList.isEmpty() && !delList.isEmpty()){
			
			Iterator it=insList.iterator();
			while(it.hasNext()){
				Object obj = it.next();
				ModelData insData = (ModelData) obj;
				
				Iterator it2=returnDellist.iterator();
				while(it2.hasNext()){

					obj = it2.next();
					ModelData delData = (ModelData) obj;
					if(insData.equals(delData)){
						delList.remove(((BeanModel)obj).getBean());
					}
				}
			}
			
			insList.clear();
		}

		// Nothing is sent when both lists are empty; the request holds the update beans first and
		// the delete beans second.
		if(!upList.isEmpty() || !delList.isEmpty()){
		
			rpcList.add(upList);
			rpcList.add(delList);
			RPCRequest request = new RPCRequest("engine","commitMulti", rpcList);
			request.setConvertResponse(false);
			proxy.execRPC(request, this);
		}
		
		// The counters reset whether or not a request was sent.
		insCnt = 0;
		upCnt = 0;
		delCnt = 0;
	}

	public void insert(ModelData model, int index) {
		super.insert(model,index);
		insList.add(model);
		insCnt++;
	}

	/**
	 * Only the first converted model is inserted, at the top.
	 */
	public void execInsert(List list) {
		
		List data = GxtUtil.toModelDataList(list);
		BeanModel beanModel = (BeanModel) data.get(0);
		insert(beanModel,0);
		
	}
	
	/**
	 * Removing the same model twice in a row is ignored, until rejectChanges puts it back. flg is 2
	 * for a pending insert, 1 for a modified row and 0 otherwise.
	 */
	public void remove(ModelData model) {
		
		if(selectedModel == null || !selectedModel.equals(model)){
			
			selectedModel = model;
			int flg = 0;
			
			for(ModelData insModel : insList){
				
				if(selectedModel.equals(insModel)){
					flg = 2;
					break;
				}
			}

			if(flg != 2){
				List<Record> mod = new ArrayList<Record>(modified);
				for(Record rec : mod){
					ModelData modifiedModel = (ModelData) rec.getModel();
					if(selectedModel.equals(modifiedModel)){
						flg = 1;
						break;
					}
				}
			}
			
			// Example: removing a row inserted earlier moves insCnt from 1 to 0 and upCnt from 0
			// to 1, and delCnt becomes 1, so the dialog's update count subtracts it from the
			// modified records.
			if(flg == 2){
				insCnt--;
				upCnt++;
			}else if(flg == 1){
				upCnt++;
			}
			delCnt++;
			

			// If the model is not in the unfiltered list, sortCnt keeps its previous value.
			int cnt = 0;
			
			Iterator it = all.iterator();
			while(it.hasNext()){
				ModelData modelData = (ModelData) it.next();
				if(model.equals(modelData)){
					sortCnt = cnt;
					break;
				}
				cnt++;
			}
			// The position is found before the model leaves the store.
			super.remove(model);
			returnDellist.add(model);
			BeanModel beanModel = (BeanModel)model;
			delList.add(beanModel.getBean());
			
		}
	}

	public void rejectChanges(){
		
		 // Each inserted row leaves the store, the removed list and the modified records.
		 for (ModelData model : insList) {
			super.remove(model);
			returnDellist.remove(model);
			
			List<Record> mod = new ArrayList<Record>(modified);
			
			for (Record r : mod) {
				ModelData modifiedModel = (ModelData)r.getModel();
				if(model.equals(modifiedModel)){
					modified.remove(r);
				}
			}
		}

		
		insList.clear();
		// A restored row may be removed again.
		selectedModel = null;

		// All removed rows go back as one group at the last recorded position.
		if(!returnDellist.isEmpty()){
			insert(returnDellist,sortCnt);
			returnDellist.clear();
			delList.clear();
		}

		// The parent reverts the remaining edits to modified records.
		super.rejectChanges();
		insCnt = 0;
		upCnt = 0;
		delCnt = 0;

		// Fails with a NullPointerException if no grid delegate was set.
		gridDelegate.setLastEdited(null);
		gridDelegate.setLastSelected(null);
	}
	
	public void onFailure(Throwable caught) {

		BaseGwtDispacher.getFailureHandler().handleFailure(caught);
	}


	@SuppressWarnings("unchecked")
	public void onSuccess(Object result) {

		// The reply must be an RPCResponse whose result is a list of returned objects.
		RPCResponse res = (RPCResponse) result;
		// The pending lists are cleared once the server has taken them. After a failure they stay,
		// so rejectChanges can put removed rows back.
		insList.clear();
		delList.clear();
		returnDellist.clear();

		List list = (List)res.getResult();
		List models = GxtUtil.toModelDataList(list);

		Iterator it=models.iterator();
		while(it.hasNext()){
			
			ModelData gom = (ModelData)it.next();
			// Each returned model is applied to whichever record is at the head of modified at
			// that moment, so results are matched by order.
			Record r = (Record) modified.get(0);
			BeanModel beanModel = (BeanModel) r.getModel();
			r.commit(false);

			// Every property of the returned model is copied onto the record's bean model, then
			// update notifies listeners.
			Map map = new HashMap();

			Iterator it2=gom.getPropertyNames().iterator();
			while ( it2.hasNext()) {
				
				String name = it2.next().toString();
				Object value = gom.get(name);
				map.put(name, value);
			}
			
			beanModel.setProperties(map);
			super.update(beanModel);
		}

		
		gridDelegate.setLastEdited(null);
		gridDelegate.setLastSelected(null);
	}

	public void setConfirmMessage(String confirmMessage) {
		this.confirmMessage = confirmMessage;
	}

	public void setGridDelegate(GridDelegate gridDelegate) {
		this.gridDelegate = gridDelegate;
	}

	/**
	 * True while any record still has uncommitted edits.
	 */
	public boolean isDirty(){
		if(modified.size() != 0){
			return true;
		}else{
			return false;
		}
	}
	
}
