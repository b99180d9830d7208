package cern.fesa.model.instance.util;

/**
 * The state of a device, written through its lower case tag.
 */
public enum DeviceState {
	DEVELOPMENT("development"),
	OPERATIONAL("operational");

	private String tag;

	private DeviceState(String tag) {
		this.tag = tag;
	}

	/**
	 * Returns the lower case tag, not name(), so the XML gets "operational".
	 */
	public String toString() { return this.tag; }
}
