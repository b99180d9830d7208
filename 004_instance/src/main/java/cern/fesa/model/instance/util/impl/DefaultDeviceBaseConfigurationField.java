/*
 * Named device configuration element that stores string attributes and writes them as one
 * self-closing XML tag. The attributes list keeps insertion order for output, while the values map
 * holds each value; setAttribute and removeAttribute keep the two in step. The category is fixed
 * to CONFIGURATION and idRef is always null.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.util.DeviceBaseConfigurationField;
import cern.fesa.model.instance.util.DeviceFieldCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultDeviceBaseConfigurationField implements DeviceBaseConfigurationField {

	private String name;
	private List<String> attributes;
	private Map<String,String> values;
	private DeviceInstance device;
	
	public DefaultDeviceBaseConfigurationField(String name, DeviceInstance device) {
		this.name = name;
		this.attributes = new ArrayList<String>();
		this.values = new HashMap<String,String>();
		this.device = device;
	}
	
	/**
	 * A null value removes the attribute. Setting an existing attribute again replaces its value
	 * but keeps its original position.
	 */
	public void setAttribute(String attribute, String value) {
		if (value == null)
			removeAttribute(attribute);
		else {
			if (!attributes.contains(attribute))
				attributes.add(attribute);
			values.put(attribute, value);
		}
	}

	public void removeAttribute(String attribute) {
		attributes.remove(attribute);
		values.remove(attribute);
	}

	/**
	 * Returns the internal list itself, so changes the caller makes alter this field's output.
	 */
	public List<String> getAttributes() {
		return this.attributes;
	}

	public String getValue(String attribute) {
		return values.get(attribute);
	}

	/**
	 * Example: name "timing-domain" with value "X" gives <timing-domain value="X"/> followed by a
	 * newline.
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<"+this.name);
		for (String attr : this.attributes)
			sb.append(" "+attr+"=\""+values.get(attr)+"\"");
		sb.append("/>\n");
		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String toString() {
		return this.name+" "+this.values;
	}

	public DeviceInstance getDeviceInstance() {
		return this.device;
	}

	public DeviceFieldCategory getCategory() {
		return DeviceFieldCategory.CONFIGURATION;
	}

	public void setDeviceInstance(DeviceInstance device) {
		this.device = device;
	}

	/**
	 * Always throws, because getCategory is hard-wired.
	 */
	public void setCategory(DeviceFieldCategory category) {
		throw new RuntimeException("Tried to change category for base configuration field");
	}

	public String getValueAsString() {
		return getValue("value");
	}

	public String getIdRef() {
		return null;
	}

	public void setIdRef(String idRef) {
	}
	
	public void setValue(String value) {
		this.setAttribute("value", value);
	}
}
