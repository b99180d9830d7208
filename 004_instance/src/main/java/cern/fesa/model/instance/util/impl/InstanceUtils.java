/*
 * Copies a device instance and its parts, and looks devices up by name. cloneDevice drives the
 * copy: it makes a new device, then hands each base configuration field to cloneBaseField, which
 * binds the copy to the new device, and each device field to cloneDeviceField. Event mappings are
 * shared rather than copied.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.core.DeviceFieldInstance;
import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.core.EventConfig;
import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.core.MultiDimensionalFieldInstance;
import cern.fesa.model.instance.core.impl.DefaultDeviceFieldInstance;
import cern.fesa.model.instance.core.impl.DefaultDeviceInstance;
import cern.fesa.model.instance.core.impl.DefaultMultiDimensionalFieldInstance;
import cern.fesa.model.instance.util.Accelerator;
import cern.fesa.model.instance.util.AcceleratorZone;
import cern.fesa.model.instance.util.DeviceBaseConfigurationField;
import cern.fesa.model.instance.util.DeviceFieldCategory;
import cern.fesa.model.instance.util.Dimension;
import cern.fesa.model.instance.util.MuxCriterion;
import cern.fesa.model.instance.util.TimingDomain;

import java.util.Map;

public class InstanceUtils {

	public static DeviceInstance cloneDevice(DeviceInstance dev) {
		
		DefaultDeviceInstance d = new DefaultDeviceInstance(dev.getName(), dev.getFesaClassInstance());
		// Casts to DefaultDeviceInstance, so any other DeviceInstance implementation fails here
		// with a ClassCastException.
		for (DeviceFieldCategory c : ((DefaultDeviceInstance) dev).getFieldTags())
			d.getFieldTags().add(c);
			
		for (DeviceBaseConfigurationField baseField : dev.getBaseConfFields())
			d.addBaseConfField(cloneBaseField(baseField,d));
		
		// The copy reuses the same EventInstance keys and EventConfig values.
		for (Map.Entry<EventInstance, EventConfig<?>> e : dev.getEventMappings().entrySet())
			d.setEventMapping(e.getKey(), e.getValue());
		
		for (DeviceFieldInstance field : dev.getFields())
			d.addField(cloneDeviceField(field));
		
		d.setState(dev.getState());
		
		return d;
	}
	
	public static DeviceBaseConfigurationField cloneBaseField(DeviceBaseConfigurationField field, DeviceInstance dev) {
		DeviceBaseConfigurationField f;
		
		// The first matching type wins. Each typed copy is also passed to the matching setter on
		// the new device.
		if (field instanceof TimingDomain) {
			f = new DefaultTimingDomain(field.getName(), dev);
			dev.setTimingDomain((TimingDomain)f);
		}
		else if (field instanceof Accelerator) {
			f = new DefaultAccelerator(field.getName(), dev);
			dev.setAccelerator((Accelerator)f);
		}
		else if (field instanceof AcceleratorZone) {
			f = new DefaultAcceleratorZone(field.getName(), dev);
			dev.setAcceleratorZone((AcceleratorZone)f);
		}
		else if (field instanceof MuxCriterion) {
			f = new DefaultMuxCriterion(field.getName(), dev);
			dev.setMainMuxCriterion((MuxCriterion)f);
		}
		else
			f = new DefaultDeviceBaseConfigurationField(field.getName(), dev);
		
		// Copies attributes in their original order, so the copy's XML output matches the
		// source's.
		for (String attr : field.getAttributes())
			f.setAttribute(attr, field.getValue(attr));
		
		return f;
	}
	
	public static DeviceFieldInstance cloneDeviceField(DeviceFieldInstance field) {
		DeviceFieldInstance f;
		// Rebuilds each dimension: a field reference keeps its name and global flag; otherwise the
		// numeric value is copied.
		if (field instanceof MultiDimensionalFieldInstance) {
			DefaultMultiDimensionalFieldInstance f2 = new DefaultMultiDimensionalFieldInstance(field.getName(), field.getValueAsString(), field.getCategory(), field.getDeviceInstance(), ((MultiDimensionalFieldInstance)field).getFieldType());
			f2.setIdRef(field.getIdRef());
			for (Dimension d : ((MultiDimensionalFieldInstance) field).getDimensions()) {
				Dimension d2;
				if (d.referencesField())
					d2 = new DefaultDimension(d.getFieldName(), d.isGlobalField());
				else
					d2 = new DefaultDimension(d.getDimension().intValue());
				f2.addDimension(d2);
			}
			f = f2;
		}
		else {
			// Keeps the source field's name, value string, category, device reference and idRef.
			DefaultDeviceFieldInstance f2 = new DefaultDeviceFieldInstance(field.getName(), field.getValueAsString(), field.getCategory(), field.getDeviceInstance());
			f2.setIdRef(field.getIdRef());
			f = f2;
		}
		return f;
	}
	
	/**
	 * Checks the class's global device first, then the device list in order. Returns the first
	 * name match, or null if none matches.
	 */
	public static DeviceInstance getDeviceFromClass(FesaClassInstance classInstance, String deviceName) {
		if(classInstance.getGlobalDeviceInstance().getName().equals(deviceName)) return classInstance.getGlobalDeviceInstance();
		for(DeviceInstance dev : classInstance.getDeviceInstances()) {
			if(dev.getName().equals(deviceName)) {
				return dev;
			}
		}
		return null;
	}
	
}
