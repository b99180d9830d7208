/*
 * Read-only global device; it adds nothing to DeviceInstanceAPI beyond the type.
 */
package cern.fesa.model.instance.core;

public interface GlobalDeviceInstanceAPI extends DeviceInstanceAPI {

}
