package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

/**
 * A problem found while checking whether documents can be released.
 *
 */
public interface ReleaseProblem {

    /** How serious a problem is: an ERROR prevents the release, a WARNING does not */
    enum Level {
        ERROR, WARNING
    }

    Level getLevel();

    /**
     * A complete sentence for display; subclasses build it from the document name.
     */
    String getMessage();

    /**
     * @return The document the problem is about, or null when it is about the whole batch
     */
    FesaDocument getDocument();
}
