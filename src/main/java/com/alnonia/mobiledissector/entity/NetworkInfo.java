/*
 * Mutable holder for an access type, an access subtype and a carrier name, all null until set. It
 * shares its simple name with android.net.NetworkInfo, so a file that needs both must fully
 * qualify one.
 */
package com.alnonia.mobiledissector.entity;

public class NetworkInfo {
	private String _access = null;
	private String _accessSubtype = null;
	private String _carrier = null;
	
	public String getAccess() {
		return _access;
	}
	public String getAccessSubtype() {
		return _accessSubtype;
	}
	public String getCarrier() {
		return _carrier;
	}
	public void setAccess(String access) {
		_access = access;
	}
	public void setAccessSubtype(String accessSubtype) {
		_accessSubtype = accessSubtype;
	}
	public void setCarrier(String carrier) {
		_carrier = carrier;
	}
}
