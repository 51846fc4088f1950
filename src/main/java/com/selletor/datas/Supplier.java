package com.selletor.datas;

import java.io.Serializable;

/**
 * Only country defaults to an empty string. Every other text field starts null, so readers must
 * handle null.
 */
public class Supplier implements Serializable {

	
	private String contact;
	private String mobile;
	private String country = "";
	private String fax;
	private String website;
	private String company;
	/**
	 * rank is 0 until set.
	 */
	private int rank = 0;
	private String code;
	private String city;
	
	public String getCity() {
		return city;
	}
	public String getCode() {
		return code;
	}
	public int getRank() {
		return rank;
	}
	
	public String getCompany() {
		return company;
	}
	public String getWebsite() {
		return website;
	}
	public String getFax() {
		return fax;
	}
	public String getCountry() {
		return country;
	}
	public String getMobile() {
		return mobile;
	}
	public String getContact() {
		return contact;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	
	
}
