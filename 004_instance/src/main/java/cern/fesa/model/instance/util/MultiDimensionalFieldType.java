package cern.fesa.model.instance.util;

/**
 * The kind of a multi dimensional field, which decides how its dimensions are written.
 */
public enum MultiDimensionalFieldType {
	/**
	 * The test's table field uses ARRAY with one fixed and one referenced dimension.
	 */
	ARRAY,
	FUNCTION
}
