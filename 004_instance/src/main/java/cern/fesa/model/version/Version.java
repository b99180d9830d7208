package cern.fesa.model.version;

import cern.fesa.model.exception.FesaException;

/**
 * A version of the form major.minor.tiny; equal versions give the same text back.
 */
public class Version {

	private final int major;
	private final int minor;
	private final int tiny;

	/**
	 * Parses the given text.
	 * 
	 * @param text
	 *            The version, as major.minor.tiny.
	 * @throws FesaException
	 *             If the text is not of that form.
	 */
	public Version(String text) throws FesaException {
		// Requires three dot separated digit runs, so "1.0" and "1.2.3-rc" throw. After this
		// check, split always yields three parts.
		if (text == null || !text.matches("\\d+\\.\\d+\\.\\d+")) {
			throw new FesaException("Invalid version '" + text + "', expected major.minor.tiny");
		}
		String[] parts = text.split("\\.");
		// A digit run too long for an int makes parseInt throw NumberFormatException.
		major = Integer.parseInt(parts[0]);
		minor = Integer.parseInt(parts[1]);
		tiny = Integer.parseInt(parts[2]);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Version)) {
			return false;
		}
		Version other = (Version) obj;
		return major == other.major && minor == other.minor && tiny == other.tiny;
	}

	@Override
	public int hashCode() {
		// E.g. 1.2.3 hashes to (1*31+2)*31+3 = 1026.
		return (major * 31 + minor) * 31 + tiny;
	}

	@Override
	public String toString() {
		// Leading zeros are dropped, e.g. "01.2.3" comes back as "1.2.3".
		return major + "." + minor + "." + tiny;
	}
}
