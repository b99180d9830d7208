package cern.fesa.control.validation;

import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.document.FesaDocumentError.ErrorLevel;
import cern.fesa.model.exception.FesaException;

/**
 * Fixer that changes nothing: the result is not ok when the document cannot be read.
 *
 */
public class DefaultDocumentFixer implements DocumentFixer {

    @Override
    public FixResult fix(FesaDocument document) {
        try {
            // Reads only to test readability; nothing is changed or saved, and the read error's
            // message becomes the ERROR.
            document.read();
            return new FixResult(null);
        } catch (FesaException e) {
            return new FixResult(new FesaDocumentError(ErrorLevel.ERROR, e.getMessage()));
        }
    }
}
