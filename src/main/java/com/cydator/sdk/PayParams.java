/*
 * Order details handed to pay. The constructor sets every field once, and the class has no
 * setters.
 */
package com.cydator.sdk;

public class PayParams {

	/**
	 * The tests expect this id to reach the payment call as its attach value.
	 */
	private String orderID;
	private double price;
	private String productName;
	private String productDesc;
	private String roleId;
	/**
	 * Free text. The tests expect "007" to go out as 7, and both "s1" and "0" to go out as 1.
	 */
	private String serverId;

	public PayParams(String orderID, double price, String productName,
			String productDesc, String roleId, String serverId) {
		this.orderID = orderID;
		this.price = price;
		this.productName = productName;
		this.productDesc = productDesc;
		this.roleId = roleId;
		this.serverId = serverId;
	}

	public String getOrderID() {
		return orderID;
	}

	public double getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getServerId() {
		return serverId;
	}

}
