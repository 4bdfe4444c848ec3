package ej.event;

import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Test class for {@link EventQueue} methods about test event.
 */
@SuppressWarnings("nls")
public class EventQueueRegisterEventTest {

	EventQueue eventQueue = EventQueue.getInstance();
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@Before
	public void setUp() {
		// Every test uses the queue returned by getInstance, so each test unregisters the types it
		// registers.
		this.eventQueue = EventQueue.getInstance();
		// A new listener is built before each test, so the tests don't share one listener object.
		this.testEventListener = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
	}

	/**
	 * <p>
	 * <b>Method tested</b>
	 * </p>
	 * Test {@link EventQueue#registerListener(EventQueueListener)}
	 *
	 * <p>
	 * <b>Test scenario</b>
	 * </p>
	 * <ol>
	 * <li>Register the test event listener (without alignment type data) on the default event queue.</li>
	 * <li>Offer an event to the default event queue.</li>
	 * <li>Wait the event handler receives the event.</li>
	 * <li>Check the received event data is equal to the data sent by the user and check the event type matches the one
	 * of the listener.</li>
	 * </ol>
	 *
	 * @see EventQueue#registerListener(EventQueueListener)
	 */
	@Test
	public void testRegisterListenerOfferEvent() {
		// 1 : Register the test event listener (without alignment type data) on the default event queue.
		// 2 : Offer an event to the default event queue.
		final int data = TestConstants.OFFER_EVENT_DATA_VALUE;
		// The returned type is the only link between the listener and the events offered to it.
		final int type = this.eventQueue.registerListener(this.testEventListener);
		// An int payload is sent through offerEvent rather than offerExtendedEvent.
		this.eventQueue.offerEvent(type, data);

		// 3 : Wait the event handler receives the event.
		this.testEventListener.waitForEvent();
		this.eventQueue.unregisterListener(type);

		// 4 : Check the received event data is equal to the data sent by the user and check the event type matches the
		// one of the listener.
		Assert.assertEquals(type, this.testEventListener.getType());
		// The listener must hand back the same int that was offered.
		Assert.assertEquals(data, this.testEventListener.getData());
	}

	/**
	 * <p>
	 * <b>Method tested</b>
	 * </p>
	 * Test {@link EventQueue#registerListener(EventQueueListener)}
	 *
	 * <p>
	 * <b>Test scenario</b>
	 * </p>
	 * <ol>
	 * <li>Register an event listener on the default event queue.</li>
	 * <li>Unregister the event listener from the default event queue.</li>
	 * <li>Register the same event listener on the default event queue.</li>
	 * <li>Check the event types allocated to the listener are not the same.</li>
	 * </ol>
	 *
	 * @see EventQueue#registerListener(EventQueueListener)
	 */
	@Test
	public void testRegisterSameListenerGeneratesNewTypes() {
		// 1 : Register an event listener on the default event queue.
		final int type1 = this.eventQueue.registerListener(this.testEventListener);

		// 2 : Unregister the event listener from the default event queue.
		this.eventQueue.unregisterListener(type1);

		// 3 : Register the same event listener on the default event queue.
		final int type2 = this.eventQueue.registerListener(this.testEventListener);
		this.eventQueue.unregisterListener(type2);

		// 4 : Check the event types allocated to the listener are not the same.
		Assert.assertNotEquals(type1, type2);
	}

	/**
	 * <p>
	 * <b>Method tested</b>
	 * </p>
	 * Test {@link EventQueue#registerListener(EventQueueListener)}
	 *
	 * <p>
	 * <b>Test scenario</b>
	 * </p>
	 * <ol>
	 * <li>Register a first event listener on the default event queue.</li>
	 * <li>Register a second event listener on the default event queue.</li>
	 * <li>Check the event types allocated to the different listeners are not the same.</li>
	 * </ol>
	 *
	 * @see EventQueue#registerListener(EventQueueListener)
	 */
	@Test
	public void testRegisterListenerReturnsDifferentTypes() {
		// 1 : Register a first event listener on the default event queue.
		final TestEventListener listener1 = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
		// The two listeners are built with identical arguments. Any difference in type must
		// therefore come from registration, not from the listener's contents.
		final int type1 = this.eventQueue.registerListener(listener1);

		// 2 : Register a second event listener on the default event queue.
		final TestEventListener listener2 = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
		final int type2 = this.eventQueue.registerListener(listener2);
		this.eventQueue.unregisterListener(type1);
		this.eventQueue.unregisterListener(type2);

		// 3 : Check the event types allocated to the different listeners are not the same.
		Assert.assertNotEquals(type1, type2);
	}

}
