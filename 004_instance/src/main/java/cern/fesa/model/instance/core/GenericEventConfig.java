package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.EventConfigElement;

/**
 * <p>
 * This class represent a generic event config in a FESA instance model. It is
 * simple derivation of the general {@link EventConfig} class. The type of the
 * event config elements is set to
 * {@link cern.fesa.model.instance.util.EventConfigElement}.
 * </p>
 * */
public interface GenericEventConfig extends EventConfig<EventConfigElement> {

}
