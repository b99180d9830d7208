package cern.fesa.control.release;

import cern.fesa.control.release.ReleaseProblem.Level;
import cern.fesa.control.repository.RepositoryManager;
import cern.fesa.control.resource.ClassProjectLocator;
import cern.fesa.control.validation.DocumentFixer;
import cern.fesa.control.validation.Validator;
import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.entity.DeployUnit;
import cern.fesa.model.entity.DesignClass;
import cern.fesa.model.entity.FesaEntity;
import cern.fesa.model.entity.header.DesignClassHeader;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.version.Version;
import cern.fesa.utils.service.ServiceLocator;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class can be used to determine if a list of FESA documents
 * can be released.
 *
 */
public class ReleaseChecker {
    
    /** The logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(ReleaseChecker.class);
    
    /** The document fixer used by the release process */
    protected static final DocumentFixer DOCUMENT_FIXER = ServiceLocator.getService(DocumentFixer.class);
    
    /** The validator used by the release process */
    protected static final Validator VALIDATOR = new Validator();
    
    /** The release manager */
    protected static final ReleaseManager RELEASE_MANAGER = ServiceLocator.getService(ReleaseManager.class);
    
    /** The repository manager */
    protected static final RepositoryManager REPOSITORY_MANAGER = ServiceLocator.getService(RepositoryManager.class);
    
    /**
     * This method determines if the given list of documents
     * can be released. It performs several checks on the list of 
     * documents like the fact that none of them is in a "problem"
     * state like having an error in its persistence.<br>
     * <br>
     * It will fill the given list with the problems
     *    
     * @param documents Documents to check
     * @param cpus CPUs on which the documents should be released
     * @param problems A list that will get filled
     *                 with the eventual problems preventing
     *                 the release
     * @param sortedDocumentsOut If given, this list will contain a sorted
     *                 version of the given documents when the method returns,
     *                 ordered by the release dependencies (i.e. a deploy unit will be released
     *                 after all the classes included in it).
     * @return True if the documents given as parameters can be released,
     *         False if they should not.
     */
    public boolean isReleasePossible(final List<FesaDocument> documents, final List<String> cpus, List<ReleaseProblem> problems,
            SortedSet<DependencyContainer> sortedDocumentsOut) {
        //sort the documents for release
        SortedSet<DependencyContainer> sortedDocuments = RELEASE_MANAGER.sortForRelease(documents);
        // The caller's set is cleared and refilled before any check runs, so it holds the sorted
        // batch even when the method returns false.
        if (sortedDocumentsOut != null) {
            sortedDocumentsOut.clear();
            sortedDocumentsOut.addAll(sortedDocuments);
        }
        
        // check version & file validity
        if (!checkValidity(sortedDocuments, problems)) {
            // The checks run in this order and stop at the first failure, so later checks may
            // assume earlier ones passed, e.g. that every document reads as a class or deploy
            // unit.
            return false;
        }
        
        // check not already released
        if (!checkNotAlreadyReleased(sortedDocuments, cpus, problems)) {
            return false;
        }
        
        // precheck all documents
        if (!precheckAllDocuments(sortedDocuments, cpus, problems)) {
            return false;
        }
        
        // check that documents are in the same workspace
        if (!checkDocumentsInSameWorkspace(sortedDocuments, problems)) {
            return false;
        }
        
        // check dependencies
        if (!checkRelationAvailability(sortedDocuments, cpus, problems)) {
            return false;
        }
        
        // check project status on repository
        if (!checkRepositoryState(sortedDocuments, problems)) {
            return false;
        }
        
        // check if still some "error"
        for (ReleaseProblem problem : problems) {
            if (problem.getLevel() == ReleaseProblem.Level.ERROR) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Checks the given document for correctness. 
     *
     * @param document The document to check
     * @return The errors, or an empty list
     */
    public List<FesaDocumentError> isValid(FesaDocument document) {
        DocumentFixer.FixResult result = DOCUMENT_FIXER.fix(document);
        List<FesaDocumentError> errors;
        // Validation only runs on a document the fixer could handle; otherwise the fixer's single
        // error is returned.
        if (result.isOk()) {
            errors = VALIDATOR.validate(document, false);  
        } else {
            errors = Collections.singletonList(result.error);
        } 
        return errors;
    }
    
    /**
     * Check the given documents for version and file validity
     * 
     * @param sortedDocuments The elements to check
     * @param problems A list that will get filled
     *                 with the eventual problems preventing
     *                 the release
     * @return If all documents are valid
     */
    public boolean checkValidity(SortedSet<DependencyContainer> sortedDocuments, List<ReleaseProblem> problems) {
        boolean allValid = true;
        // Unlike the later checks this one does not stop at the first invalid document, so every
        // invalid document gets its own problem.
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            List<FesaDocumentError> errors = isValid(fesaDocument);
            if (Validator.containsError(errors)) {
                allValid = false;
                problems.add(new InvalidDocument(fesaDocument));
            }
        }
        return allValid;
    }
    
    /**
     * Checks that no document in the given list is already released
     * 
     * @param sortedDocuments The elements to check
     * @param cpus CPUs on which the documents should be released
     * @param problems A list that will get filled
     *                 with the eventual problems preventing
     *                 the release
     * @return True if no document is already released, False otherwise
     */
    private boolean checkNotAlreadyReleased(SortedSet<DependencyContainer> sortedDocuments, List<String> cpus, List<ReleaseProblem> problems) {
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            ProjectType type;
            if (fesaDocument.isDesignClass()) {
                type = ProjectType.CLASS_PROJECT;
            } else if (fesaDocument.isDeployUnit()) {
                type = ProjectType.DEPLOY_UNIT_PROJECT;
            } else {
                // Stops at the first document that is neither a class design nor a deploy unit;
                // the remaining documents are not checked.
                problems.add(new DefaultReleaseProblem(Level.ERROR, fesaDocument, "Expected " +
                        "document " + fesaDocument.getName() + " to be a class design or a deploy " +
                        "unit", null));
                return false;
            }
            //check on the repository
            try {
                FesaEntity entity = fesaDocument.read();
                // A document already released on any one of the target CPUs blocks the whole
                // release.
                for (String cpu : cpus) {
                    boolean released = RELEASE_MANAGER.isReleased(entity.getName(), entity.getVersion(), type, cpu);
                    if (released) {
                        problems.add(new AlreadyReleased(fesaDocument, cpu));
                        return false;
                    }
                }
            } catch (FesaException e) {
                LOGGER.error("Could not check release status for " + fesaDocument.getName(), e);
                problems.add(new DefaultReleaseProblem(Level.ERROR, fesaDocument, "Could not check " +
                        "release status for " + fesaDocument.getName(), null));
                return false;
            }
        }
        return true;
    }
    
