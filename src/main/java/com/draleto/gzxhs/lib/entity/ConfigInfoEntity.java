package com.draleto.gzxhs.lib.entity;

/** The client's settings on the server: the newest version and where to get it. */
public class ConfigInfoEntity {
	private boolean isMustUpgress;
	private String upgressPath, serverApkVersion, upgressRemark;

	public boolean getIsMustUpgress() { return isMustUpgress; }
	public String getUpgressPath() { return upgressPath; }
	public String getServerApkVersion() { return serverApkVersion; }
	public String getUpgressRemark() { return upgressRemark; }
}
