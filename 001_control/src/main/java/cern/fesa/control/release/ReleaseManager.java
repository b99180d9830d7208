package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.version.Version;

import java.io.File;
import java.util.List;
import java.util.SortedSet;

/**
 * Knows the release area and the order in which documents are released.
 *
 */
public interface ReleaseManager {

    /**
     * Sorts the given documents in release order: a document comes after the documents of the
     * batch it depends on.
     *
     * @param documents The release batch
     * @return One container for each document, in release order
     */
    SortedSet<DependencyContainer> sortForRelease(List<FesaDocument> documents);

    /**
     * @return True if the given project version is released on the given CPU
     */
    boolean isReleased(String name, Version version, ProjectType type, String cpu);

    /**
     * Checks that the given project builds for the given CPU.
     *
     * @return True if it does
     */
    boolean precheckRelease(File project, String cpu);
}
