package com.selletor.datas;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The transactions list is serialized with the customer, so Transaction must stay Serializable.
 */
public class Customer implements Serializable {

	private String name = "";
	private String phone = "";
	private int type = 0;
	/**
	 * Null until setTransactions is called. The setter keeps the caller's list, not a copy.
	 */
	private ArrayList<Transaction> transactions;
	private String address = "";
	private String email = "";
	private String user = "admin";
	/**
	 * code and region start null, while the other strings start empty.
	 */
	private String code;
	private String region;
	
	public String getName() {
		return name;
	}
	
	public String getPhone() {
		return phone;
	}
	public int getType() {
		return type;
	}
	public ArrayList<Transaction> getTransactions() {
		return transactions;
	}
	public String getAddress() {
		return address;
	}
	public String getEmail() {
		return email;
	}
	public String getUser() {
		return user;
	}
	public void setName(String _name) {
		name = _name;
	}
	public void setPhone(String _phone) {
		phone = _phone;
	}
	public void setType(int _type) {
		type = _type;
	}
	public void setTransactions(ArrayList<Transaction> _transactions) {
		transactions = _transactions;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	

}
