/*
 * A WARNING-level release problem for a document whose project is a working copy of the named
 * branch; no CPU.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class ProjectReleaseBranch extends DefaultReleaseProblem {

    public ProjectReleaseBranch(FesaDocument document, String branch) {
        super(ReleaseProblem.Level.WARNING, document, "The project of " + document.getName() + " is a working copy of the branch " + branch, null);
    }

}
