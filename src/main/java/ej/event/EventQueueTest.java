package ej.event;

import ej.event.utils.TestConstants;
import ej.event.utils.TestEventListener;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Test class for {@link EventQueue} methods.
 */
@SuppressWarnings("nls")
public class EventQueueTest {

	EventQueue eventQueue = EventQueue.getInstance();
	TestEventListener testEventListener = new TestEventListener(0, false, TestConstants.BYTE_EVENT_LISTENER);

	@Before
	public void setUp() {
		this.eventQueue = EventQueue.getInstance();
		this.testEventListener = new TestEventListener(6, false, TestConstants.BYTE_EVENT_LISTENER);
	}

	/**
	 * <p>
	 * <b>Method tested</b>
	 * </p>
	 * Test {@link EventQueue#getInstance()}
	 *
	 * <p>
	 * <b>Test scenario</b>
	 * </p>
	 * <p>
	 * Get the default instance of the event queue and check it is equal to the current event queue.
	 *
	 * @see EventQueue#getInstance()
	 */
	@Test
	public void testGetInstance() {
		// 1 : Get the default instance of the event queue and check it is equal to the current event queue.
		final EventQueue eventQueue1 = EventQueue.getInstance();
		// The instance fetched in setUp and a later getInstance call must compare equal. Every
		// test in the package relies on this shared queue.
		Assert.assertEquals(this.eventQueue, eventQueue1);
	}

}
