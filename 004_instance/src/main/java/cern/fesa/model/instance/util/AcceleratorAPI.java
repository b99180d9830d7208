package cern.fesa.model.instance.util;

/**
 * Read-only view of Accelerator.
 */
public interface AcceleratorAPI {

}
