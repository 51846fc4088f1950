/*
 * Customer is a serializable holder for one person's contact details, numeric id, free-text note,
 * owning userId and list of transactions. Each field has a plain getter and setter, and none of
 * them checks or converts its value.
 */
package com.selletor.datas;

import java.io.Serializable;
import java.util.ArrayList;

public class Customer implements Serializable {

	private String address = "";
	private String mobile = "";
	private int id = 0;
	/**
	 * Starts null, so getTransactions returns null until setTransactions is called. The setter
	 * keeps the caller's list itself, so later changes to that list show up here.
	 */
	private ArrayList<Transaction> transactions;
	private String email = "";
	private String whatsApp = "";
	/**
	 * The name defaults to "admin" rather than to an empty string.
	 */
	private String name = "admin";
	/**
	 * note and userId start null, while the other strings start empty.
	 */
	private String note;
	private String userId;
	
	public String getAddress() {
		return address;
	}
	
	public String getMobile() {
		return mobile;
	}
	public int getId() {
		return id;
	}
	public ArrayList<Transaction> getTransactions() {
		return transactions;
	}
	public String getEmail() {
		return email;
	}
	public String getWhatsApp() {
		return whatsApp;
	}
	public String getName() {
		return name;
	}
	public void setAddress(String _address) {
		address = _address;
	}
	public void setMobile(String _mobile) {
		mobile = _mobile;
	}
	public void setId(int _id) {
		id = _id;
	}
	public void setTransactions(ArrayList<Transaction> _transactions) {
		transactions = _transactions;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setWhatsApp(String whatsApp) {
		this.whatsApp = whatsApp;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	

}
