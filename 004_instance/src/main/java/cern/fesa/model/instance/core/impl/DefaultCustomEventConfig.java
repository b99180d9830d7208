/*
 * Holds the custom event elements of one named event configuration and writes them, with the
 * forwarding events from DefaultEventConfig, as an indented XML fragment. Elements are kept in
 * insertion order in an ArrayList, so duplicates are allowed and removeElement drops only the
 * first equal entry. getElements hands out the live list, so changes made through it show up in
 * later XML output.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.CustomEventConfig;
import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.util.CustomEventElement;
import cern.fesa.model.instance.util.ForwardingEvent;

import static cern.fesa.model.instance.util.impl.StringUtils.nbsp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DefaultCustomEventConfig extends DefaultEventConfig<CustomEventElement> implements CustomEventConfig {

	/**
	 * Order of this list is the order of the custom tags in toXMLString.
	 */
	private List<CustomEventElement> customEvents;
	
	public DefaultCustomEventConfig(String name, EventInstance eventInstance) {
		super(name, eventInstance);
		customEvents = new ArrayList<CustomEventElement>();
	}
	
	@Override
	public Collection<CustomEventElement> getElements() {
		return customEvents;
	}

	@Override
	public void addElement(CustomEventElement customEvent) {
		customEvents.add(customEvent);
	}

	@Override
	public void removeElement(CustomEventElement customEvent) {
		customEvents.remove(customEvent);
	}

	@Override
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(
				nbsp(20)+String.format("<event-configuration name=\"%s\">\n", getName())
				);
		sb.append(nbsp(24)+"<Custom>\n");
		for (CustomEventElement customEvent : getElements()) {
			// Each element becomes an empty tag named after its source, e.g. source "S1" with
			// event "E1" gives <S1 custom-event="E1"/> after nbsp(28).
			sb.append(nbsp(28)+String.format("<%s custom-event=\"%s\"/>\n", customEvent.getCustomEventSourceName(), customEvent.getCustomEventName()));
		}
		
		// Forwarding events go inside the same Custom element, after every custom element.
		for (ForwardingEvent fe : getForwardingEvents()) {
			sb.append(nbsp(28)+String.format("<forward-event event-class-name=\"%s\" event-configuration=\"%s\"/>\n", fe.getClassName(), fe.getEventConfigurationName()));
		}
		
		sb.append(nbsp(24)+"</Custom>\n");
		sb.append(String.format(
				nbsp(20)+"</event-configuration>\n"
				));
		return sb.toString();
	}
}
