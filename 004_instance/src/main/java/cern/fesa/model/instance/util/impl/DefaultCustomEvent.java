/*
 * Mutable pair of a custom event source name and an event name. Equality and hashing use both
 * strings, so two objects naming the same pair match in hash-based collections.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.CustomEvent;

public class DefaultCustomEvent implements CustomEvent {
	
	String customEventSourceName;
	String customEventName;
	
	public DefaultCustomEvent(String customEventSourceName, String customEventName) {
		setCustomEventSourceName(customEventSourceName);
		setCustomEventName(customEventName);
	}
	
	public String getCustomEventSourceName() {
		return customEventSourceName;
	}

	public String getCustomEventName() {
		return customEventName;
	}

	public void setCustomEventSourceName(String customEventSourceName) {
		this.customEventSourceName = customEventSourceName;
	}

	public void setCustomEventName(String customEventName) {
		this.customEventName = customEventName;
	}

	/**
	 * Combines both names as 31*(31 + h(name)) + h(source), where a null name counts as 0, so
	 * equal objects share a hash.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((customEventName == null) ? 0 : customEventName.hashCode());
		result = prime * result + ((customEventSourceName == null) ? 0 : customEventSourceName.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The class must match exactly, so a subclass instance never equals a plain
		// DefaultCustomEvent.
		if (getClass() != obj.getClass())
			return false;
		DefaultCustomEvent other = (DefaultCustomEvent) obj;
		// Two null names count as equal; the source names are then checked the same way.
		if (customEventName == null) {
			if (other.customEventName != null)
				return false;
		} else if (!customEventName.equals(other.customEventName))
			return false;
		if (customEventSourceName == null) {
			if (other.customEventSourceName != null)
				return false;
		} else if (!customEventSourceName.equals(other.customEventSourceName))
			return false;
		return true;
	}

	
}
