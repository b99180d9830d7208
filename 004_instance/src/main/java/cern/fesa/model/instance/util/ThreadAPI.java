package cern.fesa.model.instance.util;

/**
 * Read-only view of Thread.
 */
public interface ThreadAPI {

}
