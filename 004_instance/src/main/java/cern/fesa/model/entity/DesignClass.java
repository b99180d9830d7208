package cern.fesa.model.entity;

import cern.fesa.model.entity.header.DesignClassHeader;
import cern.fesa.model.exception.FesaException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A class design: the classes it composes and associates, the properties of its interface and
 * the actions of its actions element.
 */
public class DesignClass extends FesaEntity {

	private final List<DesignClassHeader> compositions;
	private final List<DesignClassHeader> associations;

	public DesignClass(Document xmlDocument) throws FesaException {
		super(xmlDocument);
		compositions = headers("composition");
		associations = headers("association");
	}

	public List<DesignClassHeader> getCompositions() {
		return compositions;
	}

	public List<DesignClassHeader> getAssociations() {
		return associations;
	}

	/**
	 * Every element child of each interface child of the root, whatever its tag, in document
	 * order; deeper elements are not included.
	 */
	public List<Element> getPropertyElements() {
		return grandChildren("interface");
	}

	/**
	 * Duplicate names are kept, in document order.
	 */
	public List<String> getActionNames() {
		List<String> names = new ArrayList<>();
		for (Element action : grandChildren("actions")) {
			names.add(action.getAttribute("name"));
		}
		return names;
	}

	/**
	 * Gets the first action of the given name, or null.
	 */
	public Element getActionByName(String name) {
		// First match in document order, so later actions of the same name are never returned.
		for (Element action : grandChildren("actions")) {
			if (action.getAttribute("name").equals(name)) {
				return action;
			}
		}
		return null;
	}

	private List<Element> grandChildren(String childName) {
		List<Element> elements = new ArrayList<>();
		for (Element child : childElements(getXmlDocument().getDocumentElement(), childName)) {
			// A null name takes all element children.
			elements.addAll(childElements(child, null));
		}
		return elements;
	}
}
