/*
 * Holds process-wide mutable statics: the server URL and the logged-in user's fields, which
 * screens read directly. Nothing here clears them, so they keep the last values written until
 * something overwrites them.
 */
package com.example.residentportal.utils;

//全局常量：服务器地址和登录用户
public class Constants {
	// 社区服务器地址，可由系统属性 server.url 指向别处
	public static String SERVER_URL = System.getProperty("server.url", "http://203.0.113.6:10002/web/app");

	public static String PERSON_USERID;
	public static String PERSON_USERNAME;
	public static String USER_IMAGE;
	public static String USER_TRUEID;
	public static String USER_SQID;
	public static String USER_IDNUM;
	public static String USER_NAME;
	public static String USER_PHONE;
}
