/*
 * Mutable wrapper around one event reference string. Equality and hashing depend on that string
 * alone.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.OnDemandEventElement;

public class DefaultOnDemandEventElement implements OnDemandEventElement {

private String eventRef;
	
	public DefaultOnDemandEventElement(String eventRef) {
		this.eventRef = eventRef;
	}
	
	public String getEventRef() {
		return this.eventRef;
	}

	public void setEventRef(String eventRef) {
		this.eventRef = eventRef;
	}

	@Override
	public int hashCode() {
		// The hash is 31 + eventRef.hashCode(), or 31 for a null reference.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((eventRef == null) ? 0 : eventRef.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The class must match exactly; a null reference equals only another null reference.
		if (getClass() != obj.getClass())
			return false;
		DefaultOnDemandEventElement other = (DefaultOnDemandEventElement) obj;
		if (eventRef == null) {
			if (other.eventRef != null)
				return false;
		} else if (!eventRef.equals(other.eventRef))
			return false;
		return true;
	}

	
}
