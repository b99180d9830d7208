package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.CustomEventElement;

/**
 * <p>
 * This class represent a custom event config in a FESA instance model. It is
 * simple derivation of the general {@link EventConfig} class. The type of the
 * {@link cern.fesa.model.instance.util.EventConfigElement} is set to
 * {@link CustomEventElement}.
 * </p>
 * */
public interface CustomEventConfig extends EventConfig<CustomEventElement> {

}
