/*
 * Checks the path helpers of FesaProjectUtils for class (.design) and deploy unit (.deploy)
 * projects, and the filter that keeps the files a release needs. Every path is a plain relative
 * File, and no file is touched.
 */
package cern.fesa.control.creation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cern.fesa.control.release.RequiredReleaseFiles;
import cern.fesa.model.type.ProjectType;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class FesaProjectUtilsTest {

    @Test
    void buildsDocumentPaths() {
        // The bare project document is relative to the project folder. The WithRoot form and
        // getDocumentTypePath add the project name as the first folder.
        assertEquals(new File("src/Sensor.design"), FesaProjectUtils.getProjectDocument("Sensor", ProjectType.CLASS_PROJECT));
        assertEquals(new File("SensorDU/src/SensorDU.deploy"),
                FesaProjectUtils.getProjectDocumentWithRoot("SensorDU", ProjectType.DEPLOY_UNIT_PROJECT));
        assertEquals(new File("Sensor/src/Sensor.design"), FesaProjectUtils.getDocumentTypePath("Sensor", ProjectType.CLASS_PROJECT));
        assertEquals(new File("src/SensorDU.deploy"), FesaProjectUtils.getProjectDocument("SensorDU", ProjectType.DEPLOY_UNIT_PROJECT));
        assertEquals("Sensor", FesaProjectUtils.getNameWithoutExtension("Sensor.design"));
        assertEquals("SensorDU", FesaProjectUtils.getNameWithoutExtension("SensorDU.deploy"));
    }

    @Test
    void keepsTheFilesRequiredForRelease() {
        // These files must survive the filter in input order. The extra changes added below must
        // be dropped: a note file, another class's source and a nested test Makefile.
        List<File> kept = List.of(new File("Makefile"), new File("Makefile.specific"), new File("generated/cpp/Sensor.h"),
                new File("src/Sensor.design"), new File("src/Sensor/Device.cpp"));
        List<File> changes = new java.util.ArrayList<>(kept);
        changes.add(1, new File("notes.txt"));
        changes.add(new File("src/Other/Other.cpp"));
        changes.add(new File("test/Makefile"));
        assertEquals(kept, RequiredReleaseFiles.filterRequiredFiles(changes, "Sensor", ProjectType.CLASS_PROJECT));

        List<File> absolute = List.of(new File("Makefile").getAbsoluteFile());
        // An absolute path makes the filter throw a RuntimeException, so it expects paths relative
        // to the project folder.
        assertThrows(RuntimeException.class, () -> RequiredReleaseFiles.filterRequiredFiles(absolute, "Sensor", ProjectType.CLASS_PROJECT));
    }
}
