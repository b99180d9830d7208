/*
 * Device configuration field that keeps one string in its inherited "value" attribute; setting
 * null removes that attribute, after which getValue returns null.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.util.TimingDomain;

public class DefaultTimingDomain extends DefaultDeviceBaseConfigurationField implements TimingDomain {

	public DefaultTimingDomain(String name, DeviceInstance dev) {
		super(name, dev);
	}
	
	public String getValue() {
		return super.getValue("value");
	}

	public void setValue(String timingDomain) {
		super.setAttribute("value", timingDomain);
	}

}
