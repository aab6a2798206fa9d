/*
 * Fills BeanModelReaderPage's list with the numbers 0 to 24 and checks the pages that chgList and
 * chgListB cut from it for given offsets and limits.
 */
package jp.co.alvilio.onTimerGXT.gwt.client.common;

import static org.junit.Assert.assertEquals;

import com.extjs.gxt.ui.client.data.BasePagingLoadResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * BeanModelReaderPage cutting the page of the load config's offset and limit out of all rows.
 */
public class BeanModelReaderPageTest {

	@Test
	public void cutsThePageOfOffsetAndLimit() {
		BeanModelReaderPage reader = new BeanModelReaderPage();
		reader.list = new ArrayList();
		for (int i = 0; i < 25; i++) {
			reader.list.add(Integer.valueOf(i));
		}
		CriteriaLoadConfigPage config = new CriteriaLoadConfigPage(null);
		config.setOffset(20);
		config.setLimit(10);
		BasePagingLoadResult page = reader.chgList(config);
		// Offset 20 with limit 10 asks for rows 20 to 29, but only 25 exist, so the page stops at
		// 24 while the total stays 25.
		assertEquals(Arrays.asList(20, 21, 22, 23, 24), page.getData());
		assertEquals(20, page.getOffset());
		assertEquals(25, page.getTotalLength());
		config.setOffset(3);
		config.setLimit(2);
		List b = reader.chgListB(config);
		assertEquals(Arrays.asList(3, 4), b.get(0));
		assertEquals(b.get(0), ((BasePagingLoadResult) b.get(1)).getData());
		config.setLimit(0);
		// Limit 0 is expected to give everything from offset 3 on: 25 minus 3 is 22 rows.
		assertEquals(22, reader.chgList(config).getData().size());
	}
}
