// Stand-in: the MaiY SDK's login result.
package com.maiy.sdk.domain;

public class LogincallBack {

	public String sign;
	public long logintime;
	public String username;

}
