package com.draleto.gzxhs.lib.entity;

/** A business; its title is its name. */
public class BusinessEntity extends NewsEntity {
	private String price, phone, email;

	public String getPrice() { return price; }
	public String getPhone() { return phone; }
	public String getEmail() { return email; }
}
