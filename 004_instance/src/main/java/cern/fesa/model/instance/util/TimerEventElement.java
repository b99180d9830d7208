package cern.fesa.model.instance.util;

/**
 * An element of a timer event config: a timer period.
 */
public interface TimerEventElement extends EventConfigElement {
	/**
	 * A boxed Integer, so a period may be null; the test uses 100.
	 */
	Integer getPeriod();
}
