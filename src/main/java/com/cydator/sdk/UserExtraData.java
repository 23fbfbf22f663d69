/*
 * Role details for submitUserInfo, fixed at construction. Any field may be null or empty, and the
 * tests expect defaults to replace those.
 */
package com.cydator.sdk;

public class UserExtraData {

	private String roleID;
	private String roleName;
	private String roleLevel;
	/**
	 * Boxed so it can be null; the tests expect a null server id to be reported as "1".
	 */
	private Integer serverID;
	private String serverName;

	public UserExtraData(String roleID, String roleName, String roleLevel,
			Integer serverID, String serverName) {
		this.roleID = roleID;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverID = serverID;
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public Integer getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

}
