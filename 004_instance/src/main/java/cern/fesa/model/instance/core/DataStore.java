package cern.fesa.model.instance.core;

import java.util.Collection;

/**
 * <p>
 * An general interface for classes which represent a data store in a FESA
 * instance model. A data store is used to store
 * {@link cern.fesa.model.instance.core.FieldInstance}s.
 * </p>
 * 
 * @param <T>
 *            The specified type of
 *            {@link cern.fesa.model.instance.core.FieldInstance}s which can be
 *            stored in the store.
 * */
public interface DataStore<T extends FieldInstance> {
	/**
	 * Gets the fields of the store.
	 * 
	 * @return The fields of the store.
	 * */
	Collection<T> getFields();

	/**
	 * Adds the given field to the store.
	 * 
	 * @param field
	 *            The field to add.
	 * */
	public void addField(T field);

	/**
	 * Removes the given field from the store.
	 * 
	 * @param field
	 *            The field to remove.
	 * */
	public void removeField(T field);
}
