package cern.fesa.model.instance.core;

/**
 * Read-only view of PrioManagement.
 */
public interface PrioManagementAPI {

}
