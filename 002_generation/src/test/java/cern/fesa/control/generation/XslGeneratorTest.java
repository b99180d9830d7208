/*
 * Tests the XSL generator through the Generator interface by writing a stylesheet and a design
 * into a JUnit temporary folder, running generation, and checking what lands on disk. The design
 * pulls its only setting-property from a second file through XInclude, so the expected text
 * "Voltage" appears only when includes are resolved before the transform. The cases cover
 * output-name parameters, a condition XPath evaluated on a given node, keeping an existing file
 * when overwriting is off, and a broken stylesheet surfacing as FesaException.
 */
package cern.fesa.control.generation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cern.fesa.model.exception.FesaException;
import cern.fesa.model.xml.XmlUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class XslGeneratorTest {

    /**
     * The text output is "class " + root name + " by " + author parameter + ":" followed by every
     * setting-property name, so the shown source with author Ada gives "class Sensor by
     * Ada:Voltage".
     */
    private static final String TEMPLATE = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
            + "<xsl:output method=\"text\"/><xsl:param name=\"author\"/>"
            + "<xsl:template match=\"/\">class <xsl:value-of select=\"/equipment-model/@name\"/> by <xsl:value-of select=\"$author\"/>:"
            + "<xsl:for-each select=\"//setting-property\"><xsl:value-of select=\"@name\"/></xsl:for-each></xsl:template>"
            + "</xsl:stylesheet>";

    /**
     * JUnit gives each test a fresh folder, so files from one test never satisfy another's
     * existence checks.
     */
    @TempDir
    Path dir;

    private File write(String name, String text) throws IOException {
        // Files.writeString replaces any existing file of that name, which lets several tests
        // rewrite class.xsl freely.
        return Files.writeString(dir.resolve(name), text).toFile();
    }

    private File source() throws IOException {
        // The include target must exist beside Sensor.design, since its relative href is resolved
        // against the including file's folder.
        write("interface.xml", "<interface><setting-property name=\"Voltage\"/></interface>");
        return write("Sensor.design", "<equipment-model name=\"Sensor\" version=\"1.0.0\" "
                + "xmlns:xi=\"http://www.w3.org/2001/XInclude\"><xi:include href=\"interface.xml\"/></equipment-model>");
    }

    @Test
    void generatesFromAnIncludingSourceWithParameters() throws Exception {
        // The name pattern "${class}.txt" with class=Sensor yields Sensor.txt, and listing
        // "author" is what the test relies on to pass Ada into the stylesheet's author parameter.
        Generator generator = new XslGenerator(write("class.xsl", TEMPLATE), "${class}.txt", true, List.of("author"));
        List<File> files = generator.generate(source(), dir.toFile(), Map.of("class", "Sensor", "author", "Ada"));

        assertEquals(List.of(dir.resolve("Sensor.txt").toFile()), files);
        assertEquals("class Sensor by Ada:Voltage", Files.readString(files.get(0).toPath()));
    }

    @Test
    void conditionDecidesWhetherTheFileIsWritten() throws Exception {
        File source = source();
        // The node handed to the condition is the include-resolved document, so //setting-property
        // can match the Voltage element that lives in interface.xml.
        Document document = XmlUtils.buildXIncludeDocument(source);
        File xsl = write("class.xsl", TEMPLATE);

        // The source has no get-action, so the condition fails and no file may be written.
        new XslGenerator(xsl, "none.txt", true, "//get-action", List.of()).generate(source, dir.toFile(), Map.of(), document);
        assertFalse(dir.resolve("none.txt").toFile().exists());
        new XslGenerator(xsl, "some.txt", true, "//setting-property", List.of()).generate(source, dir.toFile(), Map.of(), document);
        assertTrue(dir.resolve("some.txt").toFile().exists());
    }

    @Test
    void existingOutputIsKeptWithoutOverwrite() throws Exception {
        write("Sensor.txt", "mine");
        // With the overwrite flag false, the pre-existing Sensor.txt holding "mine" must survive
        // generation untouched.
        new XslGenerator(write("class.xsl", TEMPLATE), "Sensor.txt", false).generate(source(), dir.toFile(), Map.of());
        assertEquals("mine", Files.readString(dir.resolve("Sensor.txt")));
    }

    @Test
    void templateErrorThrows() throws Exception {
        // Swapping $author for $unknown references an undeclared variable, which the XSLT
        // processor rejects; the test expects that failure wrapped as FesaException.
        Generator generator = new XslGenerator(write("broken.xsl", TEMPLATE.replace("$author", "$unknown")), "out.txt", true);
        assertThrows(FesaException.class, () -> generator.generate(source(), dir.toFile(), Map.of()));
    }
}
