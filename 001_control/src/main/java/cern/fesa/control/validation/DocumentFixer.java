package cern.fesa.control.validation;

import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.document.FesaDocumentError;

/**
 * Prepares a document for validation.
 *
 */
public interface DocumentFixer {

    /** The outcome of a fix: ok, or the error that prevented it */
    class FixResult {

        /**
         * Null when the fix succeeded; any error, whatever its level, makes isOk false.
         */
        public final FesaDocumentError error;

        public FixResult(FesaDocumentError error) {
            this.error = error;
        }

        public boolean isOk() {
            return error == null;
        }
    }

    FixResult fix(FesaDocument document);
}