    /**
     * Precheck of all required documents
     * 
     * @param sortedDocuments The elements to check
     * @param cpus CPUs on which the documents should be released
     * @param problems A list that will get filled
     *                 with the eventual problems preventing
     *                 the release
     * @return True if all document precheck succeeded, False otherwise
     */
    public boolean precheckAllDocuments(SortedSet<DependencyContainer> sortedDocuments, List<String> cpus, List<ReleaseProblem> problems) {
        // precheck
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            for (String cpu : cpus) {
                // Each document is prechecked on every CPU; an empty CPU list makes this check
                // pass without calling the release manager.
                boolean ok = RELEASE_MANAGER.precheckRelease(fesaDocument.getProjectPath(), cpu);
                if (!ok) {
                    problems.add(new PrecheckFailed(fesaDocument, cpu));
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Check that all given documents are in the same workspace
     * 
     * @param sortedDocuments The elements to check
     * @param problems A list that will get filled
     *                 with the eventual problems preventing
     *                 the release
     * @return True if all documents are in the same workspace
     */
    public boolean checkDocumentsInSameWorkspace(SortedSet<DependencyContainer> sortedDocuments, List<ReleaseProblem> problems) {
        File workspace = null;
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            // The workspace is the parent folder of each project; the first document sets the
            // reference that every other one must match.
            File currentProjectWorkspace = fesaDocument.getProjectPath().getParentFile();
            if (workspace == null) {
                workspace = currentProjectWorkspace;
            } else if (!currentProjectWorkspace.equals(workspace)) {
                problems.add(new DefaultReleaseProblem(Level.ERROR, null, "Not all fesa documents are in the same workspace.", null));
                return false;
            }
        }
        return true;
    }
    
    /**
     * Checks the dependencies of the given documents.
     * 
     * @param sortedDocuments The elements to check
     * @param cpus CPUs on which the documents should be released
     * @param problems A list that will get filled with the eventual problems preventing the release
     * @return True if the dependency checks succeed
     */
    public boolean checkRelationAvailability(SortedSet<DependencyContainer> sortedDocuments, List<String> cpus, List<ReleaseProblem> problems) {
        try {
            File workspace = null;
            for (DependencyContainer container : sortedDocuments) {
                FesaDocument fesaDocument = container.fesaDocument;
                // at the time, the precheck ensures that all required documents are in the
                // same workspace
                if (workspace == null) {
                    // The workspace comes from the first document only, which relies on
                    // checkDocumentsInSameWorkspace having passed before.
                    workspace = fesaDocument.getProjectPath().getParentFile();
                }
                FesaEntity entity = fesaDocument.read();
                List<DesignClassHeader> composedClasses;
                // Associations are checked for release only, not per CPU, while compositions below
                // must be released on every target CPU.
                if (entity instanceof DesignClass) { // get compositions + associations
                    composedClasses = ((DesignClass) entity).getCompositions();
                    List<DesignClassHeader> associatedClasses = ((DesignClass) entity).getAssociations();
                    for (DesignClassHeader associatedClass : associatedClasses) {
                        String depName = associatedClass.getName();
                        Version depVersion = associatedClass.getVersion();
                        //check whether the associated class is part of the releaseBatch of design classes
                        boolean dependencyInReleaseBatch = containsDependency(sortedDocuments, associatedClass);

                        //if the associated class is not part of the releaseBatch of design classes it must be released
                        if (!dependencyInReleaseBatch) {
                            // class must be released
                            if (ClassProjectLocator.getReleasedClass(depName, depVersion) == null) {
                                problems.add(new UnsatisfiedDependency(fesaDocument, associatedClass, null));
                                return false;
                            }
                            // check local version
                            FesaDocument localClass = ClassProjectLocator.getLocalClass(workspace, depName, null);
                            if (localClass != null) {
                                Version localVersion = localClass.read().getVersion();
                                // A different local version only adds a problem and does not stop
                                // the loop; the final scan in isReleasePossible decides by its
                                // level.
                                if (!localVersion.equals(depVersion)) {
                                    problems.add(new LocalClassVersionNotUsed(fesaDocument, depName, depVersion, localVersion));
                                }
                            }
                        }
                    }
                } else if (entity instanceof DeployUnit) { // get deploy unit classes
                    composedClasses = ((DeployUnit) entity).getClasses();
                } else {
                    // Thrown here so the catch below turns it into a single ERROR problem.
                    throw new FesaException("Expected document " + fesaDocument.getName() +
                            " to be a class design or a deploy unit");
                }
                // For a deploy unit this list holds all included classes; for a design class it
                // holds only its compositions.
                for (DesignClassHeader composedClass : composedClasses) {
                    String depName = composedClass.getName();
                    Version depVersion = composedClass.getVersion();
                    //check whether the composed class is part of the releaseBatch of design classes
                    boolean dependencyInReleaseBatch = containsDependency(sortedDocuments, composedClass);

                    // if the class is not in the release batch
                    if (!dependencyInReleaseBatch) {
                        // class must be released
                        // on all CPUs
                        for (String cpu : cpus) {
                            // A composed class outside the batch must be released on each CPU; the
                            // first CPU missing it stops the check.
                            if (!ClassProjectLocator.isClassReleased(depName, depVersion, cpu)) {
                                problems.add(new UnsatisfiedDependency(fesaDocument, composedClass, cpu));
                                return false;
                            }
                        }
                        // check also local version
                        FesaDocument localClass = ClassProjectLocator.getLocalClass(workspace, depName, null);
                        if (localClass != null) {
                            Version localVersion = localClass.read().getVersion();
                            if (!localVersion.equals(depVersion)) {
                                problems.add(new LocalClassVersionNotUsed(fesaDocument, depName, depVersion, localVersion));
                            }
                        }
                    }
                }
            }
            return true;
        } catch (FesaException e) {
            LOGGER.error("Exception checking dependencies", e);
            problems.add(new DefaultReleaseProblem(Level.ERROR, null, "Exception checking dependencies: " +
                    e.getMessage(), null));
            return false;
        }
    }
    
    /**
     * Checks that all projects are working copies of the repository
     * 
     * @param sortedDocuments The elements to check
     * @param problems A list that will get filled with the eventual problems preventing the release
     * @return True if the checks succeed, False otherwise
     */
    public boolean checkProjectsOnRepository(SortedSet<DependencyContainer> sortedDocuments, List<ReleaseProblem> problems) {
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            File project = fesaDocument.getProjectPath();
            try {
                if (!REPOSITORY_MANAGER.isProjectWorkingCopy(project)) {
                    problems.add(new ProjectNotOnRepository(fesaDocument));
                    return false;
                }
            } catch (FesaException e) {
                LOGGER.error("Exception checking project status on repository", e);
                problems.add(new DefaultReleaseProblem(Level.ERROR, null, "Exception checking project " + fesaDocument.getName() + " status on repository: " +
                        e.getMessage(), null));
                return false;
            }
        }
        return true;
    }
    
    /**
     * Check that required modified files of the given document are committed on repository
     * 
     * @param sortedDocuments The elements to check
     * @param problems A list that will get filled with the eventual problems preventing the release
     * @return True if the checks succeed, False otherwise
     */
    public boolean checkProjectsCommittedRequiredFiles(SortedSet<DependencyContainer> sortedDocuments, List<ReleaseProblem> problems) {
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            // Called for every document, so tag and branch problems get recorded even when no
            // required file is uncommitted.
            boolean tagExists = checkProjectTagsExistInRepository(fesaDocument, problems);
            File project = fesaDocument.getProjectPath();
            // get status of the project on the disk
            try {
                List<File> changes = REPOSITORY_MANAGER.projectStatus(project);
                // get required files of the changes
                List<File> requiredFiles = RequiredReleaseFiles.filterRequiredFiles(changes, fesaDocument.getProjectName(), fesaDocument.getProjectType());
                
                // Uncommitted required files block the release only when no tag exists yet for
                // this version.
                if (!requiredFiles.isEmpty() && !tagExists) {
                    StringBuilder fileNames = new StringBuilder();
                    for (File f : requiredFiles) {
                        fileNames.append("\n\t" + f.getName());
                    }
                    problems.add(new UncommittedFiles(fesaDocument, fileNames.toString()));
                    return false;
                }
            } catch (FesaException e) {
                LOGGER.error("Exception checking local project files are committed on repository", e);
                problems.add(new DefaultReleaseProblem(Level.ERROR, fesaDocument, "Exception checking local project files are committed on repository " +
                        e.getMessage(), null));
                return false;
            }
        }
        return true;
    }
    
