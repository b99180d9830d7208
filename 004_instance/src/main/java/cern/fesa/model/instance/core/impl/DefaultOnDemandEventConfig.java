package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.EventInstance;
import cern.fesa.model.instance.core.OnDemandEventConfig;
import cern.fesa.model.instance.util.ForwardingEvent;
import cern.fesa.model.instance.util.OnDemandEventElement;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implementation of the OnDemandEventConfig interface used in the Model-Data interface in
 * FESA. After the instantiation of these objects their values can be set through the
 * setters.
 */
public class DefaultOnDemandEventConfig extends DefaultEventConfig<OnDemandEventElement>
		implements OnDemandEventConfig {
	/*
	 * List of onDemand Events
	 */
	private List<OnDemandEventElement> onDemandEvents;

	/**
	 * Constructor. Initialize Fields and give parameters to the super Class
	 * <code>EventConfig</code>.
	 * 
	 * @param name
	 *            name of Event configuration
	 * @param eventInstance
	 *            Event tag of Event configuration
	 */
	public DefaultOnDemandEventConfig(String name, EventInstance eventInstance) {
		super(name, eventInstance);
		onDemandEvents = new ArrayList<OnDemandEventElement>();
	}

	/**
	 * Returns the live list; changes made through it affect serialization.
	 */
	public Collection<OnDemandEventElement> getElements() {
		return onDemandEvents;
	}

	/**
	 * Add an onDemandEvent configuration
	 * 
	 * @param onDemandEventRef
	 *            onDemand Event reference to add.
	 */
	public void addElement(OnDemandEventElement onDemandEventRef) {
		onDemandEvents.add(onDemandEventRef);
	}

	/**
	 * Remove an onDemandEventtConfig
	 * 
	 * @param onDemandEventRef -
	 *            onDemandEventRef to remove
	 */
	public void removeElement(OnDemandEventElement onDemandEventRef) {
		onDemandEvents.remove(onDemandEventRef);
	}

	/**
	 * Forwarding events are written inside the OnDemand element, after all source references, so
	 * both share indentation 28.
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(20)
				+ String.format("<event-configuration name=\"%s\">\n",
						getName()));

		sb.append(StringUtils.nbsp(24) + "<OnDemand>\n");
		for (OnDemandEventElement onDemandEvtRef : getElements()) {
			String evtName = onDemandEvtRef.getEventRef();
			sb.append(StringUtils.nbsp(28)
					+ String.format(
							"<on-demand-event-source-ref name=\"%s\"/>\n",
							evtName));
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
		sb.append(StringUtils.nbsp(24) + "</OnDemand>\n");
		// The closing tag passes through String.format, so a percent sign added to it would be
		// read as a format directive.
		sb.append(String.format(StringUtils.nbsp(20)
				+ "</event-configuration>\n"));
		return sb.toString();
	}

}
