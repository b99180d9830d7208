package cern.fesa.model.instance.util;

/**
 * The information block of an instantiation unit.
 */
public interface Information {
	/**
	 * Unlike Thread.toXMLString, this takes no indent argument.
	 */
	String toXMLString();
}
