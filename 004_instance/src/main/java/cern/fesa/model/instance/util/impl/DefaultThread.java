/*
 * Thread settings (a name, an optional idref, a priority and an affinity) rendered as one
 * self-closing XML element named after the thread.
 */
package cern.fesa.model.instance.util.impl;

public class DefaultThread implements cern.fesa.model.instance.util.Thread {

	private String name;
	private String idRef;
	private Integer priority;
	private Long affinity;
	
	public DefaultThread(String name) {
		this.setName(name);
	}
	
	public DefaultThread(String name, Integer priority, Long affinity) {
		this.setName(name);
		this.setPriority(priority);
		this.setAffinity(affinity);
	}
	
	public String getName() {
		return name;
	}

	public Integer getPriority() {
		return priority;
	}

	public Long getAffinity() {
		return affinity;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setAffinity(Long affinity) {
		this.affinity = affinity;
	}

	public String getIdRef() {
		return idRef;
	}

	public void setIdRef(String idRef) {
		this.idRef = idRef;
	}

	/**
	 * Each optional attribute is left out when null, and they appear in the order idref, prio,
	 * affinity. Affinity is written as uppercase hex. Example: name t, priority 5, affinity 255
	 * and indent 2 give two spaces, then <t prio="5" affinity="0xFF"/> and a newline.
	 */
	public String toXMLString(int indent) {
		String prio = (this.getPriority() == null) ? "" : " prio=\""+this.getPriority()+"\"";
		String affi = (this.getAffinity() == null) ? "" : " affinity=\"0x"+Long.toHexString(this.getAffinity()).toUpperCase()+"\"";
		String id  = (this.getIdRef() == null) ? "" : " idref=\""+this.getIdRef()+"\"";
		return StringUtils.nbsp(indent) + String.format("<%s%s%s%s/>\n",this.getName(),id,prio,affi);
	}

}
