package cern.fesa.model.instance.core;

/**
 * <p>
 * This class represent a field of the timing domain data in a FESA instance
 * model. It is simple derivation of the general {@link FieldInstance} class.
 * </p>
 * */
public interface TimingFieldInstance extends FieldInstance {

}
