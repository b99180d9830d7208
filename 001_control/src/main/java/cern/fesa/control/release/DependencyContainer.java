package cern.fesa.control.release;

import cern.fesa.model.document.FesaDocument;

/**
 * A document of a release batch with its place in the release order: it is released after the
 * documents of a lower level, which it may depend on.
 *
 */
public class DependencyContainer implements Comparable<DependencyContainer> {

    public final FesaDocument fesaDocument;

    private final int level;

    public DependencyContainer(FesaDocument fesaDocument, int level) {
        this.fesaDocument = fesaDocument;
        this.level = level;
    }

    @Override
    public int compareTo(DependencyContainer other) {
        // A TreeSet drops containers that compare equal, so the same document at the same level
        // appears once. Lower levels come first.
        int byLevel = Integer.compare(level, other.level);
        return byLevel != 0 ? byLevel : fesaDocument.compareTo(other.fesaDocument);
    }
}
