/*
 * Single-method contract fetching VersionInfo from a server for a version code.
 */
package com.meltavex.model.version;

public interface VersionCom {

	public abstract VersionInfo getVersionInfoFromServer(String v_code);

}
