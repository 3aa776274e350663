package com.draleto.gzxhs.lib.entity;

/** The server's answer around its data. */
public class BaseJsonData<T> {
	private boolean success;
	private String message;
	private T data;

	public boolean isSuccess() { return success; }
	public String getMessage() { return message; }
	public T getData() { return data; }
}
