package cern.fesa.model.entity;

import cern.fesa.model.entity.header.DesignClassHeader;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.version.Version;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * What a FESA document holds; its name and version are the root element's name and version
 * attributes.
 */
public abstract class FesaEntity {

	private final Document xmlDocument;
	private final String name;
	private final Version version;

	protected FesaEntity(Document xmlDocument) throws FesaException {
		this.xmlDocument = xmlDocument;
		Element root = xmlDocument.getDocumentElement();
		name = root.getAttribute("name");
		// The version is parsed when the entity is built, so a rejected version stops
		// construction.
		version = new Version(root.getAttribute("version"));
	}

	public String getName() {
		return name;
	}

	public Version getVersion() {
		return version;
	}

	public Document getXmlDocument() {
		return xmlDocument;
	}

	/**
	 * Gets the element children of the given element that have the given name, or of every name
	 * when the name is null.
	 */
	protected static List<Element> childElements(Element parent, String name) {
		List<Element> children = new ArrayList<>();
		// Direct children only; text and comment nodes are skipped.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			// getNodeName is the qualified name, so a prefixed element does not match an
			// unprefixed name.
			if (n instanceof Element && (name == null || n.getNodeName().equals(name))) {
				children.add((Element) n);
			}
		}
		return children;
	}

	/**
	 * Gets the class headers that the root's children of the given name hold.
	 */
	protected List<DesignClassHeader> headers(String name) throws FesaException {
		List<DesignClassHeader> headers = new ArrayList<>();
		// Document order is kept; any header that fails stops the whole list.
		for (Element e : childElements(xmlDocument.getDocumentElement(), name)) {
			headers.add(new DesignClassHeader(e));
		}
		return headers;
	}
}
