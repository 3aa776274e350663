/*
 * Static server endpoints, client identifier, and local database name and version, shared across
 * the package.
 */
package com.draleto.gzxhs.bj;

import com.draleto.gzxhs.lib.MyApplication;

public class Constant {
	
	public static String publicBaseUrl = "http://203.0.113.11/xhcitypub/port/PostServices.aspx?";
	public static String baseUrl="http://203.0.113.10/xhcitybj/port/PostServices.aspx?";
	
	public static final String ClientName="xhcitybj";
	/**
	 * Built once when the class loads, so the application object must already exist when Constant
	 * is first used.
	 */
	public static final String LastAppVerKey=MyApplication.getApplication().getClientName()+"_LastAppVersion";
	public static final String DBName="gzxhs_bj7.db";
	public static final int DBVersion=7;
	public final static String PackName="com.draleto.gzxhs.bj";
	
}
