/*
 * Same steps as CriteriaProxy: the Criteria from the load config gets a "toGwtOm" false converter
 * entry and goes, squeezed, to criteriaList, with the reply sent to the loader's callback.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.RpcProxy;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.HashMap;
import java.util.Map;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;
import jp.co.alvilio.commontools.gwt.client.common.GwtServiceAsync;
import jp.co.alvilio.commontools.gwt.client.common.GwtServiceUtil;
import jp.co.alvilio.commontools.gwt.client.util.ClientUtil;

public class CriteriaProxyPage<C,D> extends RpcProxy<C,D> {

	@Override
	@SuppressWarnings("unchecked")
	protected void load(C loadConfig, AsyncCallback<D> callback) {

		// The config must be a CriteriaLoadConfigPage, the type BeanModelReaderPage casts its load
		// config to when it pages a List.
		CriteriaLoadConfigPage config = (CriteriaLoadConfigPage) loadConfig;
		Criteria crit = config.getCriteria();
		Map map = new HashMap();
		map.put("toGwtOm", new Boolean(false) );
		crit.addConverterPropMap(map);
		GwtServiceAsync proxy = GwtServiceUtil.getGwtService();
		proxy.criteriaList(ClientUtil.squeeze(crit), callback);
	}
}
