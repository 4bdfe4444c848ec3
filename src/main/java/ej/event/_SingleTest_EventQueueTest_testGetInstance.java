/*
 * Runs only testGetInstance of EventQueueTest, without the JUnit runner. runBeforeMethods tells
 * the listener about setUp, when one is set, and calls it. _run_testGetInstance calls the test
 * only if testInitialize allows it. It reports an AssertionError as a failure, an
 * AssumptionViolatedException as a skip and any other throwable as an error, and testFinalize is
 * always called last.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of the test class to inject the test listener and run the test method.
 */
public class _SingleTest_EventQueueTest_testGetInstance extends AbstractTestWrapper {

	public _SingleTest_EventQueueTest_testGetInstance() {
		super(EventQueueTest.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((EventQueueTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testGetInstance();
	}

	private void _run_testGetInstance() {
		try {
			if (testInitialize("testGetInstance")) {
				((EventQueueTest) this.test).testGetInstance();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Entry point for running this one test alone; it exits with status 0 afterwards.
	 */
	public static void main(String[] args) {
		new _SingleTest_EventQueueTest_testGetInstance().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
