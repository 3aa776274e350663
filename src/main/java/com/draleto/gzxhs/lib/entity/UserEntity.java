/*
 * Signed-in user record stored by UserDB; PersonCollecFrament reads its user id for the favourites
 * request.
 */
package com.draleto.gzxhs.lib.entity;

public class UserEntity {
	private String userId, userName;
	/**
	 * A boxed Boolean, so it is null until set.
	 */
	private Boolean renmeberState;

	public String getUserId() { return userId; }
	public String getUserName() { return userName; }
	public Boolean getRenmeberState() { return renmeberState; }
	public void setRenmeberState(Boolean renmeberState) { this.renmeberState = renmeberState; }
}
