package cern.fesa.model.instance.core;

/**
 * <p>
 * The data of a timing domain in a FESA class instance.
 * </p>
 * */
public interface TimingDomainDataInstance {
	/**
	 * Gets the XML string representation of the timing domain data.
	 * 
	 * @return The XML string representation of the timing domain data.
	 */
	String toXMLString();
}
