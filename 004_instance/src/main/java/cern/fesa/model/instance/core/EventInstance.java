/*
 * Mutable event instance with a name, type, owning class instance and ID reference, plus the event
 * configs that use it. Configs can be added, removed, listed or looked up by name.
 */
package cern.fesa.model.instance.core;

import cern.fesa.model.instance.util.EventConfigElement;
import cern.fesa.model.instance.util.EventInstanceType;

import java.util.Collection;

/**
 * Each event instance must have a reference to an existing CustomEvent or
 * GenericEvent
 * */
public interface EventInstance {
	String getName();

	String getUnusedEventConfigName();

	EventInstanceType getEventType();

	FesaClassInstance getFesaClassInstance();

	Collection<EventConfig<?>> getEventConfigs();

	/**
	 * Finds one config of this event by its name.
	 */
	EventConfig<?> getEventConfig(String name);

	String getIdRef();

	String toXMLString();

	// ----------------------- setters -----------------------------------

	void setEventType(EventInstanceType value);

	void setName(String value);

	void setUnusedEventConfigName(String value);

	void setFesaClassInstance(FesaClassInstance fesaClassInstance);

	/**
	 * The wildcard accepts configs of any element type, so both CustomEventConfig and
	 * GenericEventConfig fit here.
	 */
	void addEventConfig(EventConfig<? extends EventConfigElement> config);

	void removeEventConfig(EventConfig<? extends EventConfigElement> config);

	void setIdRef(String idRef);
}
