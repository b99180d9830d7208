package cern.fesa.model.instance.util;

/**
 * Read-only view of AcceleratorZone.
 */
public interface AcceleratorZoneAPI {

}
