/*
 * An ERROR-level release problem for a document whose build precheck failed on the CPU it records.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class PrecheckFailed extends DefaultReleaseProblem {

    public PrecheckFailed(FesaDocument document, String cpu) {
        super(ReleaseProblem.Level.ERROR, document, "The build precheck of " + document.getName() + " failed on " + cpu, cpu);
    }

}
