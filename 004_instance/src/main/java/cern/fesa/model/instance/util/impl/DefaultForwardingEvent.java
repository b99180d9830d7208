/*
 * Holds a target class name and the name of one of its event configurations. The constructor
 * stores both as given, with no setters, and each getter returns its field unchanged.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.ForwardingEvent;

/**
 * Forwards an event to the named event configuration of another class.
 */
public class DefaultForwardingEvent implements ForwardingEvent {

	private String className;
	private String eventConfigurationName;

	public DefaultForwardingEvent(String className, String eventConfigurationName) {
		this.className = className;
		this.eventConfigurationName = eventConfigurationName;
	}

	public String getClassName() {
		return className;
	}

	public String getEventConfigurationName() {
		return eventConfigurationName;
	}
}
