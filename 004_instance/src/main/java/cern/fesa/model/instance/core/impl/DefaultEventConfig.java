/*
 * Stores the name, event instance and forwarding events shared by every event config, leaving
 * elements and XML writing to subclasses. The forwarding events live in one list that the getter
 * exposes directly, so changes made through add and remove are visible to anyone holding the
 * returned collection.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.EventConfig;
import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.util.EventConfigElement;
import cern.fesa.model.instance.util.ForwardingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The name, event instance and forwarding events that every event config holds; the subclasses
 * hold their elements and write the XML.
 */
public abstract class DefaultEventConfig<T extends EventConfigElement> implements EventConfig<T> {

	private String name;
	private EventInstance eventInstance;
	private List<ForwardingEvent> forwardingEvents;

	public DefaultEventConfig(String name, EventInstance eventInstance) {
		// The list is created before the setters run, so an overriding setter can already read or
		// add forwarding events.
		forwardingEvents = new ArrayList<ForwardingEvent>();
		setName(name);
		setEventInstance(eventInstance);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public EventInstance getEventInstance() {
		return eventInstance;
	}

	@Override
	public Collection<ForwardingEvent> getForwardingEvents() {
		// Returns the live list rather than a copy; callers modifying it change this config.
		return forwardingEvents;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setEventInstance(EventInstance eventInstance) {
		this.eventInstance = eventInstance;
	}

	@Override
	public void addForwardingEvent(ForwardingEvent forwardingEvent) {
		// Duplicates are kept, so adding the same event twice stores it twice.
		forwardingEvents.add(forwardingEvent);
	}

	@Override
	public void removeForwardingEvent(ForwardingEvent forwardingEvent) {
		// List.remove uses equals and drops only the first matching entry, leaving any duplicates
		// in place.
		forwardingEvents.remove(forwardingEvent);
	}
}
