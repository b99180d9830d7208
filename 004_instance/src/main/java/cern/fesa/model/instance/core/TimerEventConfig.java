package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.TimerEventElement;

/**
 * <p>
 * This class represent a timer event config in a FESA instance model. It is
 * simple derivation of the general {@link EventConfig} class. The type of the
 * {@link cern.fesa.model.instance.util.EventConfigElement} is set to
 * {@link TimerEventElement}.
 * </p>
 * */
public interface TimerEventConfig extends EventConfig<TimerEventElement> {

}
