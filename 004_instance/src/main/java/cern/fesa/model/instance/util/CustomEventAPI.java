package cern.fesa.model.instance.util;

/**
 * Read-only view of CustomEvent.
 */
public interface CustomEventAPI {

}
