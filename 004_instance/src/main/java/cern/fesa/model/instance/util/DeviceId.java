package cern.fesa.model.instance.util;

/**
 * The id of a device instance, written as its ID attribute.
 */
public interface DeviceId {
	/**
	 * A string, so numeric ids such as "7" are written exactly as given.
	 */
	String getId();
}
