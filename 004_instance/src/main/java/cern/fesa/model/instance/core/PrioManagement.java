package cern.fesa.model.instance.core;

/**
 * <p>
 * The priority management of the common threads of an instantiation unit.
 * </p>
 * */
public interface PrioManagement {
	/**
	 * Gets the XML string representation of the priority management.
	 * 
	 * @return The XML string representation of the priority management.
	 */
	String toXMLString();
}
