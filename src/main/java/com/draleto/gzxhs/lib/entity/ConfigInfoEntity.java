/*
 * Holds four update settings with getters only, so only deserialisation sets them: a mandatory
 * flag, a path, a version and a remark.
 */
package com.draleto.gzxhs.lib.entity;

public class ConfigInfoEntity {
	private boolean isMustUpgress;
	private String upgressPath, serverApkVersion, upgressRemark;

	public boolean getIsMustUpgress() { return isMustUpgress; }
	public String getUpgressPath() { return upgressPath; }
	public String getServerApkVersion() { return serverApkVersion; }
	public String getUpgressRemark() { return upgressRemark; }
}
