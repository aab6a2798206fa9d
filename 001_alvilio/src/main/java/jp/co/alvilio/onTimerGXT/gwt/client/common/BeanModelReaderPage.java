/*
 * Turns loaded data into GXT bean models and, when the data is a plain List, cuts one page out of
 * it using a CriteriaLoadConfigPage. read converts the whole list with the factory registered for
 * the first element's class. It keeps the models in list and the config in configs, then passes
 * the config to chgList. A ListLoadResult input has its data replaced in place instead. chgList
 * and chgListB slice the list field, so a non-empty List must have been read first.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BasePagingLoadResult;
import com.extjs.gxt.ui.client.data.BeanModelFactory;
import com.extjs.gxt.ui.client.data.BeanModelLookup;
import com.extjs.gxt.ui.client.data.BeanModelReader;
import com.extjs.gxt.ui.client.data.ListLoadResult;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Reader that generates a list of models from List.
 * </p>
 */
public class BeanModelReaderPage extends BeanModelReader {

	/**
	 * Every converted model from the last non-empty List passed to read; both paging methods slice
	 * this.
	 */
	List list;
	CriteriaLoadConfigPage configs;

	public ListLoadResult read(Object loadConfig, Object data) {
		if (data instanceof List) {
			List<Object> beans = (List) data;
			// An empty list skips the factory lookup and yields an empty result with default
			// offset and total.
			if (beans.size() > 0) {
				// The factory is chosen by the first element's class alone, so one bean type per
				// list is expected.
				BeanModelFactory factory = BeanModelLookup.get().getFactory(beans.get(0).getClass());
				if (factory == null) {
					throw new RuntimeException(
							"No BeanModelFactory found for " + beans.get(0).getClass());
				}
				list = factory.createModel(beans);
				// The load config must be a CriteriaLoadConfigPage, or this cast throws
				// ClassCastException.
				configs = (CriteriaLoadConfigPage)loadConfig;
				BasePagingLoadResult pageResult = chgList(configs);
				return pageResult;
			}
			return new BasePagingLoadResult(new ArrayList());
		} else if (data instanceof ListLoadResult) {
			ListLoadResult result = (ListLoadResult) data;
			List beans = result.getData();
			if (beans.size() > 0) {
				BeanModelFactory factory = BeanModelLookup.get().getFactory(beans.get(0).getClass());
				if (factory == null) {
					throw new RuntimeException(
							"No BeanModelFactory found for " + beans.get(0).getClass());
				}
				List converted = factory.createModel(beans);
				// The converted models replace the beans inside the same list, so the input result
				// object itself is returned.
				beans.clear();
				beans.addAll(converted);
			}
			return (ListLoadResult) data;
		}
		// Any other data, including null, ends in this exception.
		throw new RuntimeException("Error converting data");
	}

	public BasePagingLoadResult chgList(CriteriaLoadConfigPage configs) {
		ArrayList sublist = new ArrayList();
		int start = configs.getOffset();
		int limit = list.size();
		if (configs.getLimit() > 0) {
			// Example: offset 20, limit 10, 25 models gives limit = min(30, 25) = 25, so the page
			// holds indexes 20 to 24. A limit of 0 or less takes everything from the offset to the
			// end.
			limit = Math.min(start + configs.getLimit(), limit);
		}

		for (int i = configs.getOffset(); i < limit; i++) {
			sublist.add(list.get(i));
		}

		// The total given is the whole list size, not the page size, so a pager can count pages.
		BasePagingLoadResult pageResult = new BasePagingLoadResult(sublist, configs.getOffset(),
				list.size());
		return pageResult;
	}
	/**
	 * Same slice as chgList, but returns a two-element list: the page's models first, then the
	 * paging result built from them.
	 */
	public List chgListB(CriteriaLoadConfigPage configs) {
		ArrayList sublist = new ArrayList();
		int start = configs.getOffset();
		int limit = list.size();
		if (configs.getLimit() > 0) {
			limit = Math.min(start + configs.getLimit(), limit);
		}

		for (int i = configs.getOffset(); i < limit; i++) {
			sublist.add(list.get(i));
		}

		BasePagingLoadResult pageResult = new BasePagingLoadResult(sublist, configs.getOffset(),
				list.size());
		List returnlist = new ArrayList();
		returnlist.add(sublist);
		returnlist.add(pageResult);
		return returnlist;
	}
}
