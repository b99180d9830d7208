/*
 * A WARNING-level release problem for a document whose version tag already exists in the
 * repository; no CPU.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class TagAlreadyExists extends DefaultReleaseProblem {

    public TagAlreadyExists(FesaDocument document, String version) {
        super(ReleaseProblem.Level.WARNING, document, "The tag " + version + " of " + document.getName() + " already exists on the repository", null);
    }

}
