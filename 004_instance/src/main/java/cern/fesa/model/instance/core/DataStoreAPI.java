/*
 * Read-only view of a store that holds some subtype of FieldInstanceAPI.
 */
package cern.fesa.model.instance.core;

import java.util.Collection;

public interface DataStoreAPI<T extends FieldInstanceAPI> {
	Collection<? extends T> getFields();
}
