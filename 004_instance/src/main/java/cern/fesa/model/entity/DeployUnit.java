package cern.fesa.model.entity;

import cern.fesa.model.entity.header.DesignClassHeader;
import cern.fesa.model.exception.FesaException;

import java.util.List;

import org.w3c.dom.Document;

/**
 * A deploy unit: the classes that its class elements name.
 */
public class DeployUnit extends FesaEntity {

	private final List<DesignClassHeader> classes;

	public DeployUnit(Document xmlDocument) throws FesaException {
		super(xmlDocument);
		// One header per direct class child of the root; a header that cannot be built fails the
		// whole unit.
		classes = headers("class");
	}

	public List<DesignClassHeader> getClasses() {
		return classes;
	}
}
