/*
 * Stand-in for the outside test harness library (ej.junit), which no registry serves: the listener
 * that the generated runners hand to their wrappers.
 */
package ej.junit;

import java.util.EnumMap;
import java.util.Map;

/**
 * Prints one line per test with its outcome, and the totals when a program's run ends.
 */
public class CheckHelperTestListener {

	/**
	 * Outcome of one test.
	 */
	public enum Outcome {
		PASSED, FAILED, SKIPPED, ERROR
	}

	private final Map<Outcome, Integer> totals = new EnumMap<>(Outcome.class);

	/**
	 * Called before a before-method of a test runs.
	 */
	public void testBeforeMethod(String className, String methodName) {
		// Only the outcome of the test itself is printed.
	}

	/**
	 * Called once a test has ended, message being null when it passed.
	 */
	protected void testEnded(String className, String methodName, Outcome outcome, String message) {
		this.totals.merge(outcome, 1, Integer::sum);
		System.out.println(outcome + ": " + className + '.' + methodName + (message == null ? "" : " - " + message));
	}

	void runEnded() {
		int testsRun = 0;
		for (int count : this.totals.values()) {
			testsRun += count;
		}
		System.out.println("Tests run: " + testsRun + ' ' + this.totals);
	}
}
