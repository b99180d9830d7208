package cern.fesa.control.resource;

import cern.fesa.control.creation.FesaProjectUtils;
import cern.fesa.control.release.DefaultReleaseManager;
import cern.fesa.control.release.ReleaseManager;
import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.version.Version;
import cern.fesa.utils.service.ServiceLocator;

import java.io.File;

/**
 * Finds class projects in the release area and in a workspace.
 *
 */
public class ClassProjectLocator {

    /**
     * @return The document of the given class version released on any CPU, or null
     */
    public static FesaDocument getReleasedClass(String name, Version version) {
        // listFiles gives null when the folder is missing or unreadable, and that is handled as no
        // CPUs. Its order is unspecified, so for a class released on several CPUs the document
        // returned is not fixed.
        File[] cpus = new File(System.getProperty(DefaultReleaseManager.RELEASE_DIR_PROPERTY)).listFiles(File::isDirectory);
        for (File cpu : cpus == null ? new File[0] : cpus) {
            FesaDocument document = DefaultReleaseManager.getReleasedDocument(name, version, ProjectType.CLASS_PROJECT, cpu.getName());
            if (document.exists()) {
                return document;
            }
        }
        return null;
    }

    /**
     * @return True if the given class version is released on the given CPU
     */
    public static boolean isClassReleased(String name, Version version, String cpu) {
        // Needs a registered ReleaseManager service; ServiceLocator returns null when there is
        // none.
        return ServiceLocator.getService(ReleaseManager.class).isReleased(name, version, ProjectType.CLASS_PROJECT, cpu);
    }

    /**
     * Gets the document of a class project of the given workspace.
     *
     * @param workspace The workspace folder
     * @param name The class name
     * @param version The version the class must have, or null for any
     * @return The document, or null if the workspace holds no such class
     * @throws FesaException If the document cannot be read
     */
    public static FesaDocument getLocalClass(File workspace, String name, Version version) throws FesaException {
        FesaDocument document = new FesaDocument(workspace.getPath(), FesaProjectUtils.getClassDocumentWithRoot(name).getPath());
        // The document is read only when it exists and a version is asked for; a read failure
        // propagates.
        if (!document.exists() || (version != null && !version.equals(document.read().getVersion()))) {
            return null;
        }
        return document;
    }
}
