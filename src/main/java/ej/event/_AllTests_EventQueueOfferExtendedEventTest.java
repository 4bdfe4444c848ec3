/*
 * Runs each test of EventQueueOfferExtendedEventTest as a standalone program and prints one
 * outcome line per test, then the totals. The constructor builds one test object, and every test
 * runs on it. For each test, the flow is testInitialize (which calls setUp), then the test method,
 * then testFinalize, which hands the outcome to the listener. The test objects for type under 0
 * and type above 127 pass only when they throw IllegalArgumentException. The others pass when they
 * return normally.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueOfferExtendedEventTest extends AbstractTestWrapper {

	public _AllTests_EventQueueOfferExtendedEventTest() {
		// The test object is built once through its no-argument constructor and shared by every
		// test below, so state carries from one test to the next unless setUp resets it.
		super(EventQueueOfferExtendedEventTest.class);
	}

	/**
	 * Empty. runTests calls this before runTestMethods and calls runAfterClassMethods after it. A
	 * throw from either would end the class with a single ERROR entry named "(class)".
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			// The listener hears of setUp before it runs. A throw from setUp is caught in
			// testInitialize and reported as ERROR, and that test's method is then not called.
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((EventQueueOfferExtendedEventTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Tests run in this fixed order. Each runner catches and reports its own outcome, so a
		// failing test does not stop the ones after it.
		_run_testOfferExtendedEventTypeUnderZero();
		_run_testOfferExtendedEventTypeHigher127();
		_run_testOfferExtendedEventMultiThread();
		_run_testOfferExtendedEventBoolean();
		_run_testOfferExtendedEventByte();
		_run_testOfferExtendedEventChar();
		_run_testOfferExtendedEventDouble();
		_run_testOfferExtendedEventFloat();
		_run_testOfferExtendedEventInt();
		_run_testOfferExtendedEventLong();
		_run_testOfferExtendedEventShort();
		_run_testOfferExtendedEventUnsignedByte();
		_run_testOfferExtendedEventUnsignedShort();
		_run_testOfferExtendedEventAlignment();
	}

	private void _run_testOfferExtendedEventTypeUnderZero() {
		try {
			// testInitialize returns false when setUp threw. The ERROR it reported is then the
			// outcome, and neither the method nor the missing-exception check runs.
			if (testInitialize("testOfferExtendedEventTypeUnderZero")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventTypeUnderZero();
				// Reached only when the method returned normally, meaning the expected
				// IllegalArgumentException never came. The AssertionError is reported directly,
				// not thrown, so the catch below never sees it.
				reportFailure(new AssertionError("Expected exception: IllegalArgumentException"));
			}
		} catch (IllegalArgumentException e) {
			// Expected: the test passes.
		} catch (AssertionError e) {
			// report keeps only the first outcome of a test. Any later report for the same test is
			// ignored.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other throwable is an ERROR, including an exception of an unexpected type. This
			// catch must stay last so that the narrower catches above it take effect.
			reportError(t);
		} finally {
			// Runs in every case: the empty after-methods, then PASSED if nothing was reported,
			// then one testEnded call. For example, a caught IllegalArgumentException reports
			// nothing, so the test ends PASSED.
			testFinalize();
		}
	}

	/**
	 * Same pattern as the under-zero runner: the test passes only if the method throws
	 * IllegalArgumentException.
	 */
	private void _run_testOfferExtendedEventTypeHigher127() {
		try {
			if (testInitialize("testOfferExtendedEventTypeHigher127")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventTypeHigher127();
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

	private void _run_testOfferExtendedEventMultiThread() {
		try {
			// Ordinary runner: the test passes when the method returns without throwing.
			if (testInitialize("testOfferExtendedEventMultiThread")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventMultiThread();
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

	private void _run_testOfferExtendedEventBoolean() {
		try {
			if (testInitialize("testOfferExtendedEventBoolean")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventBoolean();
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

	private void _run_testOfferExtendedEventByte() {
		try {
			if (testInitialize("testOfferExtendedEventByte")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventByte();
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

	private void _run_testOfferExtendedEventChar() {
		try {
			if (testInitialize("testOfferExtendedEventChar")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventChar();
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

	private void _run_testOfferExtendedEventDouble() {
		try {
			if (testInitialize("testOfferExtendedEventDouble")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventDouble();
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

	private void _run_testOfferExtendedEventFloat() {
		try {
			if (testInitialize("testOfferExtendedEventFloat")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventFloat();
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

	private void _run_testOfferExtendedEventInt() {
		try {
			if (testInitialize("testOfferExtendedEventInt")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventInt();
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

	private void _run_testOfferExtendedEventLong() {
		try {
			if (testInitialize("testOfferExtendedEventLong")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventLong();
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

	private void _run_testOfferExtendedEventShort() {
		try {
			if (testInitialize("testOfferExtendedEventShort")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventShort();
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

	private void _run_testOfferExtendedEventUnsignedByte() {
		try {
			if (testInitialize("testOfferExtendedEventUnsignedByte")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventUnsignedByte();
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

	private void _run_testOfferExtendedEventUnsignedShort() {
		try {
			if (testInitialize("testOfferExtendedEventUnsignedShort")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventUnsignedShort();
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

	private void _run_testOfferExtendedEventAlignment() {
		try {
			if (testInitialize("testOfferExtendedEventAlignment")) {
				((EventQueueOfferExtendedEventTest) this.test).testOfferExtendedEventAlignment();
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
		// The listener prints each test's outcome as it ends, and run then prints the totals by
		// outcome.
		new _AllTests_EventQueueOfferExtendedEventTest().run(new CheckHelperTestListener());
		// The exit status is 0 whatever the outcomes, so results must be read from the printed
		// lines.
		System.exit(0);
	}

}
