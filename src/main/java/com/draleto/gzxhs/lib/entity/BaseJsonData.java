/*
 * Envelope for every server reply that Gson fills: a success flag, a message, and a payload of the
 * requested type.
 */
package com.draleto.gzxhs.lib.entity;

public class BaseJsonData<T> {
	private boolean success;
	private String message;
	private T data;

	public boolean isSuccess() { return success; }
	public String getMessage() { return message; }
	public T getData() { return data; }
}
