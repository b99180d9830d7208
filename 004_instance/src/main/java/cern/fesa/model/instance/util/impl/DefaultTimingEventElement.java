package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.TimingEventElement;

/**
 * Timing element identified by the name of its hardware event.
 */
public class DefaultTimingEventElement implements TimingEventElement {

	private String eventName;

	/**
	 * The name is fixed at construction; there is no setter to rename it.
	 */
	public DefaultTimingEventElement(String eventName) {
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}
}
