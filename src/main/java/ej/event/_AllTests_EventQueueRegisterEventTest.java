/*
 * Runs the three tests of EventQueueRegisterEventTest in a fixed order on one shared test object,
 * calling setUp before each one. Each test ends PASSED unless a failure, skip or error was
 * reported first. main prints one line per test and then the totals.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueRegisterEventTest extends AbstractTestWrapper {

	public _AllTests_EventQueueRegisterEventTest() {
		// Every test below runs on this one instance, so anything setUp does not reset stays in
		// place for the next test.
		super(EventQueueRegisterEventTest.class);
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
		((EventQueueRegisterEventTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Run one after another. Because each runner catches its own outcome, a failure here does
		// not stop the next test.
		_run_testRegisterListenerOfferEvent();
		_run_testRegisterSameListenerGeneratesNewTypes();
		_run_testRegisterListenerReturnsDifferentTypes();
	}

	private void _run_testRegisterListenerOfferEvent() {
		try {
			if (testInitialize("testRegisterListenerOfferEvent")) {
				((EventQueueRegisterEventTest) this.test).testRegisterListenerOfferEvent();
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

	private void _run_testRegisterSameListenerGeneratesNewTypes() {
		try {
			if (testInitialize("testRegisterSameListenerGeneratesNewTypes")) {
				((EventQueueRegisterEventTest) this.test).testRegisterSameListenerGeneratesNewTypes();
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

	private void _run_testRegisterListenerReturnsDifferentTypes() {
		try {
			if (testInitialize("testRegisterListenerReturnsDifferentTypes")) {
				((EventQueueRegisterEventTest) this.test).testRegisterListenerReturnsDifferentTypes();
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
	 * Exits with status 0 whatever the results; the outcome lines and totals show what passed.
	 */
	public static void main(String[] args) {
		new _AllTests_EventQueueRegisterEventTest().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
