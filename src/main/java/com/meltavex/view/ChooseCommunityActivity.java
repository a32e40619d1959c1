/*
 * Lets the user pick a city, then a community in that city, then a house when the community has
 * more than one stored house, and saves the choice on the current user before moving on. Each pick
 * is a chain of steps: onClick starts a CsqRunnable with an operation code, doInBackground maps
 * that code to a SpaceBiz query, and handleResult shows a picker dialog or a house list for the
 * same code. A new city clears the community, and a new community clears the house and starts the
 * house query itself. The submit button and both house-list taps end in afterHouseSelected, which
 * opens the next screen and finishes this one.
 */
package com.meltavex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.biz.SpaceBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.space.City;
import com.meltavex.model.space.SmallArea;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.user.User;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 选择小区 Activity
 * 
 */
public class ChooseCommunityActivity extends BaseThreadActivity implements
		View.OnClickListener {

	/**
	 * Operation codes shared by onClick, doInBackground, handleResult and resetText; they are only
	 * compared for equality.
	 */
	private static final int GET_CITY = 275;
	private static final int GET_COMMUNTITY = 291;
	private static final int GET_HOUSE = 307;

	private TextView tvCityRes, tvHouse, tvCommuntityRes;
	private AutoCompleteTextView communitySerch;
	private ListView lvHouse;
	private Button btnSubmit;

	/**
	 * The space saved on submit, first taken from the user's current space; null means submit
	 * builds a new UserSpace from the city and community fields.
	 */
	private UserSpace house;
	/**
	 * Houses of the current community known at start; the click listener set in initData indexes
	 * into this list.
	 */
	private List<UserSpace> houses;

	private SpaceBiz biz;
	/**
	 * City code and community key (pksmallarea) are what the pickers compare and the queries use;
	 * null means not yet chosen.
	 */
	private String city, cityName;
	private String community, communityName;
	/**
	 * Set only when a community is picked from the dialog; submit reads its code and pkcorp when
	 * it has to build a new space.
	 */
	private SmallArea smallArea;
	/**
	 * Chinese-locale collator, so community codes sort by locale rules rather than by raw
	 * character values.
	 */
	private Comparator comparator = Collator.getInstance(Locale.CHINA);
	/**
	 * True when the per-user "isFirst" preference is missing or true; stays false without a user
	 * ID, and routes afterHouseSelected to the welcome screen.
	 */
	private boolean NEED_GOTO_WELCOM = false;

	/**
	 * Set from the "fromreg" extra; it makes back exit the app and sends a completed choice to the
	 * welcome screen.
	 */
	private boolean FROM_REG;
	// 填写的为从“主页”点击相应按钮进入此页面
	private boolean FROM_MAIN_TITLE = false;

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		// Codes that match no branch return null.
		if (operate == GET_CITY) {
			return biz.getCityList();
		} else if (operate == GET_COMMUNTITY) {
			return biz.getCommuntityList(city);
		} else if (operate == GET_HOUSE) {
			// Reads the community field when the task runs, so the community picker sets it before
			// starting this query.
			return biz.getUserSpaceFromDB(userBiz.getCurrentUserID(), community);
		} else {
			return null;
		}
	}

	@Override
	protected void onLeftViewClick(View v) {
		// Coming from registration, back closes the whole app through MainApplication instead of
		// going back one screen.
		if (FROM_REG) {
			MainApplication.getInstance().exit();
		} else {
			super.onLeftViewClick(v);
		}
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		// Every branch needs result to be true, and the method returns false on every path.
		if (result && operate == GET_CITY) {
			final List<City> spaces = (List<City>) obj;

			if (spaces != null && !spaces.isEmpty()) {
				MyDialog.show(this, "请选择城市", spaces,
						new MyDialog.Object2String<City>() {

							@Override
							public String object2String(City t) {
								return t.getName();
							}

						}, new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								City city = (City) parent.getAdapter()
										.getItem(position);
								// Choosing the city that is already selected does nothing, so the
								// community and house picks stay.
								if (city != null
										&& city.getCode() != null
										&& !city.getCode()
												.equals(ChooseCommunityActivity.this.city)) {
									tvCityRes.setText(city.getName());
									tvCityRes.setTextColor(Util
											.getColor(R.color.red_text));
									ChooseCommunityActivity.this.city = city
											.getCode();
									cityName = city.getName();
									// Clearing house and resetting the community make submit
									// rebuild the space from the new city.
									house = null;
									resetText(GET_CITY);
								}
							}
						});
			} else {// 如果数据为空，要有提示信息
				CsqToast.show("未获取到数据，请重试", ChooseCommunityActivity.this);
			}
		} else if (result && operate == GET_COMMUNTITY) {
			List<SmallArea> data = (List<SmallArea>) obj;

			if (data != null && !data.isEmpty()) {
				// Sorts the list in place; obj is the same list, so the dialog shows it in sorted
				// order.
				Collections.sort(data, new Comparator<SmallArea>() {

					@Override
					public int compare(SmallArea lhs, SmallArea rhs) {
						// The sort key is the small area code, not the shown area name.
						return comparator.compare(lhs.getSmallareacode(),
								rhs.getSmallareacode());
					}
				});
				MyDialog.show(this, "请选择小区", (List<SmallArea>) obj,
						new MyDialog.Object2String<SmallArea>() {

							@Override
							public String object2String(SmallArea t) {
								return t.getAreaname();
							}

						}, new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								SmallArea s = (SmallArea) parent
										.getAdapter().getItem(position);

								// Picking the current community again is ignored, so no new house
								// query starts.
								if (s != null
										&& s.getPksmallarea() != null
										&& !s.getPksmallarea()
												.equals(ChooseCommunityActivity.this.community)) {
									tvCommuntityRes.setText(s.getAreaname());
									tvCommuntityRes.setTextColor(Util
											.getColor(R.color.red_text));
									ChooseCommunityActivity.this.community = s
											.getPksmallarea();
									communityName = s.getAreaname();
									smallArea = s;
									// Resetting first hides the house list and shows submit; the
									// house query that follows may show the list again.
									resetText(GET_COMMUNTITY);
									house = null;
									new CsqRunnable(GET_HOUSE).start();
								}
							}
						});
			} else {
				CsqToast.show("未获取到数据，请重试", ChooseCommunityActivity.this);
			}
		} else if (result && operate == GET_HOUSE) {
			List<UserSpace> data = (List<UserSpace>) obj;
			// Two or more houses show the list and hide submit, so the user must tap one. One
			// house is taken silently and submit stays; none leaves house null for submit to
			// build.
			if (data != null && data.size() > 1) {
				lvHouse.setVisibility(View.VISIBLE);
				tvHouse.setVisibility(View.VISIBLE);
				btnSubmit.setVisibility(View.GONE);

				lvHouse.setAdapter(new HouseListAdapter(this, data));
				lvHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						house = (UserSpace) parent.getAdapter()
								.getItem(position);

						User u = userBiz.getCurrentUser();
						u.setUserSpace(house);
						userBiz.updateUser(u);
						afterHouseSelected();
					}
				});
			} else {
				lvHouse.setVisibility(View.GONE);
				tvHouse.setVisibility(View.GONE);
				if (data != null && data.size() > 0) {
					house = data.get(0);
				}
			}
		}
		return false;
	}

	@Override
	public void initTiltle(TextView left, TextView title, TextView right) {
		// The title depends on whether the main screen opened this page through the
		// FROM_MAIN_TITLE extra.
		if (FROM_MAIN_TITLE) {
			title.setText(getString(R.string.change_commumity));
		} else {
			title.setText(getString(R.string.choose_commumity));
		}
		setLeftTitleImage(R.drawable.jiantou);
		left.setVisibility(View.VISIBLE);
		right.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FROM_MAIN_TITLE = getIntent().getBooleanExtra("FROM_MAIN_TITLE", false);
		setContentView(R.layout.activity_choose_community);

		biz = (SpaceBiz) CsqManger.getInstance().get(CsqManger.Type.SPACEBIZ);
		// Without a user ID the welcome flag keeps its default of false.
		if (!StringUtil.isNull(userBiz.getCurrentUserID())) {
			NEED_GOTO_WELCOM = SharedPrefUtil.getSharedPrefe(
					userBiz.getCurrentUserID()).getBoolean(
					"isFirst", true);
		}
		FROM_REG = getIntent().getBooleanExtra("fromreg", false);
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		tvCityRes = (TextView) findViewById(R.id.tvCityRes);
		tvHouse = (TextView) findViewById(R.id.tvHouse);
		lvHouse = (ListView) findViewById(R.id.lvHouse);
		tvCommuntityRes = (TextView) findViewById(R.id.tvCommuntityRes);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);

	}

	private void initData() {
		// Prefills from the current space; a missing city name or code clears both city and
		// community, while a missing community clears only the community.
		UserSpace space = userBiz.getCurrentSpace();
		house = space;
		if (space != null) {
			cityName = space.getCity_name();
			city = space.getCity_code();
			community = space.getPksmallarea();
			communityName = space.getCommunity_name();

			if (StringUtil.isNull(cityName) || StringUtil.isNull(city)) {
				tvCityRes.setText("请选择");
				tvCityRes.setTextColor(Util.getColor(R.color.grey_ad));
				city = null;
				tvCommuntityRes.setText("请选择");
				tvCommuntityRes.setTextColor(Util.getColor(R.color.grey_ad));
				community = null;
			} else {
				tvCityRes.setText(cityName);
				tvCityRes.setTextColor(Util.getColor(R.color.red_custom));

				if (StringUtil.isNull(communityName) || StringUtil.isNull(community)) {
					tvCommuntityRes.setText("请选择");
					tvCommuntityRes.setTextColor(Util.getColor(R.color.grey_ad));
					community = null;
				} else {
					tvCommuntityRes.setText(communityName);
					tvCommuntityRes.setTextColor(Util.getColor(R.color.text_red));
				}
			}

		} else {
			tvCityRes.setText("请选择");
			tvCityRes.setTextColor(Util.getColor(R.color.grey_ad));
			city = null;
			tvCommuntityRes.setText("请选择");
			tvCommuntityRes.setTextColor(Util.getColor(R.color.grey_ad));
			community = null;
		}

		// A stored house list for the current community is shown at once; an empty one hides the
		// list.
		houses = userBiz.getCurrentCommuntityHouses();
		if (houses == null || houses.isEmpty()) {
			lvHouse.setVisibility(View.GONE);
		} else {
			lvHouse.setAdapter(new HouseListAdapter(this, houses));
		}

		// Replaced by the listener set in handleResult when a house query returns two or more
		// houses.
		lvHouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				User u = userBiz.getCurrentUser();
				u.setUserSpace(houses.get(position));
				userBiz.updateUser(u);
				afterHouseSelected();
			}
		});
		// The house label starts hidden even when the list is shown.
		tvHouse.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chooseCity:
			MyProgress.show("正在加载城市列表", this);
			new CsqRunnable(GET_CITY).start();
			break;
		case R.id.chooseCommuntity:
			// The community list needs a city; checkCity shows a toast and nothing loads without
			// one.
			if (checkCity()) {
				MyProgress.show("正在加载小区列表", this);
				new CsqRunnable(GET_COMMUNTITY).start();
			}
			break;
		case R.id.btnSubmit:
			if (checkSelect()) {
				// House is null after a new city or community pick; smallArea was set by that
				// community pick.
				if (house == null) {
					house = new UserSpace();
					house.setCity_name(cityName);
					house.setCity_code(city);
					house.setSmallareacode(smallArea.getSmallareacode());
					house.setPkcorp(smallArea.getPkcorp());
					house.setPksmallarea(community);
					house.setCommunity_name(communityName);
				}

				User u = userBiz.getCurrentUser();
				// With no current user, a new User carries the space into updateUser.
				if (u == null) {
					u = new User();
				}
				u.setUserSpace(house);
				userBiz.updateUser(u);

				afterHouseSelected();
			}
			break;
		default:
			break;
		}
	}

	private void afterHouseSelected() {
		Intent intent = new Intent();

		// Registration or a first visit goes to the welcome screen; otherwise the main screen gets
		// a flag saying it was opened after this choice.
		if (FROM_REG || NEED_GOTO_WELCOM) {
			intent.setClass(this, WelocmeActivity.class);
		} else {
			intent.setClass(this, MainActivity.class);
			intent.putExtra("AFTER_CHOOSE_COMMUNTITY", true);
		}

		startActivity(intent);
		this.finish();
	}

	/**
	 * The && stops at a missing city, so only the city toast appears when both are missing.
	 */
	private boolean checkSelect() {
		return checkCity() && checkCommunity();
	}

	private boolean checkCity() {
		boolean result = true;
		if (StringUtil.isNull(city)) {
			result = false;
			CsqToast.show("请选择城市", this);
		}

		return result;
	}

	private boolean checkCommunity() {
		boolean result = true;
		if (StringUtil.isNull(community)) {
			result = false;
			CsqToast.show("请选择小区", this);
		}

		return result;
	}

	/**
	 * Resets the selections that depend on the given level; a new city
	 * also clears the community and then falls through to hide the house list.
	 */
	public void resetText(int type) {
		// Codes other than the two levels, such as GET_HOUSE, change nothing.
		switch (type) {
		case GET_CITY:
			tvCommuntityRes.setText("请选择");
			tvCommuntityRes.setTextColor(Util.getColor(R.color.grey_ad));
			community = null;
		case GET_COMMUNTITY:
			lvHouse.setVisibility(View.GONE);
			tvHouse.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Rows show each space's getUserSpaceName; the row view is cast straight to TextView, so the
	 * row layout's root must be a TextView.
	 */
	private class HouseListAdapter extends BaseAdapter {

		List<UserSpace> data;
		Context context;

		public HouseListAdapter(Context context, List<UserSpace> data) {
			this.data = data;
			this.context = context;
		}

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public UserSpace getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when the list passes one in, and inflates a new one only when
			// it does not.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.choose_house_item,
						null);
			}

			((TextView) convertView).setText(getItem(position)
					.getUserSpaceName());
			return convertView;
		}
	}
}
