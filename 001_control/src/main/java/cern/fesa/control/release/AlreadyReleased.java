/*
 * An ERROR-level release problem for a document already released on the one CPU it records.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class AlreadyReleased extends DefaultReleaseProblem {

    public AlreadyReleased(FesaDocument document, String cpu) {
        super(ReleaseProblem.Level.ERROR, document, "Document " + document.getName() + " is already released on " + cpu, cpu);
    }

}
