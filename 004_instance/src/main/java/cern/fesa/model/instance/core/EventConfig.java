package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.EventConfigElement;
import cern.fesa.model.instance.util.ForwardingEvent;

import java.util.Collection;

/**
 * <p>
 * An general interface for classes which represent an event configuration in a
 * FESA instance model. A specific
 * {@link cern.fesa.model.instance.util.EventConfigElement} type can be given to
 * force a specific implementation.
 * </p>
 * 
 * @param <T>
 *            The specific type of event config elements.
 * */
public interface EventConfig<T extends EventConfigElement> {
	/**
	 * Gets the name of the event config.
	 * 
	 * @return The name of the event config.
	 */
	String getName();

	/**
	 * Gets the event reference this event config is associated with.
	 * 
	 * @return The event reference.
	 */
	EventInstance getEventInstance();

	/**
	 * Gets the forwarding events (which are themselves event configs).
	 * 
	 * @return The forwarding events.
	 */
	Collection<ForwardingEvent> getForwardingEvents();

	/**
	 * Gets all event config elements.
	 * 
	 * @return All event config elements.
	 */
	Collection<T> getElements();

	/**
	 * Gets the XML string representation of the event configuration object.
	 * 
	 * @return The XML string representation of the event configuration object.
	 */
	String toXMLString();

	// ----------------------- setters -----------------------------------

	/**
	 * Sets the name of the event configuration object.
	 * 
	 * @param name
	 *            The new name of the event configuration object.
	 */
	void setName(String name);

	/**
	 * Sets the event reference.
	 * 
	 * @param instance
	 *            The new event reference.
	 */
	void setEventInstance(EventInstance instance);

	/**
	 * Adds a forwarding event to the event configuration object.
	 * 
	 * @param forwardingEvent
	 *            The forwarding event to add.
	 */
	void addForwardingEvent(ForwardingEvent forwardingEvent);

	/**
	 * Removes the given forwarding event.
	 * 
	 * @param forwardingEvent
	 *            The forwarding event to remove.
	 */
	void removeForwardingEvent(ForwardingEvent forwardingEvent);

	/**
	 * Adds a config element to the event configuration object.
	 * 
	 * @param element
	 *            The element to add.
	 */
	void addElement(T element);

	/**
	 * Removes a config element from the event configuration object.
	 * 
	 * @param element
	 *            The element to remove.
	 */
	void removeElement(T element);
}
