/*
 * Paging variant of the Criteria load configuration. It inherits offset and limit from
 * BasePagingLoadConfig and carries a Criteria fixed at construction.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import com.extjs.gxt.ui.client.data.BasePagingLoadConfig;

import jp.co.alvilio.commontools.gwt.client.common.Criteria;

/**
 * {@link Criteria}を持つページ付きロード設定です. {@link CriteriaProxyPage}がこのCriteriaで検索し、
 * {@link BeanModelReaderPage}がoffsetとlimitでページを切り出します.
 */
public class CriteriaLoadConfigPage extends BasePagingLoadConfig {
	private Criteria criteria;

	public CriteriaLoadConfigPage(Criteria criteria) {
		this.criteria = criteria;
	}

	public Criteria getCriteria() {
		return criteria;
	}
}
