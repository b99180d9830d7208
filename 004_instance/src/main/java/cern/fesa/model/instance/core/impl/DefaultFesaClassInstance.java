/*
 * Collects everything set for one class in an instantiation: its devices, global device, events,
 * timing domain data, an optional rolling buffer and three groups of threads. Each collection is
 * an ArrayList in insertion order, and the getters hand out the live lists. toXMLString writes the
 * rolling buffer, the events mapping, every device, the global device and the timing data, in that
 * order, inside an element named after the class. prioManagementToXMLString separately writes the
 * three thread groups, leaving out any group that is empty.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.core.GlobalDeviceInstance;
import cern.fesa.model.instance.core.InstantiationUnit;
import cern.fesa.model.instance.core.TimingDomainDataInstance;
import cern.fesa.model.instance.util.RollingBuffer;
import cern.fesa.model.instance.util.Thread;

import static cern.fesa.model.instance.util.impl.StringUtils.nbsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DefaultFesaClassInstance implements FesaClassInstance {
	
	private String name;
	private RollingBuffer rollingBuffer;
	private GlobalDeviceInstance globalDeviceInstance;
	private InstantiationUnit instantiationUnit;
	private List<DeviceInstance> deviceInstances;
	private List<EventInstance> eventInstances;
	private List<TimingDomainDataInstance> timingDomainData;
	/**
	 * Thread here is the imported model type from the util package, not java.lang.Thread, because
	 * the explicit import shadows it.
	 */
	private List<Thread> clientNotificationThreads;
    private List<Thread> customEventSourceThreads;
	private List<Thread> onDemandEventSourceThreads;
	
	/**
	 * Only creates the empty lists; the public constructor calls it first so every collection
	 * exists before name and unit are set.
	 */
	private DefaultFesaClassInstance(){
		deviceInstances = new ArrayList<DeviceInstance>();
		eventInstances = new ArrayList<EventInstance>();
		timingDomainData = new ArrayList<TimingDomainDataInstance>();
		clientNotificationThreads = new ArrayList<Thread>();
        customEventSourceThreads = new ArrayList<Thread>();
		onDemandEventSourceThreads = new ArrayList<Thread>();
	}
	
	public DefaultFesaClassInstance(String name, InstantiationUnit instantiationUnit) {
		this();
		setName(name);
		setInstantiationUnit(instantiationUnit);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public RollingBuffer getRollingBuffer() {
		return rollingBuffer;
	}

	@Override
	public Collection<DeviceInstance> getDeviceInstances() {
		return deviceInstances;
	}

	@Override
	public GlobalDeviceInstance getGlobalDeviceInstance() {
		return globalDeviceInstance;
	}

	@Override
	public Collection<EventInstance> getEventInstances() {
		return eventInstances;
	}
	
	@Override
	public Collection<TimingDomainDataInstance> getTimingDomainData(){
		return timingDomainData;
	}

	@Override
	public Collection<Thread> getClientNotificationThreads() {
		return clientNotificationThreads;
	}

    @Override
    public Collection<Thread> getCustomEventSourceThreads() {
        return customEventSourceThreads;
    }

	@Override
	public Collection<Thread> getOnDemandEventSourceThreads() {
		return onDemandEventSourceThreads;
	}

	@Override
	public void setRollingBuffer(RollingBuffer rollingBuffer) {
		this.rollingBuffer = rollingBuffer;
	}
	
	@Override
	public void addDeviceInstance(DeviceInstance deviceInstance){
		deviceInstances.add(deviceInstance);
	}
	
	@Override
	public void removeDeviceInstance(DeviceInstance deviceInstance){
		deviceInstances.remove(deviceInstance);
	}

	@Override
	public void setGlobalDeviceInstance(GlobalDeviceInstance globalDeviceInstance) {
		this.globalDeviceInstance = globalDeviceInstance;
	}
	
	@Override
	public void addEventInstance(EventInstance eventInstance){
		eventInstances.add(eventInstance);
	}
	
	@Override
	public void removeEventInstance(EventInstance eventInstance){
		eventInstances.remove(eventInstance);
	}
	
	@Override
	public void addTimingDomainData(TimingDomainDataInstance data){
		timingDomainData.add(data);
	}
	
	@Override
	public void removeTimingDomainData(TimingDomainDataInstance data){
		timingDomainData.remove(data);
	}

	@Override
	public void addClientNotificationThread(Thread clientNotificationThread) {
		clientNotificationThreads.add(clientNotificationThread);
	}

	@Override
	public void removeClientNotificationThread(Thread clientNotificationThread) {
		clientNotificationThreads.remove(clientNotificationThread);
	}

    @Override
    public void addCustomEventSourcesThread(Thread customEventSourceThread) {
        customEventSourceThreads.add(customEventSourceThread);
    }

    @Override
    public void removeCustomEventSourcesThread(Thread customEventSourceThread) {
        customEventSourceThreads.remove(customEventSourceThread);
    }

	@Override
	public void addOnDemandEventSourcesThread(Thread onDemandEventSourceThread) {
		onDemandEventSourceThreads.add(onDemandEventSourceThread);
	}

	@Override
	public void removeOnDemandEventSourcesThread(Thread onDemandEventSourceThread) {
		onDemandEventSourceThreads.remove(onDemandEventSourceThread);
	}

	@Override
	public InstantiationUnit getInstantiationUnit() {
		return instantiationUnit;
	}

	@Override
	public void setInstantiationUnit(InstantiationUnit instantiationUnit) {
		this.instantiationUnit = instantiationUnit;
	}

	@Override
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(
				nbsp(8)+String.format("<%s>\n", getName())
				);
		// The rolling buffer is optional; without one the element is omitted, e.g. depth 5 gives
		// <rolling-buffer depth="5"/>.
		if (getRollingBuffer() != null) {
			sb.append(nbsp(12)+String.format("<rolling-buffer depth=\"%d\"/>\n", getRollingBuffer().getDepth()));
		}
		sb.append(eventMappingToXMLString());
		for (DeviceInstance device : getDeviceInstances()) {
			sb.append(device.toXMLString());
		}
		// Unlike the rolling buffer, the global device instance is read without a null check, so
		// it must be set before this method is called.
		sb.append(getGlobalDeviceInstance().toXMLString());
		for (TimingDomainDataInstance timingData : getTimingDomainData()){
			sb.append(timingData.toXMLString());
		}
		sb.append(nbsp(8)+String.format("</%s>\n", getName()));
		return sb.toString();
	}
	
	/**
	 * Returns an empty string when the class has no events, so no empty events-mapping element is
	 * written.
	 */
	private String eventMappingToXMLString(){
		StringBuilder sb = new StringBuilder();
		if (!getEventInstances().isEmpty()) {
			sb.append(nbsp(12)+"<events-mapping>\n");
			for (EventInstance event : getEventInstances()) {
				sb.append(event.toXMLString());
			}
			sb.append(nbsp(12)+"</events-mapping>\n");
		}
		return sb.toString();
	}
	
	/**
	 * Writes only the thread groups, in a fixed order: client notification, custom event sources,
	 * on-demand event sources, each inside an element named after the class.
	 */
	@Override
	public String prioManagementToXMLString(){
		StringBuilder sb = new StringBuilder();
		sb.append(nbsp(12)+String.format("<%s>\n", getName()));
		
		if (!getClientNotificationThreads().isEmpty()) {
			sb.append(nbsp(16)+"<client-notification-threads>\n");
			for (Thread t : getClientNotificationThreads()) {
				// Each thread writes itself at indent 20, one level below the group element.
				sb.append(t.toXMLString(20));
			}
			sb.append(nbsp(16)+"</client-notification-threads>\n");
		}

		if (!getCustomEventSourceThreads().isEmpty()) {
			sb.append(nbsp(16)+"<custom-event-sources>\n");
			for (Thread t : getCustomEventSourceThreads()) {
				sb.append(t.toXMLString(20));
			}
			sb.append(nbsp(16)+"</custom-event-sources>\n");
		}

		if (!getOnDemandEventSourceThreads().isEmpty()) {
			sb.append(nbsp(16)+"<on-demand-event-sources>\n");
			for (Thread t : getOnDemandEventSourceThreads()) {
				sb.append(t.toXMLString(20));
			}
			sb.append(nbsp(16)+"</on-demand-event-sources>\n");
		}

		sb.append(nbsp(12)+String.format("</%s>\n", getName()));
		
		return sb.toString();
	}
}
