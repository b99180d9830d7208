package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.DeviceFieldInstance;
import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.core.TimingDomainDataInstance;
import cern.fesa.model.instance.core.TimingFieldInstance;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of the TimingDomainDataInstance interface used in the Model-Data
 * interface in FESA. It holds <code>DeviceFieldInstance</code> and
 * <code>TimingFieldInstance</code> objects. After the instantiation of these objects
 * their values can be set through the setters.
 */
public class DefaultTimingDomainDataInstance implements TimingDomainDataInstance {
	/* Name of the timing domain data instance */
	private String name;

	/* FesaClassInstance wich this object belongs to */
	private FesaClassInstance classInstance;
	/* List with the instances of normal fields for this timing domain */
	private List<DeviceFieldInstance> fields;

	/* List with the timing fields for this timing domain */
	private List<TimingFieldInstance> timingFields;

	/**
	 * Constructor of a new DefaultTimingDomainDataInstance
	 * 
	 * @param name
	 *            Name of the timing domain data instance
	 * @param classInstance
	 *            class instance to which this timing domain data instance belongs to
	 */
	public DefaultTimingDomainDataInstance(String name,
			FesaClassInstance classInstance) {
		// Lists are created before the setters, so the object is never seen with null collections.
		fields = new ArrayList<DeviceFieldInstance>();
		timingFields = new ArrayList<TimingFieldInstance>();
		setName(name);
		setClassInstance(classInstance);
	}

	public String getName() {
		return name;
	}

	public Collection<DeviceFieldInstance> getFields() {
		return fields;
	}

	public Collection<TimingFieldInstance> getTimingFields() {
		return timingFields;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addField(DeviceFieldInstance field) {
		fields.add(field);
	}

	public void removeField(DeviceFieldInstance field) {
		fields.remove(field);
	}

	public void addTimingField(TimingFieldInstance timingField) {
		timingFields.add(timingField);
	}

	public void removeTimingField(TimingFieldInstance timingField) {
		timingFields.remove(timingField);
	}

	/**
	 * All plain fields are written before all timing fields, whatever order they were added in.
	 * Both appear inside one configuration element.
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(12)
				+ String.format("<timing-domain-data name=\"%s\">\n", getName()));
		
		sb.append(StringUtils.nbsp(16) + "<configuration>\n");
		
		for (DeviceFieldInstance field : getFields()) {
			sb.append(field.toXMLString());
		}
		for (TimingFieldInstance field : getTimingFields()) {
			sb.append(field.toXMLString());
		}
		sb.append(StringUtils.nbsp(16) + "</configuration>\n");
		sb.append(StringUtils.nbsp(12) + "</timing-domain-data>\n");
		return sb.toString();
	}

	/**
	 * The back-reference is kept only for navigation and is never serialized.
	 */
	public FesaClassInstance getClassInstance() {
		return classInstance;
	}

	/**
	 * Only stores the reference; this instance is not added to the class instance's own
	 * collections.
	 */
	public void setClassInstance(FesaClassInstance classInstance) {
		this.classInstance = classInstance;
	}
}
