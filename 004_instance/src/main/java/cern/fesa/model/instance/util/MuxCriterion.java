package cern.fesa.model.instance.util;

/**
 * A base configuration field of a device.
 */
public interface MuxCriterion extends DeviceBaseConfigurationField {

}
