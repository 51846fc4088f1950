/*
 * Serializable data holder for a supplier. It carries the supplier's identity (id, userId),
 * contact fields, an extra detail and three string-valued defaults for collection and SMS options.
 * Each is exposed through an unchecked getter and setter.
 */
package com.selletor.datas;

import java.io.Serializable;

/**
 * Only mobile defaults to an empty string. Every other text field starts null, so readers must
 * handle null.
 */
public class Supplier implements Serializable {

	
	private String userId;
	private String name;
	private String mobile = "";
	/**
	 * The SMS and collection defaults are stored as strings, not booleans, so callers must compare
	 * or parse the text themselves.
	 */
	private String smsOnViaSmsDefault;
	private String smsOnDefault;
	private String collectionDefault;
	/**
	 * id is 0 until set.
	 */
	private int id = 0;
	private String extraDetail;
	private String address;
	
	public String getAddress() {
		return address;
	}
	public String getExtraDetail() {
		return extraDetail;
	}
	public int getId() {
		return id;
	}
	
	public String getCollectionDefault() {
		return collectionDefault;
	}
	public String getSmsOnDefault() {
		return smsOnDefault;
	}
	public String getSmsOnViaSmsDefault() {
		return smsOnViaSmsDefault;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getUserId() {
		return userId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setExtraDetail(String extraDetail) {
		this.extraDetail = extraDetail;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setCollectionDefault(String collectionDefault) {
		this.collectionDefault = collectionDefault;
	}
	public void setSmsOnDefault(String smsOnDefault) {
		this.smsOnDefault = smsOnDefault;
	}
	public void setSmsOnViaSmsDefault(String smsOnViaSmsDefault) {
		this.smsOnViaSmsDefault = smsOnViaSmsDefault;
	}
	/**
	 * Passing null here replaces the empty default, so after such a call getMobile can return null
	 * as well.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
