/*
 * Stores a named field value with an optional idref and writes it as an XML element named after
 * the field, whose single value child holds the value string as given.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.FieldInstance;

import static cern.fesa.model.instance.util.impl.StringUtils.nbsp;

public class DefaultFieldInstance implements FieldInstance {
	
	protected String name;
	protected String value;
	protected String idRef;
	
	public DefaultFieldInstance(String name, String value) {
		setName(name);
		setValue(value);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValueAsString() {
		return value;
	}

	@Override
	public String getIdRef() {
		return idRef;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public void setIdRef(String idRef) {
		this.idRef = idRef;
	}

	@Override
	public String toXMLString() {
		// The idref attribute is added only when set, e.g. name "gain" with value "5" and no idref
		// gives <gain>, <value>5</value> and </gain> on three lines.
		return nbsp(20)+String.format(
				"<%s%s>\n"+
				nbsp(24)+"<value>%s</value>\n"+
				nbsp(20)+"</%s>\n",
				getName(),
				idRef==null ?  "" : " idref=\""+getIdRef()+"\"",
				getValueAsString(),
				getName()
				);
	}
}
