/*
 * Checks the server for a newer app version when the view is created and compares its code with
 * the installed version code. If no newer version exists, it shows a toast and closes the host
 * activity. When a newer one is marked forced (is_force above 0), it shows a dialog whose confirm
 * button starts VersionUpdateService with the download URL.
 */
package com.meltavex.view.v4.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavex.biz.VersionBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.version.VersionInfo;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.owner.VersionUpdateService;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyDialog;

public class Fg_Person_13 extends BaseThreadFragment implements View.OnClickListener {
	View view;
	/**
	 * Operation code linking the background fetch to its result handler.
	 */
	private static final int GET_VERSION = 260;
	private int versionNative;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_13, null);
		// Starts the fetch on the background thread. versionNative is set by init() just after.
		new CsqRunnable(GET_VERSION).start();
		init();
		return view;
	}

	public void init() {
		versionNative = AppUtils.getVersionCode(MainApplication.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		VersionInfo versionInfo = null;
		if (operate == GET_VERSION) {
			VersionBiz versionBiz = (VersionBiz) CsqManger.getInstance().get(
					CsqManger.Type.VERSIONBIZ);
			versionInfo = versionBiz.getVersionFromServer();
		}
		return versionInfo;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if (operate == GET_VERSION) {
			VersionInfo info = (VersionInfo) obj;
			// No info from the server is treated as already up to date and returns true. The other
			// paths return false.
			if (info == null) {
				CsqToast.show("当前已经为最新版本!", getActivity());
				return true;
			}
			// A version code that cannot be parsed stays 0, so any installed version counts as
			// current.
			int code = 0;
			try {
				/*
				 * 版本号比较
				 */
				code = Integer.parseInt(info.getV_code());
			} catch (Exception e) {
			}

			// Example: installed 12 against server "15" goes to the update branch, while against
			// "12" it toasts and closes the activity.
			if (versionNative >= code) {// 无新版本
				CsqToast.show("当前已经为最新版本!", getActivity());
				getActivity().finish();
			} else {
				// 有新版本，有更新
				if (info != null && info.getIs_force() > 0) {
					showUpDateDialog(info);
				}
			}
		}
		return false;
	}

	private void showUpDateDialog(final VersionInfo info) {
		// Type 3 passes no cancel label, so only "立即更新" is offered. The flag argument after the
		// labels is false only for type 2.
		int type = info.getIs_force();
		MyDialog.show(getActivity(), "有新的版本需要更新", info.getV_content(),
				type == 3 ? null : "下次再说", "立即更新", type != 2, null,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								VersionUpdateService.class);
						intent.putExtra("URL", info.getV_url());
						getActivity().startService(intent);
					}
				});
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns null because this fragment overrides onCreateView directly and inflates its
		// layout there.
		return null;
	}

}
