package cern.fesa.model.instance.util;

/**
 * An element of a custom event config: a custom event of a custom event source.
 */
public interface CustomEventElement extends EventConfigElement {
	/**
	 * With getCustomEventName, names the event and the source it belongs to.
	 */
	String getCustomEventSourceName();

	String getCustomEventName();
}
