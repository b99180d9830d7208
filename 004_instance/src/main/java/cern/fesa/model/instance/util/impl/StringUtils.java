/*
 * Returns times plain space characters, so nbsp(4) is four spaces.
 */
package cern.fesa.model.instance.util.impl;

import java.util.Collections;

public class StringUtils {

	public static String nbsp(int times) {
		return String.join("", Collections.nCopies(times," "));
	}
	
}
