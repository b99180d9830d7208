package cern.fesa.model.instance.util;

/**
 * Read-only view of ForwardingEvent.
 */
public interface ForwardingEventAPI {

}
