/*
 * Reports an error-level release problem naming the project files that are not yet committed to
 * the repository.
 */
package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

public class UncommittedFiles extends DefaultReleaseProblem {
    
    public UncommittedFiles(FesaDocument document,  String fileNames) {
        // The file list is appended as given, so the caller supplies any separators between names.
        super(ReleaseProblem.Level.ERROR, document, "Following files are not committed on the repository: " + fileNames, null);

    }

}
