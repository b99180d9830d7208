package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.core.GlobalDeviceInstance;

/**
 * The global device of a class instance, written as a global-instance element.
 */
public class DefaultGlobalDeviceInstance extends DefaultDeviceInstance implements GlobalDeviceInstance {

	public DefaultGlobalDeviceInstance(String name, FesaClassInstance classInstance) {
		super(name, classInstance);
	}

	@Override
	protected String getType() {
		// Only this type sets the global device apart; name and class instance go to the base
		// class.
		return "global-instance";
	}
}
