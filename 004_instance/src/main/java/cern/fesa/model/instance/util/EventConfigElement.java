package cern.fesa.model.instance.util;

/**
 * <p>
 * The common type of the elements held by an
 * {@link cern.fesa.model.instance.core.EventConfig}.
 * </p>
 * */
public interface EventConfigElement {

}
