/*
 * Five event instance kinds, each printed as its tag; getEnum maps a tag back, so "Timer" gives
 * TIMER.
 */
package cern.fesa.model.instance.util;

public enum EventInstanceType {
	TIMING("Timing"),
	TIMER("Timer"),
	ON_SUBSCRIPTION("OnSubscription"),
	ON_DEMAND("OnDemand"),
	CUSTOM("Custom");

	private String tag;

	private EventInstanceType(String tag) {
		this.tag = tag;
	}

	public String toString() { return this.tag; }

	public static EventInstanceType getEnum(String s) {
		for (EventInstanceType v : values())
			if (v.toString().equals(s)) return v;
		// Reached for any unmatched, differently cased or null tag.
		throw new IllegalArgumentException();
	}
}
