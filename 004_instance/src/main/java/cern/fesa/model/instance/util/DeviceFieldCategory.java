package cern.fesa.model.instance.util;

/**
 * The category of a device field, which decides the block of the device it is written in.
 */
public enum DeviceFieldCategory {
	/**
	 * Each field has one category, and the test also uses these as device field tags.
	 */
	CONFIGURATION,
	ACQUISITION,
	SETTING
}
