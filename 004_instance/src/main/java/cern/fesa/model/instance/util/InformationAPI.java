package cern.fesa.model.instance.util;

/**
 * Read-only view of Information.
 */
public interface InformationAPI {

}
