/*
 * An ERROR-level release problem for a document whose project folder is not a repository working
 * copy; no CPU.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class ProjectNotOnRepository extends DefaultReleaseProblem {

    public ProjectNotOnRepository(FesaDocument document) {
        super(ReleaseProblem.Level.ERROR, document, "The project of " + document.getName() + " is not a working copy of the repository", null);
    }

}
