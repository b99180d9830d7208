package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

/**
 * A release problem of a document, on a CPU or on all of them (cpu null).
 *
 */
public class DefaultReleaseProblem implements ReleaseProblem {

    private final Level level;
    private final FesaDocument document;
    private final String message;
    private final String cpu;

    public DefaultReleaseProblem(Level level, FesaDocument document, String message, String cpu) {
        this.level = level;
        this.document = document;
        this.message = message;
        this.cpu = cpu;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public FesaDocument getDocument() {
        return document;
    }

    /**
     * This is not part of ReleaseProblem, so callers need this class to learn the CPU. Null means
     * the problem is not tied to one CPU.
     */
    public String getCpu() {
        return cpu;
    }
}
