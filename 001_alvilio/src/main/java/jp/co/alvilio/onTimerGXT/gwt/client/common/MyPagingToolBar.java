/*
 * Paging toolbar whose first, previous, next and last buttons fetch a page synchronously through a
 * BeanModelReaderPage, not the inherited loader. They put the rows into a CriteriaListStorePage,
 * then redraw the page number, button states and record range from the returned paging result.
 * setReader and setStore must be called before any button is used. Refresh goes through the
 * inherited loader instead, and asks first when the store holds unsaved changes.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.GXT;
import com.extjs.gxt.ui.client.data.BasePagingLoadResult;
import com.extjs.gxt.ui.client.data.PagingLoadResult;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.util.Format;
import com.extjs.gxt.ui.client.widget.Dialog;
import com.extjs.gxt.ui.client.widget.MessageBox;
import com.extjs.gxt.ui.client.widget.PagingToolBar;

import java.util.List;

/**
 * ページ移動時にReaderからページを読み込み、Storeに設定するPagingToolBar
 */
public class MyPagingToolBar extends PagingToolBar {
	/**
	 * Supplies each page: chgListB returns a list whose first element is the row list and whose
	 * second is the paging result.
	 */
	private BeanModelReaderPage reader;
	private CriteriaListStorePage store;
	/**
	 * Result of the latest page fetch. onLoadAft reads its offset and total, so it must be set
	 * before onLoadAft runs.
	 */
	private BasePagingLoadResult pageResult;
	private String confirmMessage = "変更対象がありますが、リロードしてもよろしいですか？";
	private boolean refreshFlg;

	public MyPagingToolBar(int pageSize) {
		super(pageSize);
	}

	/**
	 * Reader経由で先頭ページを読み込むbuttonイベント
	 */
    public void first() {
        config.setOffset(0);
        config.setLimit(pageSize);
		// The cast requires the inherited config to be a CriteriaLoadConfigPage.
		List list = reader.chgListB((CriteriaLoadConfigPage)config);
		store.setAllList((List)list.get(0));
		pageResult = (BasePagingLoadResult)list.get(1);
		onLoadAft();
    }

	/**
	 * Reader経由で前ページを読み込むbuttonイベント
	 */
    public void previous() {
        // Clamped at 0: with start 10 and page size 20 the offset becomes 0, not -10.
        config.setOffset(Math.max(0, start - pageSize));
        config.setLimit(pageSize);
		List list = reader.chgListB((CriteriaLoadConfigPage)config);
		store.setAllList((List)list.get(0));
		pageResult = (BasePagingLoadResult)list.get(1);
		onLoadAft();
    }

	/**
	 * Reader経由で次ページを読み込むbuttonイベント
	 */
    public void next() {
        config.setOffset(start + pageSize);
        config.setLimit(pageSize);
		List list = reader.chgListB((CriteriaLoadConfigPage)config);
		store.setAllList((List)list.get(0));
		pageResult = (BasePagingLoadResult)list.get(1);
		onLoadAft();
    }

	/**
	 * Reader経由で最終ページを読み込むbuttonイベント
	 */
    public void last() {
        // remainder
        int extra = totalLength % pageSize;
        // With 45 records and page size 20 the remainder is 5, so the last page starts at 40. With
        // 40 records the remainder is 0 and it starts at 20.
        int lastStart = extra > 0 ? (totalLength - extra) : totalLength
            - pageSize;
        config.setOffset(lastStart);
        config.setLimit(pageSize);
		List list = reader.chgListB((CriteriaLoadConfigPage)config);
		store.setAllList((List)list.get(0));
		pageResult = (BasePagingLoadResult)list.get(1);
		onLoadAft();
    }

	/**
	 * 変更がある場合は確認してからリロードするbuttonイベント
	 */
    public void refresh() {
    	refreshFlg = false;
    	// The confirm callback runs later, so with unsaved changes the reload and refreshFlg
    	// happen only after the Yes button is pressed.
    	if (store.isDirty()) {
	        Listener l = new Listener<ComponentEvent>() {
	        	public void handleEvent(ComponentEvent ce) {
	        		Dialog d = (Dialog) ce.component;
	        		if ("Yes".equals(d.getButtonPressed().getText())) {
	                    loader.load(start, pageSize);
	                    refreshFlg = true;
	        		}
	        	}
	        };
	    	MessageBox.confirm("確認画面", confirmMessage, l);
    	} else {
            loader.load(start, pageSize);
            refreshFlg = true;
    	}
    }

	/**
	 * 読み込んだページの結果でツールバーの表示を更新する
	 */
	public void onLoadAft() {
        PagingLoadResult result = pageResult;
        start = result.getOffset();
        totalLength = result.getTotalLength();
        // Start 40 and page size 20 give page ceil(60 / 20) = 3.
        activePage = (int) Math.ceil((double) (start + pageSize) / pageSize);
        pageText.setText(String.valueOf(activePage));

        // Fewer records than one page still count as one page. 45 records in pages of 20 give
        // ceil(2.25) = 3 pages.
        pages = totalLength < pageSize ? 1 : (int) Math.ceil((double) totalLength
            / pageSize);
        String after = null;
        String display = null;
        if (msgs.getAfterPageText() != null) {
            after = Format.substitute(msgs.getAfterPageText(), new Object[] { pages + "" });
        } else {
            after = GXT.MESSAGES.pagingToolBar_afterPageText(pages);
        }
        afterText.setText(after);

        first.setEnabled(activePage != 1);
        prev.setEnabled(activePage != 1);
        next.setEnabled(activePage != pages);
        last.setEnabled(activePage != pages);

        // add record + 1, for record index
        int temp = activePage == pages ? totalLength : start + pageSize;
        if (msgs.getDisplayMsg() != null) {
          String[] params = new String[] { (start + 1) + "", temp + "", totalLength + ""};
          display = Format.substitute(msgs.getDisplayMsg(), params);
        } else {
          display = GXT.MESSAGES.pagingToolBar_displayMsg(start + 1, temp, totalLength);
        }

        String msg = display;
        // With no records, the empty message replaces the range text.
        if (totalLength == 0) {
          msg = msgs.getEmptyMsg();
        }
        displayText.setText(msg);
	}

	public void setReader(BeanModelReaderPage reader) {
		this.reader = reader;
	}

	public void setStore(CriteriaListStorePage store) {
		this.store = store;
	}

	public void setConfirmMessage(String confirmMessage) {
		this.confirmMessage = confirmMessage;
	}

}
