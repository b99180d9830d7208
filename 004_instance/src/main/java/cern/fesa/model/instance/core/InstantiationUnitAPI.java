/*
 * Read-only counterpart of InstantiationUnit; the caller chooses the returned types of information
 * and priority management.
 */
package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.InformationAPI;

import java.util.Collection;

public interface InstantiationUnitAPI {
	<T extends InformationAPI> T getInformation();
	
	Collection<? extends FesaClassInstanceAPI> getFesaClassInstances();
	
	<T extends PrioManagementAPI> T getPrioManagement();
	
	String toXMLString();
}
