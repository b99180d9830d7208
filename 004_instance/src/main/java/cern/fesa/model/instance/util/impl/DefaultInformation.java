/*
 * Holder for deployment details, all plain strings, that toXMLString renders as an indented
 * information block. Every field starts null and is set only through the setters.
 */
package cern.fesa.model.instance.util.impl;

import cern.fesa.model.instance.util.Information;

public class DefaultInformation implements Information {
	
	private String deployUnitName;
	private String deployUnitVersion;
	private String fecName;
	private String serverName;
	private String timestamp;
	private String fesaVersion;

	public String getDeployUnitName() {
		return deployUnitName;
	}

	public String getDeployUnitVersion() {
		return deployUnitVersion;
	}

	public String getFecName() {
		return fecName;
	}

	public String getServerName() {
		return serverName;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getFesaVersion() {
		return fesaVersion;
	}

	public void setDeployUnitName(String deployUnitName) {
		this.deployUnitName = deployUnitName;
	}

	public void setDeployUnitVersion(String deployUnitVersion) {
		this.deployUnitVersion = deployUnitVersion;
	}

	public void setFecName(String fecName) {
		this.fecName = fecName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setFesaVersion(String fesaVersion) {
		this.fesaVersion = fesaVersion;
	}
	
	/**
	 * The opening and closing tags are indented four spaces and each child eight. Only fec-name is
	 * skipped when null; any other null field is printed as the text null by String.format.
	 * Children always appear in the order deploy unit name, deploy unit version, fec name, server
	 * name, timestamp, fesa version.
	 */
	public String toXMLString() {
		StringBuilder sb = new StringBuilder();
		sb.append(StringUtils.nbsp(4)+"<information>\n");
		sb.append(StringUtils.nbsp(8));
		sb.append(String.format("<deploy-unit-name>%s</deploy-unit-name>\n", this.getDeployUnitName()));
		sb.append(StringUtils.nbsp(8));
		sb.append(String.format("<deploy-unit-version>%s</deploy-unit-version>\n", this.getDeployUnitVersion()));
		// This optional element is left out entirely rather than written empty.
		if(this.getFecName() != null) {
			sb.append(StringUtils.nbsp(8));
			sb.append(String.format("<fec-name>%s</fec-name>\n", this.getFecName()));
		}
		sb.append(StringUtils.nbsp(8));
		sb.append(String.format("<server-name>%s</server-name>\n", this.getServerName()));
		sb.append(StringUtils.nbsp(8));
		sb.append(String.format("<timestamp>%s</timestamp>\n", this.getTimestamp()));
		sb.append(StringUtils.nbsp(8));
		sb.append(String.format("<fesa-version>%s</fesa-version>\n", this.getFesaVersion()));
		sb.append(StringUtils.nbsp(4)+"</information>\n");
		return sb.toString();
	}

}
