package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.Accelerator;
import cern.fesa.model.instance.util.AcceleratorZone;
import cern.fesa.model.instance.util.DeviceBaseConfigurationField;
import cern.fesa.model.instance.util.DeviceId;
import cern.fesa.model.instance.util.DeviceState;
import cern.fesa.model.instance.util.MuxCriterion;
import cern.fesa.model.instance.util.TimingDomain;

import java.util.Collection;
import java.util.Map;

/**
 * <p>
 * An general interface for classes which represent a device instance in a FESA
 * instance model.
 * </p>
 * */
public interface DeviceInstance {
	/**
	 * Gets all fields that are part of the device.
	 * 
	 * @return the set of all the fields.
	 */
	Collection<DeviceFieldInstance> getFields();

	/**
	 * Gets the field that has the given name. Returns NULL if no field with the
	 * given name exists.
	 * 
	 * @param name
	 *            The name of the field to return.
	 * @return The field.
	 */
	DeviceFieldInstance getField(String name);

	/**
	 * Gets all configuration fields that are part of the device.
	 * 
	 * @return the set of all the configuration fields.
	 */
	Collection<DeviceFieldInstance> getConfigurationFields();

	/**
	 * Gets all acquisition fields that are part of the device.
	 * 
	 * @return the set of all the acquisition fields.
	 */
	Collection<DeviceFieldInstance> getAcquisitionFields();

	/**
	 * Gets all setting fields that are part of the device.
	 * 
	 * @return the set of all the setting fields.
	 */
	Collection<DeviceFieldInstance> getSettingFields();

	/**
	 * Gets all base configuration fields that are part of the device.
	 * 
	 * @return the set of all the base configuration fields.
	 */
	Collection<DeviceBaseConfigurationField> getBaseConfFields();

	/**
	 * Gets the the name of the device.
	 * 
	 * @return the name of the device.
	 */
	String getName();

	/**
	 * Gets the id of the device.
	 * 
	 * @return The id.
	 */
	DeviceId getId();

	/**
	 * Gets the state of the device.
	 * 
	 * @return The state.
	 */
	DeviceState getState();

	/**
	 * Gets the event mappings of the device. The mappings are a map in which the
	 * keys represent the events references, and the values represent the actual
	 * configuration of the event.
	 * 
	 * @return The event mappings.
	 */
	Map<EventInstance, EventConfig<?>> getEventMappings();

	/**
	 * Gets the FESA class instance the device instance belongs to.
	 * 
	 * @return The FESA class instance.
	 */
	FesaClassInstance getFesaClassInstance();

	/**
	 * Gets the timing domain of the device instance.
	 * 
	 * @return The timing domain.
	 */
	TimingDomain getTimingDomain();

	/**
	 * Gets the accelerator of the device instance.
	 * 
	 * @return The accelerator.
	 */
	Accelerator getAccelerator();

	/**
	 * Gets the accelerator zone of the device instance.
	 * 
	 * @return The accelerator zone.
	 */
	AcceleratorZone getAcceleratorZone();

	/**
	 * Gets the main mux criterion of the device instance.
	 * 
	 * @return The main mux criterion of the device instance.
	 */
	public MuxCriterion getMainMuxCriterion();

	/**
	 * Gets the XML string representation of the device instance.
	 * 
	 * @return The XML string representation of the device instance.
	 */
	String toXMLString();

	// ----------------------- setters -----------------------------------

	/**
	 * Adds a field to the device. Does nothing if the field already exists.
	 * 
	 * @param field
	 *            The field to add.
	 */
	void addField(DeviceFieldInstance field);

	/**
	 * Adds the given base configuration field to the device instance.
	 * 
	 * @param baseConfField
	 *            The base configuration field to add.
	 */
	public void addBaseConfField(DeviceBaseConfigurationField baseConfField);

	/**
	 * Sets the name of the device.
	 * 
	 * @param name
	 *            The new name of the device.
	 */
	void setName(String name);

	/**
	 * Sets the id of the device.
	 * 
	 * @param id
	 *            the new id of the device.
	 */
	void setId(DeviceId id);

	/**
	 * Sets the state of the device.
	 * 
	 * @param state
	 *            The new state of the device.
	 */
	void setState(DeviceState state);

	/**
	 * Sets the event mapping for the given event to the given configuration.
	 * Replaces an existing mapping for the given event.
	 * 
	 * @param event
	 *            The event for which a new configuration should be set.
	 * @param config
	 *            The configuration.
	 */
	void setEventMapping(EventInstance event, EventConfig<?> config);

	/**
	 * Sets the FESA class instance.
	 * 
	 * @param fesaClassInstance
	 *            The new specified FESA class instance.
	 */
	void setFesaClassInstance(FesaClassInstance fesaClassInstance);

	/**
	 * Sets the timing domain.
	 * 
	 * @param value
	 *            The new timing domain value.
	 */
	void setTimingDomain(TimingDomain value);

	/**
	 * Sets the accelerator.
	 * 
	 * @param value
	 *            The new accelerator value.
	 */
	void setAccelerator(Accelerator value);

	/**
	 * Sets the accelerator zone.
	 * 
	 * @param value
	 *            The new accelerator zone value.
	 */
	void setAcceleratorZone(AcceleratorZone value);

	/**
	 * Sets the main mux criterion of the device instance.
	 * 
	 * @param muxCriterion
	 *            The new main mux criterion of the device instance.
	 */
	public void setMainMuxCriterion(final MuxCriterion muxCriterion);
}
