/*
 * Exercises EventQueue.offerEvent from Java. A negative type, a far out-of-range type and data of
 * 24 bits or more each throw IllegalArgumentException. Valid events reach a registered
 * TestEventListener, including after the queue has sat idle and when offered from another thread.
 * Each delivery test blocks in waitForEvent, unregisters the type, then compares type and data.
 */
package ej.event;

import static org.junit.Assert.assertEquals;

import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import org.junit.Before;
import org.junit.Test;

public class EventQueueOfferEventTest {

	/**
	 * Milliseconds to sleep before offering, so the queue has been idle for five seconds when the
	 * event arrives.
	 */
	private final static int WAIT_DELAY = 5000;
	EventQueue eventQueue = EventQueue.getInstance();
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@Before
	public void setUp() {
		eventQueue = EventQueue.getInstance();
		testEventListener = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testOfferEventTypeUnderZero() {
		int data = 0;
		eventQueue.offerEvent(-1, data);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testRegisterListenerTypeHigher127() {
		// Integer.MAX_VALUE is offered as a type that must be refused, paired with the data value
		// that other tests deliver successfully.
		int invalidType = Integer.MAX_VALUE;
		int data = TestConstants.OFFER_EVENT_DATA_VALUE;
		eventQueue.offerEvent(invalidType, data);
	}

	@Test(expected = IllegalArgumentException.class)
	public void testOfferEventDataExceed24Bits() {
		int type = eventQueue.registerListener(testEventListener);
		// The finally block unregisters the type even though offerEvent is expected to throw, so
		// the registration does not outlive the test.
		try {
			eventQueue.offerEvent(type, 0x1000000);
		} finally {
			eventQueue.unregisterListener(type);
		}
	}

	@Test
	public void testOfferEventDataEquals24Bits() {
		int type = eventQueue.registerListener(testEventListener);
		int data = TestConstants.INT_24_BITS;
		eventQueue.offerEvent(type, data);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertEquals(data, testEventListener.getData());
	}

	@Test
	public void testActiveWaitEventQueue() {
		int type = eventQueue.registerListener(testEventListener);
		int data = TestConstants.OFFER_EVENT_DATA_VALUE;
		try {
			// An interrupt only shortens the idle period; the event is still offered and checked.
			Thread.sleep(WAIT_DELAY);
		} catch (InterruptedException e) {
			// Do nothing
		}

		eventQueue.offerEvent(type, data);
		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertEquals(data, testEventListener.getData());
	}

	@Test
	public void testOfferEventMultiThread() {
		// Declared final so the anonymous Runnable can capture it.
		final int type = eventQueue.registerListener(testEventListener);

		new Thread(new Runnable() {

			@Override
			public void run() {
				// Offered from a new thread. The test thread relies on waitForEvent, not on
				// joining this thread, to know the event arrived.
				EventQueue.getInstance().offerEvent(type, 29);
			}
		}).start();

		testEventListener.waitForEvent();
		eventQueue.unregisterListener(type);
		assertEquals(type, testEventListener.getType());
		assertEquals(29, testEventListener.getData());
	}
}
