/*
 * Stand-in for the outside test harness library (ej.junit), which no registry serves: the base of
 * the generated runners of one test class.
 */
package ej.junit;

import ej.junit.CheckHelperTestListener.Outcome;

/**
 * Runs the tests of one test class on one test object, through the methods a generated runner
 * writes for it.
 */
public abstract class AbstractTestWrapper {

	protected final Object test;
	protected final String testClassName;
	protected CheckHelperTestListener testListener;

	private String testMethodName = "";
	private Outcome outcome;
	private String message;

	public AbstractTestWrapper(Class<?> testClass) {
		try {
			this.test = testClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		this.testClassName = testClass.getName();
	}

	/**
	 * Runs the tests, then prints the totals.
	 */
	public void run(CheckHelperTestListener listener) {
		runTests(listener);
		listener.runEnded();
	}

	void runTests(CheckHelperTestListener listener) {
		this.testListener = listener;
		try {
			runBeforeClassMethods();
			runTestMethods();
			runAfterClassMethods();
		} catch (Exception e) {
			listener.testEnded(this.testClassName, "(class)", Outcome.ERROR, e.toString());
		}
	}

	protected abstract void runBeforeClassMethods() throws Exception;

	protected abstract void runAfterClassMethods() throws Exception;

	protected abstract void runBeforeMethods() throws Exception;

	protected abstract void runAfterMethods() throws Exception;

	protected abstract void runTestMethods();

	/**
	 * Starts a test and runs its before-methods.
	 *
	 * @return false, the error being reported, when a before-method throws.
	 */
	protected boolean testInitialize(String methodName) {
		this.testMethodName = methodName;
		this.outcome = null;
		this.message = null;
		try {
			runBeforeMethods();
			return true;
		} catch (Throwable t) {
			reportError(t);
			return false;
		}
	}

	protected void reportFailure(AssertionError e) {
		report(Outcome.FAILED, e.toString());
	}

	protected void reportSkip(String skipMessage) {
		report(Outcome.SKIPPED, skipMessage);
	}

	protected void reportError(Throwable t) {
		report(Outcome.ERROR, t.toString());
	}

	/**
	 * Runs the after-methods and ends the test, which passed when nothing was reported.
	 */
	protected void testFinalize() {
		try {
			runAfterMethods();
		} catch (Throwable t) {
			reportError(t);
		}
		report(Outcome.PASSED, null);
		this.testListener.testEnded(this.testClassName, this.testMethodName, this.outcome, this.message);
	}

	/**
	 * Keeps the first outcome reported for the current test.
	 */
	private void report(Outcome testOutcome, String testMessage) {
		if (this.outcome == null) {
			this.outcome = testOutcome;
			this.message = testMessage;
		}
	}
}
