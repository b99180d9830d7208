/*
 * Read-only counterpart of FesaClassInstance, with no setters. It exposes the class instance's
 * devices, global device, events, timing domain data, three thread groups and instantiation unit,
 * and the caller picks the returned subtype.
 */
package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.RollingBufferAPI;
import cern.fesa.model.instance.util.ThreadAPI;

import java.util.Collection;

public interface FesaClassInstanceAPI {
	String getName();
	
	<T extends RollingBufferAPI> T getRollingBuffer();

	Collection<? extends DeviceInstanceAPI> getDeviceInstances();
	
	<T extends GlobalDeviceInstanceAPI> T getGlobalDeviceInstance();
	
	Collection<? extends EventInstanceAPI> getEventInstances();
	
	Collection<? extends TimingDomainDataInstanceAPI> getTimingDomainData();

	Collection<? extends ThreadAPI> getClientNotificationThreads();
	
	Collection<? extends ThreadAPI> getCustomEventSourceThreads();

	Collection<? extends ThreadAPI> getOnDemandEventSourceThreads();

	<T extends InstantiationUnitAPI> T getInstantiationUnit();
	
	String toXMLString();

	/**
	 * Gives only the main thread priority management part as XML.
	 */
	String prioManagementToXMLString();
}
