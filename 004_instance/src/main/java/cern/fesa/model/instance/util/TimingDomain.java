package cern.fesa.model.instance.util;

/**
 * A base configuration field of a device.
 */
public interface TimingDomain extends DeviceBaseConfigurationField {

}
