package jp.co.alvilio.testsupport;

import org.junit.After;
import org.junit.Before;
import org.seasar.extension.tx.RequiredInterceptor;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Base of the tests that run the project's code through its own dicon wiring against
 * PostgreSQL: an empty database, and a request bound to the thread as the S2ContainerFilter
 * binds it in the web application.
 */
public abstract class ContainerTest {

	protected MockHttpServletRequest request;

	@Before
	public void bindRequest() {
		TestDb.ensureSchema();
		TestDb.clean();
		request = new MockHttpServletRequest();
		container().setRequest(request);
	}

	@After
	public void unbindRequest() {
		RequiredInterceptor tx = (RequiredInterceptor) container().getComponent("j2ee.requiredTx");
		if (tx.hasTransaction()) {
			tx.rollback();
		}
		container().setRequest(null);
	}

	protected static S2Container container() {
		return SingletonS2ContainerFactory.getContainer();
	}
}
