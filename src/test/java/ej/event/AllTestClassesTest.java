package ej.event;

import static org.junit.Assert.assertEquals;

import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;
import ej.junit.CheckHelperTestListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Runs the suite's programs and checks that every test they run passes.
 */
public class AllTestClassesTest {

	/**
	 * Keeps the tests that passed, and the others with their outcome.
	 */
	private static class RecordingListener extends CheckHelperTestListener {
		final List<String> passed = new ArrayList<>();
		final List<String> notPassed = new ArrayList<>();

		@Override
		protected void testEnded(String className, String methodName, Outcome outcome, String message) {
			super.testEnded(className, methodName, outcome, message);
			String test = className + '.' + methodName;
			if (outcome == Outcome.PASSED) {
				this.passed.add(test);
			} else {
				this.notPassed.add(test + ' ' + outcome + ": " + message);
			}
		}
	}

	@Test
	public void allTestClassesPass() {
		RecordingListener listener = new RecordingListener();
		new _AllTestClasses().run(listener);
		assertEquals("Tests that did not pass", new ArrayList<String>(), listener.notPassed);
		assertEquals(60, listener.passed.size());

		// The tests released the types they registered, so all 128 can be registered again.
		EventQueue queue = EventQueue.getInstance();
		for (int i = 0; i < 128; i++) {
			queue.registerListener(new TestEventListener(0, false, TestConstants.BOOLEAN_EVENT_LISTENER));
		}
		for (int type = 0; type < 128; type++) {
			queue.unregisterListener(type);
		}
	}

	@Test
	public void singleTestPasses() {
		RecordingListener listener = new RecordingListener();
		new _SingleTest_EventQueueTest_testGetInstance().run(listener);
		assertEquals("Tests that did not pass", new ArrayList<String>(), listener.notPassed);
		assertEquals(1, listener.passed.size());
	}
}
