package com.selletor.datas;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding, removing or retyping a field
 * changes the computed id. Copies serialized earlier will then no longer deserialize.
 */
public class Transaction implements Serializable {
	
	private String description = "";
	private String reference = "";
	private double amount = 0;
	private String note = "";
	private String date = "";
	private int status = 0;
	/**
	 * active and archived both start false.
	 */
	private boolean active;
	private boolean archived;
	/**
	 * Tax and discount are held as text and default to "0", so any arithmetic on them needs
	 * parsing first.
	 */
	private String tax = "0";
	private String category = "";
	private String discount = "0";
	/**
	 * user stays "admin" unless set.
	 */
	private String user = "admin";
	
	public String getDescription() {
		return description;
	}
	public String getReference() {
		return reference;
	}
	public double getAmount() {
		return amount;
	}
	public String getNote() {
		return note;
	}
	public String getDate() {
		return date;
	}
	public int getStatus() {
		return status;
	}
	public String getTax() {
		return tax;
	}
	public String getCategory() {
		return category;
	}
	public String getDiscount() {
		return discount;
	}
	public String getUser() {
		return user;
	}
	public void setDescription(String _description) {
		description = _description;
	}
	public void setReference(String _reference) {
		reference = _reference;
	}
	public void setAmount(double _amount) {
		amount = _amount;
	}
	public void setNote(String _note) {
		note = _note;
	}
	public void setDate(String _date) {
		date = _date;
	}
	public void setStatus(int _status) {
		status = _status;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public boolean isArchived() {
		return archived;
	}
	public void setArchived(boolean archived) {
		this.archived = archived;
	}
	
	

}
