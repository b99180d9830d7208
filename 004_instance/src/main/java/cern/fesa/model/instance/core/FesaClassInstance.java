package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.RollingBuffer;
import cern.fesa.model.instance.util.Thread;

import java.util.Collection;

/**
 * <p>
 * An general interface for classes which represent a FESA class instance in a
 * FESA instance model. The difference between a FESA class instance and a FESA
 * class is, that in a FESA instance all needed references to the FESA class are
 * separated from the data stored in the FESA class.
 * </p>
 * 
 * */
public interface FesaClassInstance {
	/**
	 * Gets the name of the FESA class.
	 * 
	 * @return The name of the FESA class.
	 */
	String getName();

	/**
	 * Gets the rolling buffer of the FESA class.
	 * 
	 * @return The rolling buffer.
	 */
	RollingBuffer getRollingBuffer();

	/**
	 * Gets all device instances.
	 * 
	 * @return All device instances.
	 */
	Collection<DeviceInstance> getDeviceInstances();

	/**
	 * Gets the FESA global device instance.
	 * 
	 * @return The global device instance.
	 */
	GlobalDeviceInstance getGlobalDeviceInstance();

	/**
	 * Gets the event instances.
	 * 
	 * @return The event instances.
	 */
	Collection<EventInstance> getEventInstances();

	/**
	 * Gets the timing domain data of the class instance.
	 * 
	 * @return The timing domain data.
	 */
	Collection<TimingDomainDataInstance> getTimingDomainData();

	/**
	 * Gets the client notification threads of the class instance.
	 * 
	 * @return The client notification threads.
	 */
	Collection<Thread> getClientNotificationThreads();

	/**
	 * Gets the custom event source threads.
	 * 
	 * @return The custom event source threads.
	 */
	Collection<Thread> getCustomEventSourceThreads();

	/**
	 * Gets the on demand event source threads.
	 * 
	 * @return The on demand event source threads.
	 */
	Collection<Thread> getOnDemandEventSourceThreads();

	/**
	 * Gets the instantiation unit.
	 * 
	 * @return The instantiation unit.
	 */
	InstantiationUnit getInstantiationUnit();

	/**
	 * Gets the XML string representation of the FESA class instance.
	 * 
	 * @return The XML string representation of the FESA class instance.
	 */
	String toXMLString();

	/**
	 * Gets the XML string representation of the FESA class instance main thread
	 * priority management part.
	 * 
	 * @return The XML string representation of the FESA class instance main
	 *         thread priority management part.
	 */
	String prioManagementToXMLString();

	// ----------------------- setters -----------------------------------

	/**
	 * Sets the name of the FESA class.
	 * 
	 * @param name
	 *            The new name of the FESA class.
	 */
	void setName(String name);

	/**
	 * Sets the rolling buffer.
	 * 
	 * @param rollingBuffer
	 *            The new rolling buffer.
	 */
	void setRollingBuffer(RollingBuffer rollingBuffer);

	/**
	 * Adds a device instance to the class instance. Does nothing if the device
	 * is already part of the class instance.
	 * 
	 * @param deviceInstance
	 *            The device to add.
	 */
	void addDeviceInstance(DeviceInstance deviceInstance);

	/**
	 * Removes the given device instance from the FESA class instance.
	 * 
	 * @param deviceInstance
	 *            The device to remove.
	 */
	void removeDeviceInstance(DeviceInstance deviceInstance);

	/**
	 * Sets the global device instance.
	 * 
	 * @param globalDeviceInstance
	 *            The new global device instance.
	 */
	void setGlobalDeviceInstance(GlobalDeviceInstance globalDeviceInstance);

	/**
	 * Adds a event instance to the class instance.
	 * 
	 * @param eventInstance
	 *            The event instance to add.
	 */
	void addEventInstance(EventInstance eventInstance);

	/**
	 * Removes the given event instance from the class instance.
	 * 
	 * @param eventInstance
	 *            The event instance to remove.
	 */
	void removeEventInstance(EventInstance eventInstance);

	/**
	 * Adds the given timing domain data to the FESA class instance.
	 * 
	 * @param timingDomainData
	 *            The timing domain data to add.
	 */
	void addTimingDomainData(TimingDomainDataInstance timingDomainData);

	/**
	 * Removes the given timing domain data from the FESA class instance.
	 * 
	 * @param timingDomainData
	 *            The timing domain data to remove.
	 */
	void removeTimingDomainData(TimingDomainDataInstance timingDomainData);

	/**
	 * Adds a client notification thread to the class instance.
	 * 
	 * @param clientNotificationThread
	 *            The client notification thread to add.
	 */
	void addClientNotificationThread(Thread clientNotificationThread);

	/**
	 * Removes the given client notification thread from the class instance.
	 * 
	 * @param clientNotificationThread
	 *            The client notification thread to remove.
	 */
	void removeClientNotificationThread(Thread clientNotificationThread);

	/**
	 * Adds a custom event source thread to the class instance.
	 * 
	 * @param customEventSourcesThread
	 *            The custom event source thread to add.
	 */
	void addCustomEventSourcesThread(Thread customEventSourcesThread);

	/**
	 * Removes the given custom event source thread from the class instance.
	 * 
	 * @param customEventSourcesThread
	 *            The custom event source thread to remove.
	 */
	void removeCustomEventSourcesThread(Thread customEventSourcesThread);

	/**
	 * Adds the given on demand event source thread to the class instance.
	 * 
	 * @param onDemandEventSourcesThread
	 *            The on demand event source thread to add.
	 */
	void addOnDemandEventSourcesThread(Thread onDemandEventSourcesThread);

	/**
	 * Removes the given on demand event source thread from the class instance.
	 * 
	 * @param onDemandEventSources
	 *            The on demand event source thread to remove.
	 */
	void removeOnDemandEventSourcesThread(Thread onDemandEventSources);

	/**
	 * Sets the instantiation unit.
	 * 
	 * @param instantiationUnit
	 *            The new instantiation unit.
	 */
	void setInstantiationUnit(InstantiationUnit instantiationUnit);
}
