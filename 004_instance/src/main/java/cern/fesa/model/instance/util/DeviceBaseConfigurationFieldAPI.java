package cern.fesa.model.instance.util;

/**
 * Read-only view of DeviceBaseConfigurationField.
 */
public interface DeviceBaseConfigurationFieldAPI {

}
