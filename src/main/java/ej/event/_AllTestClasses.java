/*
 * Runs the package's test classes one after another through their wrapper classes, reporting to a
 * CheckHelperTestListener when started from main.
 */
package ej.event;

import ej.junit.AbstractAllTestClassesWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Runs all test classes of the package.
 */
public class _AllTestClasses extends AbstractAllTestClassesWrapper {

	@Override
	protected void runTestClasses() {
		// The classes run in the listed order, each through its own _AllTests_ wrapper.
		wrapperRunTestClass(new _AllTests_EventQueueTest());
		wrapperRunTestClass(new _AllTests_EventQueueDefaultListenerTest());
		wrapperRunTestClass(new _AllTests_EventQueueOfferExtendedEventTest());
		wrapperRunTestClass(new _AllTests_EventQueueCAPIOfferEventTest());
		wrapperRunTestClass(new _AllTests_EventQueueOfferEventTest());
		wrapperRunTestClass(new _AllTests_EventQueueCAPIOfferExtendedEventTest());
		wrapperRunTestClass(new _AllTests_EventQueueRegisterEventTest());
	}

	public static void main(String[] args) {
		new _AllTestClasses().run(new CheckHelperTestListener());
		// Exits with status 0 once the run returns, whatever the results.
		System.exit(0);
	}
}
