package cern.fesa.model.instance.util;

/**
 * An element of an on subscription event config: the property of a device subscribed to in a
 * context.
 */
public interface OnSubscriptionEventElement extends EventConfigElement {
	/**
	 * The context the subscription applies in, e.g. "ALL" in the test.
	 */
	String getContext();

	String getDeviceName();

	String getProperty();
}
