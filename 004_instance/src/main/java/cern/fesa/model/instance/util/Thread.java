package cern.fesa.model.instance.util;

/**
 * A thread of the priority management.
 */
public interface Thread {
	/**
	 * Gets the XML string representation of the thread.
	 * 
	 * @param indent
	 *            The number of spaces the element is indented with.
	 * @return The XML string representation of the thread.
	 */
	String toXMLString(int indent);
}
