package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.TimingEventConfig;
import cern.fesa.model.instance.util.ForwardingEvent;
import cern.fesa.model.instance.util.TimingEventElement;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of the TimingEventConfig interface used in the Model-Data
 * interface in FESA. After the instantiation of these objects their values can be set
 * through the setters.
 */
public class DefaultTimingEventConfig extends DefaultEventConfig<TimingEventElement>
		implements TimingEventConfig {

	private List<TimingEventElement> timingEvents;

	/**
	 * Constructor. Initialize Fields and give parameters to the super Class
	 * <code>EventConfig</code>.
	 * 
	 * @param name
	 *            name of Event configuration
	 * @param eventInstance
	 *            Event tag of Event configuration
	 */
	public DefaultTimingEventConfig(String name, EventInstance eventInstance) {
		super(name, eventInstance);
		timingEvents = new ArrayList<TimingEventElement>();
	}

	public Collection<TimingEventElement> getElements() {
		return timingEvents;
	}

	/**
	 * Add a TimingEventElement to the collection
	 * 
	 * @param element
	 *            the element to add
	 */
	public void addElement(TimingEventElement element) {
		timingEvents.add(element);
	}

	/**
	 * Remove a TimingEventElement
	 * 
	 * @param element
	 *            the element to remove
	 */
	public void removeElement(TimingEventElement element) {
		timingEvents.remove(element);
	}

	public String toXMLString() {
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(20)
				+ String.format("<event-configuration name=\"%s\">\n",
						getName()));
		// Hardware events come first, then forwarding events, both inside the Timing block.
		sb.append(StringUtils.nbsp(24) + "<Timing>\n");

		for (TimingEventElement hw : getElements()) {
			sb.append(StringUtils.nbsp(28)
					+ String.format("<hardware-event name=\"%s\"/>\n", hw
							.getEventName()));
		}
		// serialization of forward events
		for (ForwardingEvent fe : getForwardingEvents()) {
			sb.append(StringUtils.nbsp(28)
					+ String
							.format(
									"<forward-event event-class-name=\"%s\" event-configuration=\"%s\"/>\n",
									fe.getClassName(), fe
											.getEventConfigurationName()));
		}
		sb.append(StringUtils.nbsp(24) + "</Timing>\n");
		// The closing tag passes through String.format, so a percent sign added to it would be
		// read as a format directive.
		sb.append(String.format(StringUtils.nbsp(20)
				+ "</event-configuration>\n"));

		return sb.toString();
	}

}
