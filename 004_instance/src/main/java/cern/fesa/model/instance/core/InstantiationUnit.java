package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.Information;

import java.util.Collection;

/**
 * <p>
 * This class represent the instantiation unit of a FESA class instance in a
 * FESA instance model. It is the part of a FESA class that is used during the
 * FESA instantiation.
 * </p>
 * 
 * */
public interface InstantiationUnit {
	/**
	 * Gets the information of the instantiation unit.
	 * 
	 * @return The information of the instantiation unit.
	 */
	Information getInformation();

	/**
	 * Gets the FESA class instances.
	 * 
	 * @return The FESA class instances.
	 */
	Collection<FesaClassInstance> getFesaClassInstances();

	/**
	 * Gets the priority management of the instantiation unit.
	 * 
	 * @return The priority management of the instantiation unit.
	 */
	PrioManagement getPrioManagement();

	/**
	 * Gets the XML string representation of the class instantiation unit.
	 * 
	 * @return The XML string representation of the class instantiation unit.
	 */
	String toXMLString();

	// ----------------------- setters -----------------------------------

	/**
	 * Sets the information of the instantiation unit.
	 * 
	 * @param information
	 *            The new information of the instantiation unit.
	 */
	void setInformation(Information information);

	/**
	 * Adds a FESA class instances to the instantiation unit.
	 * 
	 * @param fesaClassInstance
	 *            The FESA class instance to add.
	 */
	void addFesaClassInstance(FesaClassInstance fesaClassInstance);

	/**
	 * Removes the given FESA class instance from the instantiation unit.
	 * 
	 * @param fesaClassInstance
	 *            The FESA class instance to remove.
	 */
	void removeFesaClassInstance(FesaClassInstance fesaClassInstance);

	/**
	 * Sets the priority management of the instantiation unit.
	 * 
	 * @param value
	 *            The new priority management.
	 */
	public void setPrioManagement(PrioManagement value);
}
