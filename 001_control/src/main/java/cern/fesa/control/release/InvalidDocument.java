/*
 * An ERROR-level release problem for a document that is not valid; no CPU is recorded.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class InvalidDocument extends DefaultReleaseProblem {

    public InvalidDocument(FesaDocument document) {
        super(ReleaseProblem.Level.ERROR, document, "Document " + document.getName() + " is not valid", null);
    }

}
