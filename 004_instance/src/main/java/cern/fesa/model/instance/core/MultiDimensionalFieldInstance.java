package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.Dimension;
import cern.fesa.model.instance.util.MultiDimensionalFieldType;

import java.util.List;

/**
 * <p>
 * This class represent a multi dimensional field in a device instance in a FESA
 * instance model. It is simple derivation of the general
 * {@link DeviceFieldInstance} class.
 * </p>
 * */
public interface MultiDimensionalFieldInstance extends DeviceFieldInstance {

	/**
	 * Gets the field dimension's in correct order.
	 * 
	 * @return The field dimensions.
	 */
	List<Dimension> getDimensions();

	/**
	 * Gets the field type. If {@code null} the property can be inherit from the
	 * sup-class.
	 * 
	 * @return Returns the field type.
	 * */
	MultiDimensionalFieldType getFieldType();

	// ----------------------- setters -----------------------------------

	/**
	 * Adds a dimension to the field dimension's. This method automatically
	 * appends the given dimension type at the end of the list.
	 * 
	 * @param value
	 *            The dimension to add.
	 */
	public void addDimension(final Dimension value);

	/**
	 * Removes the dimension at the given index.
	 * 
	 * @param index
	 *            The index of the dimension to remove.
	 */
	public void removeDimension(final int index);

	/**
	 * Sets the field type.
	 * 
	 * @param value
	 *            The field type.
	 * */
	void setFieldType(MultiDimensionalFieldType value);
}
