/*
 * Pages of a pager backed by the given fragment list, one page per entry.
 */
package com.meltavex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, one per item of the list.
 */
public class Fg_Adapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments;

	public Fg_Adapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// The fragment manager asks for a position only when it has no fragment stored for that
		// page.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
