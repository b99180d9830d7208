package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.util.MuxCriterion;

/**
 * Configuration field whose single value is stored under the attribute "value".
 */
public class DefaultMuxCriterion extends DefaultDeviceBaseConfigurationField implements MuxCriterion {

	public DefaultMuxCriterion(String name, DeviceInstance dev) {
		super(name, dev);
	}
	
	public String getValue() {
		return super.getValue("value");
	}

	public void setValue(String mainMuxCriterion) {
		setAttribute("value", mainMuxCriterion);
	}
}
