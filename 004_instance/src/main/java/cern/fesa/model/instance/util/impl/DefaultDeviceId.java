package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.DeviceId;

/**
 * Device id written as the ID attribute of its device.
 */
public class DefaultDeviceId implements DeviceId {

	private String id;

	/**
	 * The id is stored without any check, so null or empty is kept.
	 */
	public DefaultDeviceId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
