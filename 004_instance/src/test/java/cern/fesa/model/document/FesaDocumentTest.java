/*
 * Tests that FesaDocument reads design and deploy-unit files into entities whose names, versions,
 * headers, property elements and actions match the XML. It also tests that malformed, missing or
 * badly versioned files raise FesaException. Each file is written into a JUnit temporary directory
 * under <project>/src, and the document is built from that src directory and the file name.
 */
package cern.fesa.model.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cern.fesa.model.entity.DeployUnit;
import cern.fesa.model.entity.DesignClass;
import cern.fesa.model.entity.header.DesignClassHeader;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.xml.XmlUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class FesaDocumentTest {

	@TempDir
	Path workspace;

	/**
	 * Creates <workspace>/<project>/src, writes the text there and points the document at that
	 * directory plus the file name; parsing only happens later, when read() is called.
	 */
	private FesaDocument write(String project, String file, String text) throws IOException {
		Path src = Files.createDirectories(workspace.resolve(project).resolve("src"));
		Files.writeString(src.resolve(file), text);
		return new FesaDocument(src.toString(), file);
	}

	@Test
	void readsDesignsAndDeployUnits() throws Exception {
		FesaDocument design = write("Sensor", "Sensor.design", "<equipment-model name=\"Sensor\" version=\"1.2.3\">"
				+ "<composition name=\"Timing\" version=\"1.0.0\"/><association name=\"Logger\" version=\"2.1.0\"/>"
				+ "<interface><GSI-Status-Property name=\"Status\"/><setting-property name=\"Voltage\"/></interface>"
				+ "<actions><get-action name=\"GetVoltage\"/><get-action name=\"GetStatus\"/></actions></equipment-model>");
		DesignClass sensor = (DesignClass) design.read();
		assertEquals("Sensor", sensor.getName());
		assertEquals("1.2.3", sensor.getVersion().toString());
		assertHeader("Timing", "1.0.0", sensor.getCompositions());
		assertHeader("Logger", "2.1.0", sensor.getAssociations());
		// Index 1 is the second property element in document order: setting-property Voltage,
		// after GSI-Status-Property Status.
		assertEquals("Voltage", sensor.getPropertyElements().get(1).getAttribute("name"));
		assertEquals(List.of("GetVoltage", "GetStatus"), sensor.getActionNames());
		Element getStatus = sensor.getActionByName("GetStatus");
		// GetStatus is the second get-action under the only actions element, hence [2] at the last
		// step while every ancestor step is [1].
		assertEquals("/equipment-model[1]/actions[1]/get-action[2]", XmlUtils.xPathFromNode(getStatus));
		// The project path is expected to be the directory above src, here workspace/Sensor.
		assertEquals(workspace.resolve("Sensor").toFile(), design.getProjectPath());

		DeployUnit unit = (DeployUnit) write("SensorDU", "SensorDU.deploy", "<deploy-unit name=\"SensorDU\" version=\"1.0.0\">"
				+ "<class name=\"Sensor\" version=\"1.2.3\"/></deploy-unit>").read();
		assertEquals("SensorDU", unit.getName());
		assertHeader("Sensor", "1.2.3", unit.getClasses());
	}

	/**
	 * Requires exactly one header and compares its name and the text of its version.
	 */
	private static void assertHeader(String name, String version, List<DesignClassHeader> headers) {
		assertEquals(1, headers.size());
		assertEquals(name, headers.get(0).getName());
		assertEquals(version, headers.get(0).getVersion().toString());
	}

	@Test
	void unreadableDocumentsThrow() throws Exception {
		// The start tag is never closed, so the text is not well-formed XML.
		FesaDocument broken = write("Broken", "Broken.design", "<equipment-model name=\"Broken\"");
		assertThrows(FesaException.class, broken::read);
		// Nothing is written for this document, so the file does not exist in the workspace root.
		FesaDocument missing = new FesaDocument(workspace.toString(), "Missing.design");
		assertThrows(FesaException.class, missing::read);
		// Version 1.0 has no tiny part, so reading is expected to fail on it.
		FesaDocument noVersion = write("Old", "Old.design", "<equipment-model name=\"Old\" version=\"1.0\"/>");
		assertThrows(FesaException.class, noVersion::read);
	}
}
