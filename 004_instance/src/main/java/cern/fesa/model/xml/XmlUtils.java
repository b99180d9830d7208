package cern.fesa.model.xml;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reading, locating and writing XML nodes.
 */
public class XmlUtils {

	/**
	 * Parses the given file, namespace aware, with its XIncludes resolved.
	 */
	public static Document buildXIncludeDocument(File file)
			throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// JAXP XInclude processing needs a namespace aware parser, so both flags are set.
		factory.setNamespaceAware(true);
		factory.setXIncludeAware(true);
		return factory.newDocumentBuilder().parse(file);
	}

	/**
	 * Gets the absolute path of the given element, one step per element with its 1-based position
	 * among its siblings of the same name, e.g. /equipment-model[1]/actions[1]/get-action[2].
	 */
	public static String xPathFromNode(Node node) {
		StringBuilder path = new StringBuilder();
		// The walk stops at the first non-element, normally the Document, so the root element
		// becomes the first step. A null or non-element node gives "".
		for (Node n = node; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode()) {
			int position = 1;
			// Only earlier element siblings with the same name count; text nodes and other names
			// leave the position unchanged.
			for (Node s = n.getPreviousSibling(); s != null; s = s.getPreviousSibling()) {
				if (s.getNodeType() == Node.ELEMENT_NODE && s.getNodeName().equals(n.getNodeName())) {
					position++;
				}
			}
			// Prepended, because the walk runs from the node up to the root.
			path.insert(0, "/" + n.getNodeName() + "[" + position + "]");
		}
		return path.toString();
	}

	/**
	 * Serializes the given node to text.
	 */
	public static String nodeToString(Node node) throws TransformerException {
		StringWriter writer = new StringWriter();
		// A default transformer with no settings, so the node is copied unchanged to text.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), new StreamResult(writer));
		return writer.toString();
	}
}
