/*
 * Describes one named event of a class: its configurations, an optional idref, a type and the name
 * written when a device leaves the event unmapped, which starts as "NONE". Configurations are kept
 * in insertion order and written in that order by toXMLString, followed by the unused
 * configuration element. removeEventConfig also clears every device mapping of this event that
 * points at the removed configuration, so devices do not keep a reference to it.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.core.EventConfig;
import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.util.EventInstanceType;

import static cern.fesa.model.instance.util.impl.StringUtils.nbsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DefaultEventInstance implements EventInstance {
	
	private String name;
	private String idRef;
	private String unusedEventConfigName;
	private EventInstanceType type;
	private FesaClassInstance classInstance;
	private List<EventConfig<?>> eventConfigs;
	
	public DefaultEventInstance(String name) {
		eventConfigs = new ArrayList<EventConfig<?>>();
		// A device that maps this event to nothing writes this name in its events mapping, so it
		// needs a value from the start.
		unusedEventConfigName = "NONE";
		setName(name);
	}
	
	public DefaultEventInstance(String name, FesaClassInstance classInstance) {
		this(name);
		setFesaClassInstance(classInstance);
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public EventInstanceType getEventType() {
		return type;
	}

	@Override
	public FesaClassInstance getFesaClassInstance() {
		return classInstance;
	}

	@Override
	public Collection<EventConfig<?>> getEventConfigs() {
		return eventConfigs;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setFesaClassInstance(FesaClassInstance classInstance) {
		this.classInstance = classInstance;
	}

	@Override
	public void addEventConfig(EventConfig<?> eventConfig) {
		eventConfigs.add(eventConfig);
	}

	@Override
	public void removeEventConfig(EventConfig<?> eventConfig) {
		// Needs the owning class to be set, since devices are found through it; the one-argument
		// constructor leaves it null.
		eventConfigs.remove(eventConfig);
		for (DeviceInstance dev : getFesaClassInstance().getDeviceInstances()) {
			// Compares by identity, so only mappings that hold this exact configuration object are
			// cleared.
			if (dev.getEventMappings().get(this) == eventConfig) {
				dev.setEventMapping(this, null);
			}
		}
	}

	@Override
	public String getIdRef() {
		return idRef;
	}

	@Override
	public void setIdRef(String idRef) {
		this.idRef = idRef;
	}

	@Override
	public String getUnusedEventConfigName() {
		return unusedEventConfigName;
	}

	@Override
	public void setUnusedEventConfigName(String name) {
		unusedEventConfigName = name;		
	}

	@Override
	public void setEventType(EventInstanceType type) {
		this.type = type;
	}

	@Override
	public EventConfig<?> getEventConfig(String eventConfigName) {
		// Returns the first configuration whose name matches, or null when none does; duplicate
		// names are not rejected by addEventConfig.
		for (EventConfig<?> config : getEventConfigs()) {
			if (config.getName().equals(eventConfigName)) {
				return config;
			}
		}
		return null;
	}

	@Override
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(
				nbsp(16)+String.format("<%s%s>\n", 
						getName(), 
						getIdRef() == null ? 
								"" : " idref=\""+getIdRef()+"\"")
				);
		for (EventConfig<?> conf : getEventConfigs()) {
			sb.append(conf.toXMLString());
		}
		// Always written, even when no configurations exist, after every configuration.
		sb.append(nbsp(20)+String.format("<unused-event-configuration name=\"%s\"/>\n", getUnusedEventConfigName()));
		sb.append(nbsp(16)+String.format("</%s>\n", getName()));
		
		return sb.toString();
	}
}
