/*
 * Mutable pair of a custom event source name and an event name. Equality and hashing use both
 * strings, so two elements naming the same pair match in hash-based collections.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.CustomEventElement;

public class DefaultCustomEventElement implements CustomEventElement {
	
	private String customEventSourceName;
	private String customEventName;
	
	public DefaultCustomEventElement(String customEventSourceName, String customEventName) {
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

	@Override
	public int hashCode() {
		// Combines both names as 31*(31 + h(name)) + h(source), where a null name counts as 0, so
		// equal elements share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((customEventName == null) ? 0 : customEventName.hashCode());
		result = prime * result + ((customEventSourceName == null) ? 0 : customEventSourceName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The class must match exactly, so a subclass instance never equals a plain
		// DefaultCustomEventElement.
		if (getClass() != obj.getClass())
			return false;
		DefaultCustomEventElement other = (DefaultCustomEventElement) obj;
		// Two null names count as equal; the source names are then compared the same way.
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
