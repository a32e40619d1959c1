/*
 * Asks the server for version information, sending the installed app version read through the
 * application context, via a VersionCom obtained from CsqManger.
 */
package com.meltavex.biz;

import com.meltavex.manger.CsqManger;
import com.meltavex.model.version.VersionCom;
import com.meltavex.model.version.VersionInfo;
import com.meltavex.owner.MainApplication;
import com.meltavex.util.VersionUtil;

/**
 * @ClassName: VersionBiz
 * @Description: 获取App版本
 */
public class VersionBiz {

	public VersionCom versionCom;

	public VersionBiz() {
		versionCom = (VersionCom) CsqManger.getInstance().get(CsqManger.Type.VERSIONCOM);
	}

	public VersionInfo getVersionFromServer() {
		return versionCom.getVersionInfoFromServer(VersionUtil.getVersion(MainApplication.getInstance()));
	}

}
