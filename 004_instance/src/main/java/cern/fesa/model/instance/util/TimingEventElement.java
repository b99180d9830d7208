package cern.fesa.model.instance.util;

/**
 * An element of a timing event config: a hardware event, by name.
 */
public interface TimingEventElement extends EventConfigElement {
	/**
	 * The hardware event name, e.g. "START" in the test's Cycle config.
	 */
	String getEventName();
}
