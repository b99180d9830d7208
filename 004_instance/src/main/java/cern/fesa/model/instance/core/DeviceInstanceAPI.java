package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.AcceleratorAPI;
import cern.fesa.model.instance.util.AcceleratorZoneAPI;
import cern.fesa.model.instance.util.DeviceBaseConfigurationFieldAPI;
import cern.fesa.model.instance.util.DeviceIdAPI;
import cern.fesa.model.instance.util.DeviceState;
import cern.fesa.model.instance.util.MuxCriterionAPI;
import cern.fesa.model.instance.util.TimingDomainAPI;

import java.util.Collection;
import java.util.Map;

/**
 * Read-only view of a device; its fields come through DataStoreAPI typed to
 * DeviceFieldInstanceAPI.
 */
public interface DeviceInstanceAPI extends
		DataStoreAPI<DeviceFieldInstanceAPI> {
	/**
	 * Narrowed from the DataStoreAPI declaration to the device field type.
	 */
	@Override
	Collection<? extends DeviceFieldInstanceAPI> getFields();

	// return instance of specified interface
	<T extends DeviceFieldInstanceAPI> T getField(String name);

	/**
	 * Configuration, acquisition and setting fields are each a subset of getFields.
	 */
	Collection<? extends DeviceFieldInstanceAPI> getConfigurationFields();

	Collection<? extends DeviceFieldInstanceAPI> getAcquisitionFields();

	Collection<? extends DeviceFieldInstanceAPI> getSettingFields();

	Collection<? extends DeviceBaseConfigurationFieldAPI> getBaseConfFields();

	String getName();

	// return instance of specified interface
	<T extends DeviceIdAPI> T getId();

	DeviceState getState();

	/**
	 * Keys are event references and values their chosen configurations, both as read-only views.
	 */
	Map<? extends EventInstanceAPI, ? extends EventConfigAPI> getEventMappings();

	// return instance of specified interface
	<T extends FesaClassInstanceAPI> T getFesaClassInstance();

	// return instance of specified interface
	<T extends TimingDomainAPI> T getTimingDomain();

	// return instance of specified interface
	<T extends AcceleratorAPI> T getAccelerator();

	// return instance of specified interface
	<T extends AcceleratorZoneAPI> T getAcceleratorZone();

	// return instance of specified interface
	<T extends MuxCriterionAPI> T getMainMuxCriterion();

	/**
	 * Same XML form as DeviceInstance.toXMLString.
	 */
	String toXMLString();
}
