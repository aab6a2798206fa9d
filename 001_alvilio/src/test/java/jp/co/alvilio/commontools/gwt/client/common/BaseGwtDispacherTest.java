/*
 * Registers one plain EntryPoint and one NamedEntryPoint in BaseGwtDispacher's static registry,
 * then checks that hideAllEp calls onModuleHide only on the named one.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import static org.junit.Assert.assertEquals;

import com.google.gwt.core.client.EntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * BaseGwtDispacher's entry points: hideAllEp hides the named ones among all that are registered.
 */
public class BaseGwtDispacherTest {

	@Test
	public void hideAllEpHidesNamedEntryPointsBesidePlainOnes() {
		final List<String> hidden = new ArrayList<String>();
		BaseGwtDispacher.addEntryPoint("plain", new EntryPoint() {
			public void onModuleLoad() {
			}
		});
		BaseGwtDispacher.addEntryPoint("named", new NamedEntryPoint() {
			private String epName;

			public void onModuleLoad() {
			}

			public String getEpName() {
				return epName;
			}

			public void setEpName(String epName) {
				this.epName = epName;
			}

			public void onModuleHide() {
				// The test never calls setEpName, so the expected value "named" requires
				// BaseGwtDispacher to set the name from the registration key.
				hidden.add(epName);
			}
		});
		BaseGwtDispacher.hideAllEp();
		assertEquals(Arrays.asList("named"), hidden);
	}
}
