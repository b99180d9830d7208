package cern.fesa.model.instance.util;

/**
 * A custom event of a custom event source.
 */
public interface CustomEvent {

}
