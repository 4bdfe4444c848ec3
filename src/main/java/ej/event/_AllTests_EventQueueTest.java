/*
 * Runs the single testGetInstance test of EventQueueTest, after setUp, and prints its outcome line
 * and the totals.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueTest extends AbstractTestWrapper {

	public _AllTests_EventQueueTest() {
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
		// Only one test. If setUp throws, it ends as ERROR without running.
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

	public static void main(String[] args) {
		// Exit status is 0 even when the test fails; the printed outcome line carries the result.
		new _AllTests_EventQueueTest().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
