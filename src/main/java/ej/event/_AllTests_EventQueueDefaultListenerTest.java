/*
 * Runs the two default-listener tests of EventQueueDefaultListenerTest in order, each through a
 * runner that calls the test only when testInitialize returns true, sorts a thrown error into
 * failure, skip or error, and always calls testFinalize. setUp runs through runBeforeMethods after
 * the listener, if any, has been told.
 */
package ej.event;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EventQueueDefaultListenerTest extends AbstractTestWrapper {

	public _AllTests_EventQueueDefaultListenerTest() {
		super(EventQueueDefaultListenerTest.class);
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
		((EventQueueDefaultListenerTest) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testEventWithUnregisteredTypeHandledByDefaultListener();
		_run_testDefaultListenerWithTypeNotYetRegistered();
	}

	/**
	 * EventQueue.getListener falls back to the volatile defaultListener only when listeners[type]
	 * is null; with neither set, dispatch drops the event.
	 */
	private void _run_testEventWithUnregisteredTypeHandledByDefaultListener() {
		try {
			if (testInitialize("testEventWithUnregisteredTypeHandledByDefaultListener")) {
				((EventQueueDefaultListenerTest) this.test).testEventWithUnregisteredTypeHandledByDefaultListener();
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
	 * registerListener starts searching at lastType + 1 masked to 0..127, so on a fresh queue the
	 * first type handed out is (127 + 1) & 127 = 0; until a type is registered, its events go to
	 * the default listener.
	 */
	private void _run_testDefaultListenerWithTypeNotYetRegistered() {
		try {
			if (testInitialize("testDefaultListenerWithTypeNotYetRegistered")) {
				((EventQueueDefaultListenerTest) this.test).testDefaultListenerWithTypeNotYetRegistered();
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
		new _AllTests_EventQueueDefaultListenerTest().run(new CheckHelperTestListener());
		System.exit(0);
	}

}
