package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.DeviceInstance;
import cern.fesa.model.instance.core.MultiDimensionalFieldInstance;
import cern.fesa.model.instance.util.DeviceFieldCategory;
import cern.fesa.model.instance.util.Dimension;
import cern.fesa.model.instance.util.MultiDimensionalFieldType;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the <code>MultiDimensionalFieldInstance</code> interface used in
 * the Model-Data interface in FESA. After the instantiation of these objects their
 * values can be set through the setters.
 */
public class DefaultMultiDimensionalFieldInstance extends DefaultDeviceFieldInstance
		implements MultiDimensionalFieldInstance {
	/* Multi dimension ArrayList of <code>Dimension</code> objects */
	private List<Dimension> dimensions;

	/* FieldType is either array or function. */
	private MultiDimensionalFieldType fieldType;

	/**
	 * Constructor: initializes <code>dimensions</code> and the parameters
	 * 
	 * @param name -
	 *            name of the multi-dimensional field instance
	 * @param value -
	 *            value of the multi-dimensional field instance
	 * @param category -
	 *            category of the multi-dimensional field instance
	 * @param deviceInstance
	 *            Device instance to wich this field instance belongs
	 * @param fieldType -
	 *            the fieldtype of the instance
	 */
	public DefaultMultiDimensionalFieldInstance(String name, String value,
			DeviceFieldCategory category, DeviceInstance deviceInstance, MultiDimensionalFieldType fieldType) {
		super(name, value,category, deviceInstance);
		// Starts with no dimensions; toXMLString then writes no size elements for either field
		// type.
		dimensions = new ArrayList<Dimension>();
		setFieldType(fieldType);
	}

	public List<Dimension> getDimensions() {
		return dimensions;
	}

	public MultiDimensionalFieldType getFieldType() {
		return fieldType;
	}

	public void addDimension(Dimension dimension) {
		dimensions.add(dimension);
	}

	public void removeDimension(int dimensionIndex) {
		dimensions.remove(dimensionIndex);
	}

	public void setFieldType(MultiDimensionalFieldType fieldType) {
		this.fieldType = fieldType;
	}

	/**
	 * The field type must be set, because switching on a null enum throws a NullPointerException.
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(20)
				+ String.format("<%s%s>\n", getName(),
						idRef == null ? "" : (" idref=\"" + getIdRef() + "\"")));
		switch (getFieldType()) {
		case FUNCTION:
			// A function with one dimension writes only number-of-points; with two, the first is
			// the function count and the second the points. Any other count writes no size
			// elements.
			if (dimensions.size() == 1) { // Function of one value
				sb.append(StringUtils.nbsp(24)
						+ String.format("<number-of-points %s/>\n",
								dimensions.get(0)));
			}

			if (dimensions.size() == 2) { // Array of Function
				sb.append(StringUtils.nbsp(24)
						+ String.format("<number-of-functions %s/>\n",
								dimensions.get(0)));
				sb.append(StringUtils.nbsp(24)
						+ String.format("<number-of-points %s/>\n",
								dimensions.get(1)));
			}
			break;
		case ARRAY:
			// One dimension gives a plain dim element; several are numbered from 1, so three
			// dimensions give dim1, dim2 and dim3. An empty list also takes the numbered branch
			// and writes nothing.
			if (dimensions.size() == 1) {
				sb.append(StringUtils.nbsp(24)
						+ String.format("<dim %s/>\n", dimensions.get(0)));
			} else {

				for (int i = 0; i < dimensions.size(); i++) {
					sb.append(StringUtils.nbsp(24)
							+ String.format("<dim%d %s/>\n", i + 1,
									dimensions.get(i)));
				}
			}
			break;
		default:
			break;
		}
		// The value element is left out entirely when no value was set.
		if (value != null) {
			sb.append(StringUtils.nbsp(24)
					+ String.format("<value>%s</value>\n", getValueAsString()));
		}
		sb.append(StringUtils.nbsp(20) + String.format("</%s>\n", getName()));
		return sb.toString();
	}
}
