package cern.fesa.model.instance.util;

/**
 * A dimension of a multi dimensional field: a fixed size, or a reference to the field, global or
 * not, that gives the size. Its toString gives the attribute it is written with.
 */
public interface Dimension {
	Integer getDimension();

	/**
	 * When true, the size comes from getFieldName instead of getDimension.
	 */
	boolean referencesField();

	String getFieldName();

	boolean isGlobalField();

	/**
	 * The global flag can still change after the dimension is built.
	 */
	void setGlobalField(boolean value);
}
