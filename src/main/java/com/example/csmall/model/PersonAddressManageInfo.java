/*
 * Holds one address entry of person, phone, address and area strings, with a getter and setter for
 * each of them besides the public fields themselves.
 */
package com.example.csmall.model;

public class PersonAddressManageInfo {
	
	public String Manage_person;
	public String Manage_phone;
	public String Manage_address;
	public String Manage_area;

	/**
	 * Leaves all four fields null.
	 */
	public PersonAddressManageInfo() {
		super();
	}

	/**
	 * All four parameters are Strings, so swapping two arguments still compiles; keep the order
	 * person, phone, address, area.
	 */
	public PersonAddressManageInfo(String manage_person, String manage_phone, String manage_address, String manage_area) {
		Manage_person = manage_person;
		Manage_phone = manage_phone;
		Manage_address = manage_address;
		Manage_area = manage_area;
	}

	public String getManage_address() {
		return Manage_address;
	}

	public String getManage_area() {
		return Manage_area;
	}

	public String getManage_person() {
		return Manage_person;
	}

	public String getManage_phone() {
		return Manage_phone;
	}

	public void setManage_address(String manage_address) {
		Manage_address = manage_address;
	}

	public void setManage_area(String manage_area) {
		Manage_area = manage_area;
	}

	public void setManage_person(String manage_person) {
		Manage_person = manage_person;
	}

	public void setManage_phone(String manage_phone) {
		Manage_phone = manage_phone;
	}

}
