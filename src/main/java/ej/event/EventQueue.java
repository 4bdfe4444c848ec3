package ej.event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The event queue: events offered from any thread are handed out, in the order they were offered, on
 * the queue's own thread, to the listener registered for their type, else to the default listener.
 */
public class EventQueue {

	private static final int MAX_TYPE = (1 << 7) - 1;
	private static final int MAX_DATA = (1 << 24) - 1;

	private static EventQueue instance;

	private final EventQueueListener[] listeners = new EventQueueListener[MAX_TYPE + 1];
	private int lastType = MAX_TYPE;
	private volatile EventQueueListener defaultListener;
	private final BlockingQueue<Event> events = new LinkedBlockingQueue<>();

	/**
	 * An offered event; reader is null for an event with 24-bit data.
	 */
	private static class Event {
		final int type;
		final int data;
		final EventDataReader reader;

		Event(int type, int data, EventDataReader reader) {
			this.type = type;
			this.data = data;
			this.reader = reader;
		}
	}

	private EventQueue() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				dispatch();
			}
		}, "EventQueue");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * @return the event queue, made on first use.
	 */
	public static synchronized EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	/**
	 * Registers a listener under a free type, moving on from the last type handed out.
	 *
	 * @return the type of the listener's events.
	 * @throws IllegalStateException
	 *             when every type is taken.
	 */
	public synchronized int registerListener(EventQueueListener listener) {
		for (int i = 1; i <= MAX_TYPE + 1; i++) {
			int type = (this.lastType + i) & MAX_TYPE;
			if (this.listeners[type] == null) {
				this.listeners[type] = listener;
				this.lastType = type;
				return type;
			}
		}
		throw new IllegalStateException("No free event type");
	}

	public synchronized void unregisterListener(int type) {
		this.listeners[type] = null;
	}

	/**
	 * Sets the listener of the events whose type has no listener.
	 */
	public void setDefaultListener(EventQueueListener listener) {
		this.defaultListener = listener;
	}

	/**
	 * @throws IllegalArgumentException
	 *             when the type is outside 0..127 or the data outside 24 bits.
	 */
	public void offerEvent(int type, int data) {
		checkType(type);
		if (data < 0 || data > MAX_DATA) {
			throw new IllegalArgumentException("Event data outside 24 bits: " + data);
		}
		this.events.add(new Event(type, data, null));
	}

	/**
	 * @throws IllegalArgumentException
	 *             when the type is outside 0..127 or the length does not fit 24 bits.
	 */
	public void offerExtendedEvent(int type, byte[] data) {
		checkType(type);
		if (data.length > MAX_DATA) {
			throw new IllegalArgumentException("Event length outside 24 bits: " + data.length);
		}
		this.events.add(new Event(type, 0, new EventDataReader(data.clone())));
	}

	private static void checkType(int type) {
		if (type < 0 || type > MAX_TYPE) {
			throw new IllegalArgumentException("Event type outside 0.." + MAX_TYPE + ": " + type);
		}
	}

	private synchronized EventQueueListener getListener(int type) {
		EventQueueListener listener = this.listeners[type];
		return listener != null ? listener : this.defaultListener;
	}

	private void dispatch() {
		while (true) {
			Event event;
			try {
				event = this.events.take();
			} catch (InterruptedException e) {
				continue;
			}
			EventQueueListener listener = getListener(event.type);
			if (listener == null) {
				continue;
			}
			if (event.reader == null) {
				listener.handleEvent(event.type, event.data);
			} else {
				listener.handleExtendedEvent(event.type, event.reader);
			}
		}
	}
}
