/*
 * Checks the native C entry point for simple events, reached through TestCNatives. A negative
 * type, or data of 24 bits or more, makes the call return -1. An accepted call returns 0, and the
 * registered listener later receives the same type and data.
 */
package ej.event;

import static org.junit.Assert.assertEquals;

import ej.event.utils.TestCNatives;
import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import org.junit.Before;
import org.junit.Test;

public class EventQueueCAPIOfferEventTest {

	EventQueue eventQueue = EventQueue.getInstance();
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@Before
	public void setUp() {
		eventQueue = EventQueue.getInstance();
		testEventListener = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
	}

	@Test
	public void testCOfferEventTypeUnderZero() {
		assertEquals(-1, TestCNatives.offerEventCApi(-1, 0));
	}

	@Test
	public void testCOfferEventDataExceed24Bits() {
		// 0x1000000 is 2^24, one above the largest value 24 bits can hold, so it is the smallest
		// data value that must be refused.
		assertEquals(-1, TestCNatives.offerEventCApi(1, 0x1000000));
	}

	@Test
	public void testCOfferEventDataEquals24Bits() {
		int data = TestConstants.INT_24_BITS;
		int type = eventQueue.registerListener(testEventListener);
		assertEquals(0, TestCNatives.offerEventCApi(type, data));

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertEquals(data, testEventListener.getData());
	}

}
