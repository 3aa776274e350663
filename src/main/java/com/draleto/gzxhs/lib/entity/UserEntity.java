package com.draleto.gzxhs.lib.entity;

/** The logged-in user; renmeberState is true when the user is kept for the next start. */
public class UserEntity {
	private String userId, userName;
	private Boolean renmeberState;

	public String getUserId() { return userId; }
	public String getUserName() { return userName; }
	public Boolean getRenmeberState() { return renmeberState; }
	public void setRenmeberState(Boolean renmeberState) { this.renmeberState = renmeberState; }
}
