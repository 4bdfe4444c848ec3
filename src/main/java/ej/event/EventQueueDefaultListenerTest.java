/*
 * Checks the queue's default listener. An event offered for a type with no registered listener is
 * handed, with its data unchanged, to the listener set by setDefaultListener. Both tests set the
 * default back to null at the end, so it does not catch events in later tests.
 */
package ej.event;

import static org.junit.Assert.assertEquals;

import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import org.junit.Before;
import org.junit.Test;

public class EventQueueDefaultListenerTest {
	EventQueue eventQueue = EventQueue.getInstance();
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@Before
	public void setUp() {
		eventQueue = EventQueue.getInstance();
		testEventListener = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
	}

	@Test
	public void testEventWithUnregisteredTypeHandledByDefaultListener() {
		// Registering and then unregistering yields a type number that has no listener, so only
		// the default listener can receive the event.
		int type = eventQueue.registerListener(testEventListener);
		eventQueue.unregisterListener(type);
		eventQueue.setDefaultListener(testEventListener);
		int data = TestConstants.OFFER_EVENT_DATA_VALUE;
		eventQueue.offerEvent(type, data);
		testEventListener.waitForEvent();
		eventQueue.setDefaultListener(null);
		assertEquals(type, testEventListener.getType());
		assertEquals(data, testEventListener.getData());
	}

	@Test
	public void testDefaultListenerWithTypeNotYetRegistered() {
		int type = eventQueue.registerListener(testEventListener);
		// type + 1 is used as a type with no listener yet; the registered type is kept only so it
		// can be unregistered afterwards.
		int notYetRegisteredType = type + 1;
		int data = TestConstants.OFFER_EVENT_DATA_VALUE;
		eventQueue.setDefaultListener(testEventListener);
		eventQueue.offerEvent(notYetRegisteredType, data);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		eventQueue.setDefaultListener(null);
		assertEquals(data, testEventListener.getData());
	}
}
