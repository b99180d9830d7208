package cern.fesa.model.instance.util;

/**
 * Read-only view of DeviceId.
 */
public interface DeviceIdAPI {

}
