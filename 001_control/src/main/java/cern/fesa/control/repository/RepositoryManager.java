package cern.fesa.control.repository;

import cern.fesa.model.exception.FesaException;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.version.Version;

import java.io.File;
import java.util.List;

/**
 * The state of projects in the source repository.
 *
 */
public interface RepositoryManager {

    /**
     * @return True if the given project folder is a working copy of the repository
     */
    boolean isProjectWorkingCopy(File project) throws FesaException;

    /**
     * @return The changed, added, deleted, missing and unversioned files of the given working
     *         copy, relative to the project folder
     */
    List<File> projectStatus(File project) throws FesaException;

    /**
     * @return True if the repository holds the tag of the given project version
     */
    boolean doesTagExist(String name, ProjectType type, Version version) throws FesaException;

    /**
     * @return The branch the given working copy belongs to, or null when it is not a branch
     */
    String getProjectBranch(File project) throws FesaException;
}
