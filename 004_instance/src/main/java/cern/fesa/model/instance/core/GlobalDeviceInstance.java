package cern.fesa.model.instance.core;

/**
 * <p>
 * This class represent a global device instance in a FESA instance model. It is
 * simple derivation of the general {@link DeviceInstance} class.
 * </p>
 * 
 */
public interface GlobalDeviceInstance extends DeviceInstance {

}
