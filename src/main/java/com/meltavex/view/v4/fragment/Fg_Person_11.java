/*
 * Lists the current user's houses and lets the user switch the active one, or open the screen to
 * add a house. init builds the displayed list from a copy of the user's house data. When the
 * active space is not in that data, it is put at the front. A tap on any row but the first sets
 * that house as the user's space, saves the user, and rebuilds the list through init.
 */
package com.meltavex.view.v4.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.adapter.ChangeHouseAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.user.User;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.business.RegistrationAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 切换到的房子的界面
 *
 */
public class Fg_Person_11 extends Fragment implements View.OnClickListener {

	View view;
	UserBiz userBiz;
	private ListView lv;
	private TextView add_house;
	private ChangeHouseAdapter mAdapter;
	private UserSpace userSpace;
	private User u;
	/**
	 * Copy of the user's house list, plus the active space at index 0 when it is missing from that
	 * list.
	 */
	private ArrayList<UserSpace> data;
	/**
	 * Position of the active space in the user's own house list, or -1 when it is not there. It
	 * decides whether data has an extra first entry.
	 */
	private int currentSpaceIndex;

	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fg_person_11, null);
		init();
		return view;
	}

	@SuppressWarnings("deprecation")
	public void init() {
		context = this.getActivity();
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		userSpace = userBiz.getCurrentSpace();

		u = userBiz.getCurrentUser();

		data = u.getHouse_data();
		if (data != null) {
			// Copied so that inserting the active space does not change the list held by the User
			// object.
			data = new ArrayList<UserSpace>(data);
		}

		currentSpaceIndex = getCurrentSpaceIndex();
		if (currentSpaceIndex == -1) {// 现在显示的房子不在数据库里面
			if (data == null) {
				data = new ArrayList<UserSpace>();
			}
			// Example: houses [A, B] with active space C not among them gives data [C, A, B].
			data.add(0, userSpace);
		}

		add_house = (TextView) view.findViewById(R.id.add_house);
		lv = (ListView) view.findViewById(R.id.lv);
		mAdapter = new ChangeHouseAdapter(context, data, userBiz);
		lv.setAdapter(mAdapter);
		add_house.setOnClickListener(this);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is ignored. With the inserted entry, position 0 is the active space
				// itself.
				if (position != 0) {
					if (data.size() > 0) {

						// Read before the removal below, so the tapped position still points at
						// the row that was shown. In [C, A, B], position 2 picks B.
						UserSpace userSpace = data.get(position);
						if (currentSpaceIndex == -1) {
							data.remove(0);
						}
						u.setUserSpace(userSpace);
						userBiz.updateUser(u);
						// Rebuilding recomputes the index against the new active space and sets a
						// new adapter.
						init();
					}
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.add_house:
			Intent intent = new Intent(context, RegistrationAddressActivity.class);
			startActivity(intent);

			break;
		default:
			break;
		}
	}

	/**
	 * Matches by space id. It returns -1 when there is no UserBiz, no active space or a blank id,
	 * an empty house list, or no matching id.
	 */
	int getCurrentSpaceIndex() {
		if (userBiz == null) {
			return -1;
		}
		UserSpace space = userBiz.getCurrentSpace();
		if (space == null || StringUtil.isNull(space.getId())) {
			return -1;
		}
		List<UserSpace> spaces = userBiz.getCurrentUser().getHouse_data();
		if (spaces == null || spaces.isEmpty()) {
			return -1;
		}
		for (int i = 0; i < spaces.size(); i++) {
			if (space.getId().equals(spaces.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}
}
