/*
 * Runs three test methods of EventQueueCAPIOfferEventTest in a fixed order, without the JUnit
 * runner. runBeforeMethods tells the listener about setUp, when one is set, and then calls setUp
 * on the test instance. Each _run_ method calls its test only if testInitialize returns true. It
 * sorts anything thrown into a failure, a skip or an error, and testFinalize is called last.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueCAPIOfferEventTest extends AbstractTestWrapper {

	public _AllTests_EventQueueCAPIOfferEventTest() {
		super(EventQueueCAPIOfferEventTest.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The listener is optional; setUp still runs when none is set.
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((EventQueueCAPIOfferEventTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The test methods run in this fixed order.
		_run_testCOfferEventTypeUnderZero();
		_run_testCOfferEventDataExceed24Bits();
		_run_testCOfferEventDataEquals24Bits();
	}

	private void _run_testCOfferEventTypeUnderZero() {
		try {
			// When testInitialize returns false the test body is not called, but testFinalize
			// still runs from the finally block.
			if (testInitialize("testCOfferEventTypeUnderZero")) {
				((EventQueueCAPIOfferEventTest) this.test).testCOfferEventTypeUnderZero();
			}
		} catch (AssertionError e) {
			// An AssertionError from a failed Assert is reported as a failure; the more specific
			// catches must come before the Throwable catch, which reports anything else as an
			// error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// A violated assumption is reported as a skip, carrying its message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testCOfferEventDataExceed24Bits() {
		try {
			if (testInitialize("testCOfferEventDataExceed24Bits")) {
				((EventQueueCAPIOfferEventTest) this.test).testCOfferEventDataExceed24Bits();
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

	private void _run_testCOfferEventDataEquals24Bits() {
		try {
			if (testInitialize("testCOfferEventDataEquals24Bits")) {
				((EventQueueCAPIOfferEventTest) this.test).testCOfferEventDataEquals24Bits();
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
		// Runs only this class's tests with a CheckHelperTestListener, then exits with status 0.
		new _AllTests_EventQueueCAPIOfferEventTest().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
