/*
 * Holds a subscription as three strings fixed at construction: context, device name and property.
 * No setters exist, and each getter returns its field as passed in.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.OnSubscriptionEventElement;

/**
 * Subscription to the property of a device in a context.
 */
public class DefaultOnSubscriptionEventElement implements OnSubscriptionEventElement {

	private String context;
	private String deviceName;
	private String property;

	/**
	 * The arguments are stored unchecked, in the order context, device, property, e.g. ("ALL",
	 * "dev1", "Voltage").
	 */
	public DefaultOnSubscriptionEventElement(String context, String deviceName, String property) {
		this.context = context;
		this.deviceName = deviceName;
		this.property = property;
	}

	public String getContext() {
		return context;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getProperty() {
		return property;
	}
}
