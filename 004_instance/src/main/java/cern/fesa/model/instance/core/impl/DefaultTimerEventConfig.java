package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.TimerEventConfig;
import cern.fesa.model.instance.util.ForwardingEvent;
import cern.fesa.model.instance.util.TimerEventElement;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of the TimerEventConfig interface used in the Model-Data interface in
 * FESA. After the instantiation of these objects their values can be set through the
 * setters.
 */
public class DefaultTimerEventConfig extends DefaultEventConfig<TimerEventElement>
		implements TimerEventConfig {
	/**
	 * Holds timer elements in insertion order, which is the order they are serialized.
	 */
	private List<TimerEventElement> timerElements;

	/**
	 * Constructor. Initialize Fields and give parameters to the super Class
	 * <code>EventConfig</code>.
	 * 
	 * @param name
	 *            name of Event configuration
	 * @param eventInstance
	 *            Event tag of Event configuration
	 */
	public DefaultTimerEventConfig(String name, EventInstance eventInstance) {
		super(name, eventInstance);
		timerElements = new ArrayList<TimerEventElement>();
	}

	public Collection<TimerEventElement> getElements() {
		return timerElements;
	}

	/**
	 * Add an TimerEvent Event configuration
	 * 
	 * @param timerElement
	 *            add <code>TimerEvent</code> to the collection
	 */
	public void addElement(TimerEventElement timerElement) {
		timerElements.add(timerElement);
	}

	/**
	 * Remove an TimerEventElt
	 * 
	 * @param timerElement
	 *            remove TimerEvent form the collection
	 */
	public void removeElement(TimerEventElement timerElement) {
		timerElements.remove(timerElement);
	}

	public String toXMLString() {
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(20)
				+ String.format("<event-configuration name=\"%s\">\n",
						getName()));

		sb.append(StringUtils.nbsp(24) + "<Timer>\n");
		for (TimerEventElement e : getElements()) {
			// The %d format throws if the period is not an integer type; a null period prints as
			// "null".
			Integer period = e.getPeriod();
			sb.append(StringUtils.nbsp(28)
					+ String.format("<timer-event period=\"%d\"/>\n", period));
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
		sb.append(StringUtils.nbsp(24) + "</Timer>\n");
		// The closing tag passes through String.format, so a percent sign added to it would be
		// read as a format directive.
		sb.append(String.format(StringUtils.nbsp(20)
				+ "</event-configuration>\n"));
		return sb.toString();
	}
}
