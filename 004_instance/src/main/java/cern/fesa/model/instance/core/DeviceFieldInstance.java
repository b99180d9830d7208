package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.DeviceFieldCategory;

/**
 * <p>
 * This class represent a field element of a device instance in a FESA instance
 * model. It is simple derivation of the general {@link FieldInstance} class.
 * </p>
 * */
public interface DeviceFieldInstance extends FieldInstance {

	/**
	 * Owning device, set through setDeviceInstance; the field itself keeps this back reference.
	 */
	DeviceInstance getDeviceInstance();

	DeviceFieldCategory getCategory();

	// ------------------ setters ----------------------

	void setDeviceInstance(DeviceInstance deviceInstance);

	/**
	 * Unlike getters, setters here take concrete model types, not API views.
	 */
	void setCategory(DeviceFieldCategory category);
}
