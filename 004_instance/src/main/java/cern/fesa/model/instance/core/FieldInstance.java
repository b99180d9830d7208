package cern.fesa.model.instance.core;

/**
 * <p>
 * An general interface for classes which represent a field in a FESA instance
 * model.
 * </p>
 * 
 * */
public interface FieldInstance {
	/**
	 * 
	 * @return The name of the field.
	 */
	String getName();

	/**
	 * Gets the value of the field as a string.
	 * 
	 * @return The value as a string.
	 */
	String getValueAsString();

	/**
	 * 
	 * @return The ID reference.
	 */
	String getIdRef();

	/**
	 * Gets the XML string representation of the field.
	 * 
	 * @return The XML string representation of the field.
	 */
	String toXMLString();

	// ----------------------- setters -----------------------------------

	/**
	 * Sets the name of the field.
	 * 
	 * @param value
	 *            The new name of the field.
	 */
	void setName(String value);

	/**
	 * Sets the value of the field.
	 * 
	 * @param value
	 *            The new value of the field.
	 */
	void setValue(String value);

	/**
	 * Sets the ID reference of the field.
	 * 
	 * @param idRef
	 *            The new ID reference of the field.
	 */
	void setIdRef(String idRef);
}
