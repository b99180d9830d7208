/*
 * Wraps a timer period fixed at construction; there are no setters.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.TimerEventElement;

/**
 * Timer element identified by its period.
 */
public class DefaultTimerEventElement implements TimerEventElement {

	private Integer period;

	/**
	 * The period is a boxed Integer, so a null passed here is stored and returned by getPeriod.
	 */
	public DefaultTimerEventElement(Integer period) {
		this.period = period;
	}

	public Integer getPeriod() {
		return period;
	}
}
