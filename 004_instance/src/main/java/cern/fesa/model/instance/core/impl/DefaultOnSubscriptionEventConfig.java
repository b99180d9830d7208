package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.OnSubscriptionEventConfig;
import cern.fesa.model.instance.util.ForwardingEvent;
import cern.fesa.model.instance.util.OnSubscriptionEventElement;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of the OnSubscriptionEventConfig interface used in the Model-Data
 * interface in FESA. After the instantiation of these objects their values can be set
 * through the setters.
 */
public class DefaultOnSubscriptionEventConfig extends
		DefaultEventConfig<OnSubscriptionEventElement> implements
		OnSubscriptionEventConfig {

	/**
	 * Package-private, unlike the other configs, so classes in this package can reach the list
	 * directly, bypassing addElement.
	 */
	List<OnSubscriptionEventElement> onSubscriptionEvents;

	/**
	 * Constructor. Initialize Fields and give parameters to the super Class
	 * <code>EventConfig</code>.
	 * 
	 * @param name
	 *            name of Event configuration
	 * @param eventInstance
	 *            Event tag of Event configuration
	 */
	public DefaultOnSubscriptionEventConfig(String name,
			EventInstance eventInstance) {
		super(name, eventInstance);
		onSubscriptionEvents = new ArrayList<OnSubscriptionEventElement>();
	}

	public Collection<OnSubscriptionEventElement> getElements() {
		return onSubscriptionEvents;
	}

	/**
	 * Add an onSubscriptionEvent to the collection
	 * 
	 * @param onSubscriptionEvent
	 *            the onSubscriptionEvent to add
	 */
	public void addElement(OnSubscriptionEventElement onSubscriptionEvent) {
		onSubscriptionEvents.add(onSubscriptionEvent);

	}

	/**
	 * Remove an onSubscriptionEvent
	 * 
	 * @param onSubscriptionEvent
	 *            the onSubscriptionEvent to remove
	 */
	public void removeElement(OnSubscriptionEventElement onSubscriptionEvent) {
		onSubscriptionEvents.remove(onSubscriptionEvent);
	}

	/**
	 * Each subscription becomes one self-closing element with context, device and property;
	 * forwarding events follow inside the same OnSubscription block.
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(20)
				+ String.format("<event-configuration name=\"%s\">\n",
						getName()));
		sb.append(StringUtils.nbsp(24) + "<OnSubscription>\n");

		for (OnSubscriptionEventElement evt : getElements()) {
			sb
					.append(StringUtils.nbsp(28)
							+ String
									.format(
											"<on-subscription-event context=\"%s\" device=\"%s\" property=\"%s\"/>\n",
											evt.getContext(), evt
													.getDeviceName(), evt
													.getProperty()));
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
		sb.append(StringUtils.nbsp(24) + "</OnSubscription>\n");
		// The closing tag passes through String.format, so a percent sign added to it would be
		// read as a format directive.
		sb.append(String.format(StringUtils.nbsp(20)
				+ "</event-configuration>\n"));

		return sb.toString();
	}
}