    /**
     * Checks if the given documents are in a correct state on the repository to ensure their correct release
     * 
     * @param sortedDocuments The elements to check
     * @param problems A list that will get filled with the eventual problems preventing the release
     * @return True if the checks succeed, False otherwise
     */
    public boolean checkRepositoryState(SortedSet<DependencyContainer> sortedDocuments, List<ReleaseProblem> problems) {

        // Committed files are checked only when every project is a working copy of the repository.
        return checkProjectsOnRepository(sortedDocuments, problems) && checkProjectsCommittedRequiredFiles(sortedDocuments, problems);
        
    } 

    /**
     * Checking if the tag of given document already exist on the repository
     *
     * @param fesaDocument The document to check
     * @param problems A list that will get filled
     *        with the eventual problems preventing
     *        the release
     * @return True if the tag for the version of the given document already exists on the repository
     */
    public boolean checkProjectTagsExistInRepository(FesaDocument fesaDocument, List<ReleaseProblem> problems) {

        File project = fesaDocument.getProjectPath();
        boolean tagExists = false;
        try {
            String branchName = null;
            FesaEntity entity = fesaDocument.read();
            Version version = entity.getVersion();
            if (entity instanceof DesignClass) {
                tagExists = REPOSITORY_MANAGER.doesTagExist(project.getName(),
                        ProjectType.CLASS_PROJECT, version);
            } else if (entity instanceof DeployUnit) {
                tagExists = REPOSITORY_MANAGER.doesTagExist(project.getName(),
                        ProjectType.DEPLOY_UNIT_PROJECT, version);
            }
            // The branch is looked up only when no tag exists, so at most one of the two problems
            // is added per document.
            if (tagExists) {
                problems.add(new TagAlreadyExists(fesaDocument, version.toString()));
            } else {
                branchName = REPOSITORY_MANAGER.getProjectBranch(project);
            }
            if(branchName != null){
                problems.add(new ProjectReleaseBranch(fesaDocument, branchName));
            }
        } catch (FesaException e) {
            LOGGER.error("Exception checking project tag on repository ", e);
            problems.add(new DefaultReleaseProblem(Level.ERROR, fesaDocument, "Exception checking project tag on repository " +
                    e.getMessage(), null));
        }

        // On a FesaException this returns false after recording an ERROR problem.
        return tagExists;
    }
    
    /**
     * Check if the given design class is part of the releaseBatch of design classes
     * 
     * @param sortedDocuments The release batch
     * @param designClass Design class to check
     * @return True if the given design class is part of the releaseBatch of design classes
     */
    private boolean containsDependency(SortedSet<DependencyContainer> sortedDocuments, DesignClassHeader designClass) throws FesaException {
        //Return true if the designClass is found in the releaseBatch
        for (DependencyContainer container : sortedDocuments) {
            FesaDocument fesaDocument = container.fesaDocument;
            FesaEntity entity = fesaDocument.read();
            if (entity instanceof DesignClass) {
                if (entity.getName().equals(designClass.getName()) && entity.getVersion().equals(designClass.getVersion())) {
                    return true;
                }
            }
        }
        return false;
    }
}
