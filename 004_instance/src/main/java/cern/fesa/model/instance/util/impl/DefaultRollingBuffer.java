/*
 * Stores a depth fixed at construction, with no range check, so zero or negative depths are kept
 * as given.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.RollingBuffer;

/**
 * Rolling buffer of a given depth.
 */
public class DefaultRollingBuffer implements RollingBuffer {

	private int depth;

	public DefaultRollingBuffer(int depth) {
		this.depth = depth;
	}

	public int getDepth() {
		return depth;
	}
}
