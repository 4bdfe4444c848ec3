/*
 * Stand-in for the outside test harness library (ej.junit), which no registry serves: the base of
 * the generated runner of all test classes.
 */
package ej.junit;

/**
 * Runs the runners of several test classes with one listener.
 */
public abstract class AbstractAllTestClassesWrapper {

	private CheckHelperTestListener testListener;

	/**
	 * Runs every test class, then prints the totals.
	 */
	public void run(CheckHelperTestListener listener) {
		this.testListener = listener;
		runTestClasses();
		listener.runEnded();
	}

	protected abstract void runTestClasses();

	protected void wrapperRunTestClass(AbstractTestWrapper wrapper) {
		wrapper.runTests(this.testListener);
	}
}
