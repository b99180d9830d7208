package cern.fesa.model.instance.util;

/**
 * An event forwarded to the named event configuration of another class.
 */
public interface ForwardingEvent {
	/**
	 * The target class; the test forwards to the Store configuration of Logger.
	 */
	String getClassName();

	String getEventConfigurationName();
}
