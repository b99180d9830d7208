/*
 * Read-only counterpart of FieldInstance, without its setters.
 */
package cern.fesa.model.instance.core;

public interface FieldInstanceAPI {
	String getName();

	String getValueAsString();

	String getIdRef();

	String toXMLString();
}
