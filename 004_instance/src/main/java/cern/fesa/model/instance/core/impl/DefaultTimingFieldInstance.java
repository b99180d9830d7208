package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.TimingDomainDataInstance;
import cern.fesa.model.instance.core.TimingFieldInstance;

/**
 * Implementation of the TimingFieldInstance interface used in the Model-Data interface in
 * FESA. After the instantiation of these objects their values can be set through the
 * setters.
 */
public class DefaultTimingFieldInstance extends DefaultFieldInstance implements
		TimingFieldInstance {
	/* TimingDomainData wich this field belongs to */
	private TimingDomainDataInstance timingDomainData;

	/**
	 * Initialize <code>name</code> and <code>value</code>
	 * 
	 * @param name
	 *            name of the TimingFieldInstance
	 * @param value
	 *            value of the TimingFieldInstance
	 */
	public DefaultTimingFieldInstance(String name, String value) {
		// The owning timing domain stays null until setTimingDomainData is called.
		super(name, value);
	}

	public TimingDomainDataInstance getTimingDomainData() {
		return timingDomainData;
	}

	/**
	 * Only stores the back-reference; the field is not added to that domain's timing fields.
	 */
	public void setTimingDomainData(TimingDomainDataInstance timingDomainData) {
		this.timingDomainData = timingDomainData;
	}
}
