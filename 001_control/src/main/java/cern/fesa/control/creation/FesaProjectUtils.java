package cern.fesa.control.creation;

import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.type.ProjectType;

import java.io.File;

/**
 * Builds the relative paths of a project's design or deploy-unit file, always under the "src"
 * folder; a project named "foo" maps to src/foo.design or src/foo.deploy.
 */
public class FesaProjectUtils {

    public static FesaDocument getClassDocument(String projectName) {
        return new FesaDocument("src", projectName + ".design");
    }

    public static FesaDocument getClassDocumentWithRoot(String projectName) {
        // Prefixes the project name to the relative path from getClassDocument, so "foo" gives the
        // document foo/src/foo.design instead of src/foo.design.
        return new FesaDocument(projectName, getClassDocument(projectName).toString());

    }

    public static FesaDocument getDeployUnitDocument(String projectName) {
        return new FesaDocument("src", projectName + ".deploy");
    }

    public static FesaDocument getDeployUnitDocumentWithRoot(String projectName) {
        return new FesaDocument(projectName, getDeployUnitDocument(projectName).toString());
    }

    /**
     * Return the document path for the current root project
     *
     * @param name of the document path
     * @param type of the FESA document
     * @return the document path
     */
    public static FesaDocument getDocumentTypePath(String name, ProjectType type) {
        FesaDocument document;

        // Any type other than DEPLOY_UNIT_PROJECT, including future types, is treated as a class
        // project; a null type throws NullPointerException.
        if (type.equals(ProjectType.DEPLOY_UNIT_PROJECT)) {
            document = getDeployUnitDocumentWithRoot(name);
        } else {
            document = getClassDocumentWithRoot(name);
        }

        return document;
    }

    /**
     * Return the name without the file extension
     * 
     * @param documentName Name of the document
     * @return the name without the file extension
     */
    public static String getNameWithoutExtension(String documentName) {
        String name = documentName;
        // Only the first matching suffix kind is removed, but every occurrence of it is, so
        // "a.design.design" becomes "a"; ".design" is tested before ".deploy".
        if (documentName.contains(".design")) {
            name = name.replace(".design", "");
        } else if (documentName.contains(".deploy")) {
            name = name.replace(".deploy", "");
        }

        return name;
    }

    /**
     * Return the document path of the current root project
     *
     * @param name of the document path
     * @param type of the FESA document
     * @return the document path
     */
    public static FesaDocument getProjectDocument(String name, ProjectType type) {
        FesaDocument document;

        // Returns the path relative to the project root, which is the form RequiredReleaseFiles
        // compares against repository status entries.
        if (type.equals(ProjectType.DEPLOY_UNIT_PROJECT)) {
            document = getDeployUnitDocument(name);
        } else {
            document = getClassDocument(name);
        }

        return document;
    }

    /**
     * Return the document path of the current root project
     *
     * @param name of the document path
     * @param type of the FESA document
     * @return the document path
     */
    public static FesaDocument getProjectDocumentWithRoot(String name, ProjectType type) {
        FesaDocument document;

        if (type.equals(ProjectType.DEPLOY_UNIT_PROJECT)) {
            document = getDeployUnitDocumentWithRoot(name);
        } else {
            document = getClassDocumentWithRoot(name);
        }

        return document;
    }

    public static File getProjectSourceFolder(String projectName) {
        // Unlike the document helpers this uses the platform separator, so on Unix "foo" gives
        // src/foo.
        return new File("src" + File.separator + projectName);
    }

}
