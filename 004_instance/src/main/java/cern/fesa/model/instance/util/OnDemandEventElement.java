package cern.fesa.model.instance.util;

/**
 * An element of an on demand event config: a reference to an on demand event source.
 */
public interface OnDemandEventElement extends EventConfigElement {
	/**
	 * The name of the referenced event source, e.g. "Source" in the test.
	 */
	String getEventRef();
}
