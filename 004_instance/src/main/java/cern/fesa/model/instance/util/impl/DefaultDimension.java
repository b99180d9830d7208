package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.Dimension;

/**
 * Holds either a fixed size or a reference to a field that gives the size; the int constructor
 * leaves fieldName null, and the String constructors leave dimension null.
 */
public class DefaultDimension implements Dimension {
	
	private Integer dimension;
	private String fieldName;
	private boolean globalField;
	
	public DefaultDimension(int dimension) {
		this.dimension = dimension;
	}
	
	public DefaultDimension(String fieldName) {
		this(fieldName,false);
	}
	
	public DefaultDimension(String fieldName, boolean isGlobalField) {
		this.fieldName = fieldName;
		this.globalField = isGlobalField;
	}

	/**
	 * Get this dimension's value.
	 * @return The dimension's value if this reference has been resolved; null otherwise.
	 */
	public Integer getDimension() {
		return dimension;
	}

	/**
	 * Determine if this dimension refers to a field.
	 * @return True if the dimension references a field; false otherwise.
	 */
	public boolean referencesField() {
		return fieldName != null;
	}

	/**
	 * Get the name of the field referenced by this dimension.
	 * @return The name string if this dimension references a field; null otherwise.
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * Set this dimension's value if it is itself a dimension.
	 * @param dimension The dimension value to set.
	 */
	public void setDimension(Integer dimension) {
		this.dimension = dimension;
	}

	/**
	 * Set the field name referenced by this dimension, if it is a field.
	 * @param fieldName The field name to set.
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	
	public String toString() {
		// A resolved value takes priority over the field reference, so a reference that has been
		// given a value prints as value="n", for example value="4".
		if(this.dimension != null) {
			return String.format("value=\"%d\"", this.dimension);
		} else {
			String fieldRef = String.format("config-field-name-ref=\"%s\"", this.fieldName);
			if(this.isGlobalField()) {
				// A global reference prints as global-config-field-name-ref="name".
				fieldRef = "global-" + fieldRef;
			}
			return fieldRef;
		}
	}

	@Override
	public boolean isGlobalField() {
		return globalField;
	}

	@Override
	public void setGlobalField(boolean value) {
		this.globalField = value;
	}
}
