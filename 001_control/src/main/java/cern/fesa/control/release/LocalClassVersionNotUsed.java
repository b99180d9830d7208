/*
 * A WARNING-level release problem for a document that uses one version of a class while the
 * workspace holds another version; no CPU is recorded.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.version.Version;

public class LocalClassVersionNotUsed extends DefaultReleaseProblem {

    public LocalClassVersionNotUsed(FesaDocument document, String name, Version usedVersion, Version localVersion) {
        super(ReleaseProblem.Level.WARNING, document, "Document " + document.getName() + " uses class " + name + " " + usedVersion
                + ", not the version " + localVersion + " of the workspace", null);
    }

}
