/*
 * Adds to a field's name and value the category that chooses the device block it is written in and
 * the device that holds it. The constructor stores both through the setters, so a subclass
 * overriding a setter also sees the values given at construction.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.DeviceFieldInstance;
import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.util.DeviceFieldCategory;

/**
 * A field of a device, whose category decides the block of the device it is written in.
 */
public class DefaultDeviceFieldInstance extends DefaultFieldInstance implements DeviceFieldInstance {

	private DeviceFieldCategory category;
	private DeviceInstance deviceInstance;

	public DefaultDeviceFieldInstance(String name, String value, DeviceFieldCategory category,
			DeviceInstance deviceInstance) {
		super(name, value);
		setCategory(category);
		setDeviceInstance(deviceInstance);
	}

	@Override
	public DeviceInstance getDeviceInstance() {
		return deviceInstance;
	}

	@Override
	public DeviceFieldCategory getCategory() {
		return category;
	}

	@Override
	public void setDeviceInstance(DeviceInstance deviceInstance) {
		this.deviceInstance = deviceInstance;
	}

	@Override
	public void setCategory(DeviceFieldCategory category) {
		this.category = category;
	}
}
