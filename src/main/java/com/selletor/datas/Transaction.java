/*
 * Serializable record of one money entry: an amount as a double, three text date fields, a title
 * and description, and a numeric id. It also holds tag and type codes, the partyId it belongs to
 * and two SMS flags, all with plain unchecked accessors.
 */
package com.selletor.datas;

import java.io.Serializable;

public class Transaction implements Serializable {
	
	/**
	 * dateTime, dateSet and date are independent strings. Nothing here keeps them consistent or
	 * checks their format.
	 */
	private String dateTime = "";
	private String dateSet = "";
	/**
	 * amount is a double, so sums of many values can show binary rounding; for example, 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double amount = 0;
	private String date = "";
	private String description = "";
	private int id = 0;
	/**
	 * smsOn and viaSms both start false.
	 */
	private boolean smsOn;
	private boolean viaSms;
	/**
	 * Tag and type are held as text and default to "0", so any arithmetic on them needs
	 * parsing first.
	 */
	private String tag = "0";
	private String title = "";
	private String type = "0";
	/**
	 * partyId stays "admin" unless set.
	 */
	private String partyId = "admin";
	
	public String getDateTime() {
		return dateTime;
	}
	public String getDateSet() {
		return dateSet;
	}
	public double getAmount() {
		return amount;
	}
	public String getDate() {
		return date;
	}
	public String getDescription() {
		return description;
	}
	public int getId() {
		return id;
	}
	public String getTag() {
		return tag;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getPartyId() {
		return partyId;
	}
	public void setDateTime(String _dateTime) {
		dateTime = _dateTime;
	}
	public void setDateSet(String _dateSet) {
		dateSet = _dateSet;
	}
	public void setAmount(double _amount) {
		amount = _amount;
	}
	public void setDate(String _date) {
		date = _date;
	}
	public void setDescription(String _description) {
		description = _description;
	}
	public void setId(int _id) {
		id = _id;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}
	/**
	 * The boolean accessors use the is- prefix, so bean-style readers see properties named smsOn
	 * and viaSms.
	 */
	public boolean isSmsOn() {
		return smsOn;
	}
	public void setSmsOn(boolean smsOn) {
		this.smsOn = smsOn;
	}
	public boolean isViaSms() {
		return viaSms;
	}
	public void setViaSms(boolean viaSms) {
		this.viaSms = viaSms;
	}
	
	

}
