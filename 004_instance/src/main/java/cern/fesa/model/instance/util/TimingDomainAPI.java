package cern.fesa.model.instance.util;

/**
 * Read-only view of TimingDomain.
 */
public interface TimingDomainAPI {

}
