package cern.fesa.model.instance.util;

/**
 * Read-only view of MuxCriterion.
 */
public interface MuxCriterionAPI {

}
