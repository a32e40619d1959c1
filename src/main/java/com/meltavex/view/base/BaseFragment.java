package com.meltavex.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page whose view initView builds. The title helpers act on the hosting BaseActivity's title
 * bar; show puts a page of its own into one of its views.
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView(inflater, container, savedInstanceState);
	}

	protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected void setTitle(String title) {
		FragmentActivity activity = getActivity();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).setcanChangeCustomTitleEnable(true);
		}
		if (activity != null) {
			activity.setTitle(title);
		}
	}

	protected void setTitleTextColor(int color) {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setCustomTitleTextcolor(color);
		}
	}

	protected void setTitleBackground(int color) {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setCustomTitleBackgroundColor(color);
		}
	}

	protected void setTitleImage(int left, int top, int right, int bottom) {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setTitleImage(left, top, right, bottom);
		}
	}

	protected void hideRightView() {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).hideRightView();
		}
	}

	/** Puts the page into the view containerId of this page, replacing the one there. */
	protected void show(Fragment fragment, int containerId, int tagId) {
		getChildFragmentManager().beginTransaction().replace(containerId, fragment, String.valueOf(tagId)).commit();
	}
}
