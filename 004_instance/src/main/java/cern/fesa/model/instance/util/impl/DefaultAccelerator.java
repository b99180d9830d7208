/*
 * Device configuration field that keeps one string in its inherited "value" attribute; setting
 * null removes that attribute, so getValue then returns null.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.util.Accelerator;

public class DefaultAccelerator extends DefaultDeviceBaseConfigurationField implements Accelerator {

	public DefaultAccelerator(String name, DeviceInstance dev) {
		super(name, dev);
	}
	
	public String getValue() {
		return super.getValue("value");
	}

	public void setValue(String accelerator) {
		super.setAttribute("value", accelerator);
	}
	
}
