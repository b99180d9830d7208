package cern.fesa.model.instance.util;

import cern.fesa.model.instance.core.DeviceFieldInstance;

import java.util.List;

/**
 * A configuration field of a device written as one element whose attributes hold its values.
 */
public interface DeviceBaseConfigurationField extends DeviceFieldInstance {
	/**
	 * Gets the names of the attributes, in the order they are written.
	 * 
	 * @return The attribute names.
	 */
	List<String> getAttributes();

	/**
	 * Takes a name listed by getAttributes, whose order is the order the attributes are written.
	 */
	String getValue(String attribute);

	void setAttribute(String attribute, String value);
}
