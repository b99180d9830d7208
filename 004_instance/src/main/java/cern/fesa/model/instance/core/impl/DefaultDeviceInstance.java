/*
 * Holds one device's fields, base configuration fields, event-to-configuration mappings and
 * descriptive attributes, and renders them as a nested XML element. Regular fields sit in one list
 * and are split by category on demand. Base configuration fields sit in a separate list that only
 * getField, getBaseConfFields and the configuration section read. The event mapping map is seeded
 * at construction with a null entry for each event of the owning class, and setEventMapping keeps
 * each entry tied to its own key. toXMLString writes the configuration section, then the setting
 * and acquisition sections when fieldTags allows them, then the event mappings.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.DeviceFieldInstance;
import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.core.EventConfig;
import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.util.Accelerator;
import cern.fesa.model.instance.util.AcceleratorZone;
import cern.fesa.model.instance.util.DeviceBaseConfigurationField;
import cern.fesa.model.instance.util.DeviceFieldCategory;
import cern.fesa.model.instance.util.DeviceId;
import cern.fesa.model.instance.util.DeviceState;
import cern.fesa.model.instance.util.MuxCriterion;
import cern.fesa.model.instance.util.TimingDomain;

import static cern.fesa.model.instance.util.impl.StringUtils.nbsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DefaultDeviceInstance implements DeviceInstance {
	
	private List<DeviceFieldInstance> fields;
	/**
	 * Keys are the owning class's events; a null value means no configuration is chosen, which
	 * eventMappingsToXMLString writes as the event's unused configuration name.
	 */
	private Map<EventInstance, EventConfig<?>> eventMappings;
	/**
	 * Decides which of the setting and acquisition sections toXMLString writes, independent of
	 * whether fields of that category exist.
	 */
	private Set<DeviceFieldCategory> fieldTags;
	private FesaClassInstance classInstance;
	private String name;
	private DeviceState state;
	private DeviceId id;
	private TimingDomain timingDomain;
	private Accelerator accelerator;
	private AcceleratorZone acceleratorZone;
	private MuxCriterion mainMuxCriterion;
	
	private List<DeviceBaseConfigurationField> baseFields;
	
	/**
	 * classInstance must not be null, because its event instances are read below;
	 * setFesaClassInstance runs first so the field is set before the loop.
	 */
	public DefaultDeviceInstance(String name, FesaClassInstance classInstance) {
		setName(name);
		setFesaClassInstance(classInstance);
		fields = new ArrayList<DeviceFieldInstance>();
		eventMappings = new HashMap<EventInstance, EventConfig<?>>();
		baseFields = new ArrayList<DeviceBaseConfigurationField>();
		fieldTags=new HashSet<DeviceFieldCategory>();
		// Only events present on the class at this moment get a null entry; events added to the
		// class later have no key until setEventMapping is called for them.
		for (EventInstance event : classInstance.getEventInstances()) {
			eventMappings.put(event, null);
		}
	}
	
	@Override
	public Collection<DeviceFieldInstance> getFields() {
		return fields;
	}

    public Set<DeviceFieldCategory> getFieldTags() {
	    return fieldTags;
    }

	/**
	 * Builds a new list on each call, so adding to the result does not change the device; order
	 * follows the order of addField.
	 */
	@Override
	public Collection<DeviceFieldInstance> getConfigurationFields() {
		return 
				fields.stream().filter(
						f -> f.getCategory().equals(DeviceFieldCategory.CONFIGURATION)).collect(Collectors.toList());
	}

	@Override
	public Collection<DeviceFieldInstance> getAcquisitionFields() {
		return 
				fields.stream().filter(
						f -> f.getCategory().equals(DeviceFieldCategory.ACQUISITION)).collect(Collectors.toList());
	}

	@Override
	public Collection<DeviceFieldInstance> getSettingFields() {
		return 
				fields.stream().filter(
						f -> f.getCategory().equals(DeviceFieldCategory.SETTING)).collect(Collectors.toList());

	}
 
	@Override
	public DeviceFieldInstance getField(String fieldName) {
		// Searches regular and base configuration fields together, so a name must be unique across
		// both lists: two matches, e.g. "delay" in each list, throw a RuntimeException, and no
		// match returns null.
		Stream<DeviceFieldInstance> allFields=Stream.concat(fields.stream(), baseFields.stream());
		List<DeviceFieldInstance> matchingFields=allFields.filter(f -> f.getName().equals(fieldName)).collect(Collectors.toList());
		if (matchingFields.size()>1) throw new RuntimeException("Found two fields in device with same name ("+matchingFields.get(0).getName()+")");
		if (matchingFields.isEmpty()) return null;
		return matchingFields.get(0);
	}

	@Override
	public String getName() {
		return name;
	}
	
	@Override 
	public DeviceId getId(){
		return id;
	}

	@Override
	public DeviceState getState() {
		return state;
	}

	@Override
	public Map<EventInstance, EventConfig<?>> getEventMappings() {
		return eventMappings;
	}

	@Override
	public FesaClassInstance getFesaClassInstance() {
		return classInstance;
	}
	
	@Override
	public TimingDomain getTimingDomain(){
		return timingDomain;
	}

	@Override
	public Accelerator getAccelerator() {
		return accelerator;
	}
	
	@Override
	public AcceleratorZone getAcceleratorZone(){
		return acceleratorZone;
	}
	
	@Override
	public MuxCriterion getMainMuxCriterion(){
		return mainMuxCriterion;
	}

	@Override
	public void addField(DeviceFieldInstance field) {
		fields.add(field);
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setId(DeviceId id) {
		this.id=id;
	}
	
	@Override
	public void setState(DeviceState state) {
		this.state = state;
	}

	@Override
	public void setEventMapping(EventInstance eventInstance, EventConfig<?> eventMapping) {
		// A null config clears the mapping; a non-null config must belong to the same event
		// instance, otherwise a RuntimeException is thrown and the map is left unchanged.
		if (eventMapping!=null && !eventInstance.equals(eventMapping.getEventInstance()))
			throw new RuntimeException("Event and event config doesn't match ("+eventInstance.getName()+" - "+eventMapping.getEventInstance().getName());
		eventMappings.put(eventInstance, eventMapping);
	}

	@Override
	public void setFesaClassInstance(FesaClassInstance classInstance) {
		this.classInstance=classInstance;
	}
	
	/**
	 * Subclasses can override this to change the element name used for both the opening and
	 * closing tag in toXMLString.
	 */
	protected String getType(){
		return "device-instance";
	}

	@Override
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(
				nbsp(12)+String.format("<%s%s name=\"%s\"%s>\n", 
						getType(),
						getId()==null  ? "" : " ID=\""+getId().getId()+"\"",
						getName(),
						getState() == null ? "" : " state=\""+getState().toString()+"\""));
		sb.append(nbsp(16)+"<configuration>\n");
		// Base fields get their indent here, while regular fields supply their own indent in their
		// toXMLString.
		for (DeviceBaseConfigurationField baseField : baseFields) {
			sb.append(nbsp(20)+baseField.toXMLString());
		}
		for (DeviceFieldInstance field : getConfigurationFields()) {
			sb.append(field.toXMLString());
		}
		sb.append(nbsp(16)+"</configuration>\n");
        // The setting section is written only when fieldTags contains SETTING; setting fields are
        // dropped from the output otherwise, and an empty section is written when the tag is set
        // but no such fields exist.
        if (fieldTags.contains(DeviceFieldCategory.SETTING)) {
            sb.append(nbsp(16) + "<setting>\n");
            for (DeviceFieldInstance field : getSettingFields()) {
                sb.append(field.toXMLString());
            }
            sb.append(nbsp(16) + "</setting>\n");
        }
        if (fieldTags.contains(DeviceFieldCategory.ACQUISITION)) {
            sb.append(nbsp(16) + "<acquisition>\n");
            for (DeviceFieldInstance field : getAcquisitionFields()) {
                sb.append(field.toXMLString());
            }
            sb.append(nbsp(16) + "</acquisition>\n");
        }
		// The map is empty only when the class had no events at construction and no mapping has
		// been set since.
		if (!getEventMappings().isEmpty()) {
			sb.append(eventMappingsToXMLString());
		}
		sb.append(nbsp(12)+String.format("</%s>\n", getType()));
		return sb.toString();
	}

	protected String eventMappingsToXMLString(){
		StringBuilder sb = new StringBuilder();
		sb.append(nbsp(16)+"<events-mapping>\n");
		// Walks the class's current event list rather than the map keys, so output follows the
		// class's event order and an event with no map entry is treated like a null mapping.
		for (EventInstance event : classInstance.getEventInstances()) {
			EventConfig<?> config = getEventMappings().get(event);
			sb.append(nbsp(20)+String.format(
					"<%s%s>\n"+
					nbsp(24)+"<event-configuration-ref name=\"%s\"/>\n"+
					nbsp(20)+"</%s>\n", 
					event.getName(),
					event.getIdRef() == null ? "" : " idref=\""+event.getIdRef()+"\"",
					config==null ? event.getUnusedEventConfigName() : config.getName(),
					event.getName()
					));
		}
		sb.append(nbsp(16)+"</events-mapping>\n");
		return sb.toString();
	}
	
	@Override
	public Collection<DeviceBaseConfigurationField> getBaseConfFields(){
		return baseFields;
	}

	@Override
	public void addBaseConfField(DeviceBaseConfigurationField field) {
		baseFields.add(field);
	}

	@Override
	public void setTimingDomain(TimingDomain timingDomain) {
		this.timingDomain=timingDomain;
	}

	@Override
	public void setAccelerator(Accelerator accelerator) {
		this.accelerator=accelerator;
	}
	
	@Override
	public void setAcceleratorZone(AcceleratorZone acceleratorZone){
		this.acceleratorZone=acceleratorZone;
	}
	
	@Override
	public void setMainMuxCriterion(MuxCriterion mainMuxCriterion){
		this.mainMuxCriterion=mainMuxCriterion;
	}
}
