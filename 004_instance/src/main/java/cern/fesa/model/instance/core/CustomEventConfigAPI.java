package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.CustomEventAPI;

import java.util.Collection;

/**
 * <p>
 * This class represent a custom event config in a FESA instance model. It is
 * simple derivation of the general {@link EventConfigAPI} interface that also
 * gives access to the custom events.
 * </p>
 * */
public interface CustomEventConfigAPI extends EventConfigAPI {
	/**
	 * Element type is bounded by CustomEventAPI, so callers can read each entry as a custom event
	 * without casting.
	 */
	Collection<? extends CustomEventAPI> getCustomEvents();
}
