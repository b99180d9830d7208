package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.FesaClassInstance;
import cern.fesa.model.instance.core.InstantiationUnit;
import cern.fesa.model.instance.core.PrioManagement;
import cern.fesa.model.instance.util.Information;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of the InstantiationUnit interface used in the Model-Data interface in
 * FESA. After the instantiation of these objects their values can be set through the
 * setters.
 */
public class DefaultInstantiationUnit implements InstantiationUnit {
	
	/**List of the class instances contained in the instantiation unit*/
	private List<FesaClassInstance> classInstances;

	/**Full path (compatible with the URI scheme) of the xml schema for validation*/
	private String schemaLocation;

	/**Company and Documentation info*/
	private Information information;
	
	/**
	 * Object wrapping the default/common threads management info
	 */
	private PrioManagement prioManagement;

	/**
	 * Constructor that initializes <code>classInstance</code>
	 */
	public DefaultInstantiationUnit() {
		// The list starts empty so serialization never sees a null collection; schema location,
		// information and prio management stay null until set.
		classInstances = new ArrayList<FesaClassInstance>();
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	public Information getInformation() {
		return information;
	}

	/**
	 * Returns the live list, so callers that modify it change what toXMLString writes.
	 */
	public Collection<FesaClassInstance> getFesaClassInstances() {
		return classInstances;
	}
	
	public PrioManagement getPrioManagement() {
		return prioManagement;
	}
	
	public void setSchemaLocation(String schemaLocation) {
		this.schemaLocation = schemaLocation;
	}

	public void setInformation(Information information) {
		this.information = information;
	}
	

	public void addFesaClassInstance(FesaClassInstance classInstance) {
		classInstances.add(classInstance);
	}

	public void removeFesaClassInstance(FesaClassInstance classInstance) {
		classInstances.remove(classInstance);
	}

	public void setPrioManagement(PrioManagement prioManagement) {
		this.prioManagement = prioManagement;
	}
	
	/**
	 * Information and PrioManagement must be set first, since both are dereferenced here without a
	 * null check. A null schema location is written as "file:null".
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder();
		sb
				.append(String
						.format(
								"<?xml version=\"1.0\" encoding=\"UTF-8\"?><instantiation-unit xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"%s\">\n",
								"file:" + getSchemaLocation()));

		sb.append(getInformation().toXMLString());
		
		//prioManagement
		sb.append(StringUtils.nbsp(4) + "<prio-management>\n");
		
		sb.append(StringUtils.nbsp(8)+"<classes>\n");
		// Each class instance writes its own prio-management part here, before the common
		// deploy-unit block, so the order follows the class list.
		for (FesaClassInstance classInstance : getFesaClassInstances()) {
			sb.append(classInstance.prioManagementToXMLString());
		}
		sb.append(StringUtils.nbsp(8)+"</classes>\n");
		
		sb.append(getPrioManagement().toXMLString());
		sb.append(StringUtils.nbsp(4) + "</prio-management>\n");

		//classes
		sb.append(StringUtils.nbsp(4) + "<classes>\n");
		// The class list is walked a second time for the full class bodies, in the same order as
		// the prio-management entries above.
		for (FesaClassInstance classInstance : getFesaClassInstances()) {
			sb.append(classInstance.toXMLString());
		}
		sb.append(StringUtils.nbsp(4) + "</classes>\n");
		
		sb.append("</instantiation-unit>\n");
		
		return sb.toString();
	}


}
