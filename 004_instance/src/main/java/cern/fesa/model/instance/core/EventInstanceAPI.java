/*
 * Read-only counterpart of EventInstance, with no setters; the caller picks the returned type of
 * the class instance and of a config found by name.
 */
package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.EventInstanceType;

import java.util.Collection;

public interface EventInstanceAPI {
	String getName();
	
	String getUnusedEventConfigName();

	EventInstanceType getEventType();
	
	<T extends FesaClassInstanceAPI> T getFesaClassInstance();

	Collection<? extends EventConfigAPI> getEventConfigs();

	<T extends EventConfigAPI> T getEventConfig(String configName);
	
	String getIdRef();

	String toXMLString();
}
