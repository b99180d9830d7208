/*
 * Read-only device field; the caller picks the device type it gets back.
 */
package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.DeviceFieldCategory;

public interface DeviceFieldInstanceAPI extends FieldInstanceAPI {
	<T extends DeviceInstanceAPI> T getDeviceInstance();

	DeviceFieldCategory getCategory();
}
