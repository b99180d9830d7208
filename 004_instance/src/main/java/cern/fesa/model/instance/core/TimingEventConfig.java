package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.TimingEventElement;

/**
 * <p>
 * This class represent a timing event config in a FESA instance model. It is
 * simple derivation of the general {@link EventConfig} class. The type of the
 * {@link cern.fesa.model.instance.util.EventConfigElement} is set to
 * {@link TimingEventElement}.
 * </p>
 * */
public interface TimingEventConfig extends EventConfig<TimingEventElement> {

}
