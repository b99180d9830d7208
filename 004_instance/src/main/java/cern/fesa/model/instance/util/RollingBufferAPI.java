package cern.fesa.model.instance.util;

/**
 * Read-only view of RollingBuffer.
 */
public interface RollingBufferAPI {

}
