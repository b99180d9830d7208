/*
 * Read-only counterpart of EventConfig, with no setters, element list or element type parameter.
 */
package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.ForwardingEventAPI;

import java.util.Collection;

public interface EventConfigAPI {
	String getName();

	<T extends EventInstanceAPI> T getEventInstance();

	/**
	 * Each forwarding event is itself an event config.
	 */
	Collection<? extends ForwardingEventAPI> getForwardingEvents();

	String toXMLString();
}
