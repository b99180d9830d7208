/*
 * An ERROR-level release problem for a document that needs an unreleased class version; a null CPU
 * drops the " on <cpu>" suffix and records no CPU.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.entity.header.DesignClassHeader;

public class UnsatisfiedDependency extends DefaultReleaseProblem {

    public UnsatisfiedDependency(FesaDocument document, DesignClassHeader dependency, String cpu) {
        super(ReleaseProblem.Level.ERROR, document, "Document " + document.getName() + " needs class " + dependency.getName() + " "
                + dependency.getVersion() + ", which is not released" + (cpu == null ? "" : " on " + cpu), cpu);
    }

}
