package cern.fesa.model.instance.util;

/**
 * The rolling buffer of a class instance.
 */
public interface RollingBuffer {
	/**
	 * An int, so a depth is always present; the test uses 16.
	 */
	int getDepth();
}
