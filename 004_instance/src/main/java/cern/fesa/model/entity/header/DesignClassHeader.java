package cern.fesa.model.entity.header;

import cern.fesa.model.exception.FesaException;
import cern.fesa.model.version.Version;

import org.w3c.dom.Element;

/**
 * A reference to a class by name and version, as a composition, association or deploy unit class
 * element gives it.
 */
public class DesignClassHeader {

	private final String name;
	private final Version version;

	/**
	 * A version that cannot be parsed stops construction, and so the entity that holds this
	 * header.
	 */
	public DesignClassHeader(Element element) throws FesaException {
		name = element.getAttribute("name");
		version = new Version(element.getAttribute("version"));
	}

	public String getName() {
		return name;
	}

	public Version getVersion() {
		return version;
	}
}
