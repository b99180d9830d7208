package cern.fesa.control.validation.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cern.fesa.control.release.ReleaseChecker;
import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.entity.FesaEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabRulesTest {

    @TempDir
    Path workspace;

    private FesaDocument write(String file, String xml) throws Exception {
        // The src level matters: getProjectPath climbs two folders above the file, which must land
        // on Sensor.
        Path src = Files.createDirectories(workspace.resolve("Sensor").resolve("src"));
        Files.writeString(src.resolve(file), xml);
        return new FesaDocument(src.toString(), file);
    }

    /**
     * Properties go inside interface and actions inside actions, the two parents DesignClass reads
     * elements from.
     */
    private FesaDocument design(String properties, String actions) throws Exception {
        return write("Sensor.design", "<equipment-model name=\"Sensor\" version=\"1.0.0\"><interface>" + properties
                + "</interface><actions>" + actions + "</actions></equipment-model>");
    }

    private static List<String> levelsAndPaths(List<FesaDocumentError> errors) {
        return errors.stream().map(e -> e.getLevel() + " " + e.getXpath()).collect(Collectors.toList());
    }

    private List<String> forbiddenNames(FesaDocument document) throws Exception {
        FesaEntity entity = document.read();
        return levelsAndPaths(new LabForbiddenNamesRule().execute(document.getProjectPath(), entity));
    }

    @Test
    void releaseCheckerRunsTheRegisteredRules() throws Exception {
        FesaDocument document = design("<setting-property name=\"Status\"/>", "<set-action name=\"delete\"/>");
        // The set-action named delete is a C++ keyword and yields the ERROR; the registered rules
        // are also expected to give a WARNING on the Status property, with the ERROR listed first.
        assertEquals(List.of("ERROR /equipment-model[1]/actions[1]/set-action[1]", "WARNING /equipment-model[1]/interface[1]/setting-property[1]"),
                levelsAndPaths(new ReleaseChecker().isValid(document)));
    }

    @Test
    void getStatusIsReservedByTheFirstStatusProperty() throws Exception {
        // GetStatus is the second get-action, hence get-action[2] in the expected XPath.
        String getStatus = "<get-action name=\"GetVoltage\"/><get-action name=\"GetStatus\"/>";
        String action = "/equipment-model[1]/actions[1]/get-action[2]";
        // With a GSI-Status-Property named Status an action GetStatus is expected as an ERROR,
        // without one only as a WARNING, and an extra setting-property also named Status does not
        // change the ERROR.
        assertEquals(List.of("ERROR " + action), forbiddenNames(design("<GSI-Status-Property name=\"Status\"/>", getStatus)));
        assertEquals(List.of("WARNING " + action), forbiddenNames(design("<setting-property name=\"Voltage\"/>", getStatus)));
        assertEquals(List.of("ERROR " + action),
                forbiddenNames(design("<GSI-Status-Property name=\"Status\"/><setting-property name=\"Status\"/>", getStatus)));
    }

    @Test
    void escapedCharactersGiveOneErrorEachKind() throws Exception {
        // The note attribute holds two quotes and the description two < and two >, yet exactly
        // three errors are expected, one per escaped character, ordered &gt;, &lt;, &quot;.
        FesaDocument document = write("Sensor.design", "<equipment-model name=\"Sensor\" version=\"1.0.0\" note='a \"b\" \"c\"'>"
                + "<description>1 &lt; 2 &lt; 3 &gt; 0 &gt; -1</description></equipment-model>");
        List<FesaDocumentError> errors = new LabInvalidCharactersRule().execute(document.getProjectPath(), document.read());
        // The regex keeps only the space-delimited &name; token from each message, so the wording
        // around it does not matter.
        assertEquals(List.of("&gt;", "&lt;", "&quot;"),
                errors.stream().map(e -> e.getMessage().replaceAll(".* (&\\w+;) .*", "$1")).collect(Collectors.toList()));
    }

    @Test
    void deployUnitsHaveNoForbiddenNames() throws Exception {
        // A deploy unit and its class named delete are expected to produce no errors, as the
        // keyword check only applies to class designs.
        assertEquals(List.of(), forbiddenNames(write("SensorDU.deploy",
                "<deploy-unit name=\"delete\" version=\"1.0.0\"><class name=\"delete\" version=\"1.0.0\"/></deploy-unit>")));
    }
}
