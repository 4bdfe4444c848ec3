/*
 * Runs the six tests of EventQueueOfferEventTest in a fixed order and sorts each outcome into a
 * pass, failure, skip or error. Each runner calls its test only when testInitialize returns true
 * and calls testFinalize from its finally block. For the first three tests an
 * IllegalArgumentException counts as the pass and a normal return is reported as a failure. main
 * runs all six with a CheckHelperTestListener and exits with status 0.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueOfferEventTest extends AbstractTestWrapper {

	public _AllTests_EventQueueOfferEventTest() {
		super(EventQueueOfferEventTest.class);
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
		((EventQueueOfferEventTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOfferEventTypeUnderZero();
		_run_testRegisterListenerTypeHigher127();
		_run_testOfferEventDataExceed24Bits();
		_run_testOfferEventDataEquals24Bits();
		_run_testActiveWaitEventQueue();
		_run_testOfferEventMultiThread();
	}

	/**
	 * checkType rejects any type below 0 with IllegalArgumentException before the event is queued.
	 */
	private void _run_testOfferEventTypeUnderZero() {
		try {
			if (testInitialize("testOfferEventTypeUnderZero")) {
				((EventQueueOfferEventTest) this.test).testOfferEventTypeUnderZero();
				reportFailure(new AssertionError("Expected exception: IllegalArgumentException"));
			}
		} catch (IllegalArgumentException e) {
			// Expected: the test passes.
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
	 * The exception expected is IllegalArgumentException, which checkType throws for 128, one
	 * above MAX_TYPE; registerListener masks every type into 0..127 and, when all 128 are taken,
	 * throws IllegalStateException, which this runner would report as an error.
	 */
	private void _run_testRegisterListenerTypeHigher127() {
		try {
			if (testInitialize("testRegisterListenerTypeHigher127")) {
				((EventQueueOfferEventTest) this.test).testRegisterListenerTypeHigher127();
				reportFailure(new AssertionError("Expected exception: IllegalArgumentException"));
			}
		} catch (IllegalArgumentException e) {
			// Expected: the test passes.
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
	 * offerEvent accepts data in 0..16777215 (2^24 - 1); 16777216 or any negative value throws
	 * IllegalArgumentException.
	 */
	private void _run_testOfferEventDataExceed24Bits() {
		try {
			if (testInitialize("testOfferEventDataExceed24Bits")) {
				((EventQueueOfferEventTest) this.test).testOfferEventDataExceed24Bits();
				reportFailure(new AssertionError("Expected exception: IllegalArgumentException"));
			}
		} catch (IllegalArgumentException e) {
			// Expected: the test passes.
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
	 * 16777215 passes because the check is data > MAX_DATA, so the boundary value itself is
	 * queued.
	 */
	private void _run_testOfferEventDataEquals24Bits() {
		try {
			if (testInitialize("testOfferEventDataEquals24Bits")) {
				((EventQueueOfferEventTest) this.test).testOfferEventDataEquals24Bits();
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
	 * dispatch blocks in events.take() on the queue's own thread and, when interrupted, goes back
	 * to waiting.
	 */
	private void _run_testActiveWaitEventQueue() {
		try {
			if (testInitialize("testActiveWaitEventQueue")) {
				((EventQueueOfferEventTest) this.test).testActiveWaitEventQueue();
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
	 * events is a LinkedBlockingQueue, so add may be called from several threads at once; the
	 * single dispatch thread then hands events out one at a time in the queue's order.
	 */
	private void _run_testOfferEventMultiThread() {
		try {
			if (testInitialize("testOfferEventMultiThread")) {
				((EventQueueOfferEventTest) this.test).testOfferEventMultiThread();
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
		new _AllTests_EventQueueOfferEventTest().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
