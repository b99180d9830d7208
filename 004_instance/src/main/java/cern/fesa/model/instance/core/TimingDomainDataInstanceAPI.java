package cern.fesa.model.instance.core;

/**
 * Read-only view of TimingDomainDataInstance.
 */
public interface TimingDomainDataInstanceAPI {

}
