package ej.event;

/**
 * Receives the events of the types it is registered for, on the event queue's thread.
 */
public interface EventQueueListener {

	/**
	 * Handles an event with its 24-bit data.
	 */
	void handleEvent(int type, int data);

	/**
	 * Handles an extended event, whose bytes are read through eventData.
	 */
	void handleExtendedEvent(int type, EventDataReader eventData);
}
