package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.OnSubscriptionEventElement;

/**
 * <p>
 * This class represent an on subscription event config in a FESA instance model. It is
 * simple derivation of the general {@link EventConfig} class. The type of the
 * {@link cern.fesa.model.instance.util.EventConfigElement} is set to
 * {@link OnSubscriptionEventElement}.
 * </p>
 * */
public interface OnSubscriptionEventConfig extends EventConfig<OnSubscriptionEventElement> {

}
