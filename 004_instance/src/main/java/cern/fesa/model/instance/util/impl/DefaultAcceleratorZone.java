/*
 * Device configuration field that keeps one string in its inherited "value" attribute; setting
 * null removes that attribute, after which getValue returns null.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.util.AcceleratorZone;

public class DefaultAcceleratorZone extends DefaultDeviceBaseConfigurationField implements AcceleratorZone {

	public DefaultAcceleratorZone(String name, DeviceInstance dev) {
		super(name, dev);
	}
	
	public String getValue() {
		return super.getValue("value");
	}

	public void setValue(String acceleratorZone) {
		super.setAttribute("value", acceleratorZone);
	}
}
