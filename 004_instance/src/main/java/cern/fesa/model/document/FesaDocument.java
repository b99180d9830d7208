package cern.fesa.model.document;

import cern.fesa.model.entity.DeployUnit;
import cern.fesa.model.entity.DesignClass;
import cern.fesa.model.entity.FesaEntity;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.xml.XmlUtils;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * The document of a FESA project: <project>/src/<name>.design for a class,
 * <project>/src/<name>.deploy for a deploy unit.
 */
public class FesaDocument extends File {

	private static final long serialVersionUID = 1L;

	public FesaDocument(String parent, String child) {
		super(parent, child);
	}

	/**
	 * Suffix test is case sensitive; a name with neither suffix fails read().
	 */
	public boolean isDesignClass() {
		return getName().endsWith(".design");
	}

	public boolean isDeployUnit() {
		return getName().endsWith(".deploy");
	}

	/**
	 * Gets the project folder, the one above the src folder that holds the document.
	 * 
	 * @return The project folder, as an absolute path.
	 */
	public File getProjectPath() {
		// Absolute first so a relative name still has parents; two folders must lie above the
		// file. /w/Sensor/src/Sensor.design gives /w/Sensor.
		return getAbsoluteFile().getParentFile().getParentFile();
	}

	public String getProjectName() {
		return getProjectPath().getName();
	}

	/**
	 * Any name not ending in .deploy counts as a class project.
	 */
	public ProjectType getProjectType() {
		return isDeployUnit() ? ProjectType.DEPLOY_UNIT_PROJECT : ProjectType.CLASS_PROJECT;
	}

	/**
	 * Reads the document, resolving its XIncludes.
	 * 
	 * @return The class design or the deploy unit it holds.
	 * @throws FesaException
	 *             If the document cannot be read or parsed, or is neither a class design nor a
	 *             deploy unit.
	 */
	public FesaEntity read() throws FesaException {
		// Checked before parsing, so an unknown suffix never opens the file.
		if (!isDesignClass() && !isDeployUnit()) {
			throw new FesaException(getPath() + " is neither a class design nor a deploy unit");
		}
		Document xml;
		try {
			xml = XmlUtils.buildXIncludeDocument(this);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new FesaException("Could not read " + getPath() + ": " + e.getMessage(), e);
		}
		// The suffix, not the root element, decides the entity type.
		return isDesignClass() ? new DesignClass(xml) : new DeployUnit(xml);
	}
}
