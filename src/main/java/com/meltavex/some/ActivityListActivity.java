/*
 * Shows the current community's activities in a paged pull-to-refresh list, filtered by status
 * through a drop-down menu of four tabs. A tab click sets currentType, and handleAfterClick
 * highlights that tab and opens or closes the menu with slide and arrow animations. If the type
 * differs from lastType, handleAfterClick also clears the rows and starts a CsqRunnable for page
 * 1. doInBackground turns the type code into a status value and requests that page; handleResult
 * appends the rows, builds or notifies the adapter, and rolls page back when a follow-up page is
 * empty or fails. page, onLoadMore, data, currentType and lastType carry state between these
 * steps.
 */
package com.meltavex.some;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.adapter.ActivityListAdapterOne;
import com.meltavex.communcation.ActivityComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.activity.ActivityCom;
import com.meltavex.model.activity.CommunityActivity;
import com.meltavex.owner.R;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 该类是活动列表的类
 * 
 */
public class ActivityListActivity extends BaseThreadActivity implements
		XListView.IXListViewListener, View.OnClickListener {

	/**
	 * Filter codes 0 to 3. They also serve as indexes into tvs, ivs, relativeLayouts and types,
	 * and doInBackground maps them to a status value.
	 */
	private static final int ALLACT = 0;

	private static final int NOTSTARTEDACT = 1;

	private static final int INGACT = 2;

	private static final int STOPACT = 3;

	/**
	 * The three parallel lists are filled in the same order in initView (all, not started, in
	 * progress, ended), so one index selects a tab's row, its label and its tick.
	 */
	private List<RelativeLayout> relativeLayouts;

	private List<TextView> tvs;

	private List<ImageView> ivs;

	private ImageView directTitle;

	private LinearLayout animalEntity;

	private RelativeLayout btn_open_item;

	private TextView titleTextView;

	private TextView leftView;

	/**
	 * The 1-based page requested next. onLoadMore increments it, and a refresh or a type change
	 * resets it to 1. handleResult decrements it when a follow-up page brings nothing or fails.
	 */
	protected int page = 1;

	private TextView noDateInfoTextView;

	private View coverView;

	private XListView activityItem;

	private ActivityListAdapterOne mAdapterOne;

	/**
	 * Rows shown by the adapter. handleResult appends each page, and the list is cleared on
	 * refresh, on a type change and in onDestroy.
	 */
	private List<CommunityActivity> data;

	private int currentType = ALLACT;

	private TextView currentTitle;

	/**
	 * True while the last request was a follow-up page. handleResult uses it to decide whether an
	 * empty or failed result rolls page back or shows the empty view.
	 */
	private boolean onLoadMore = false;

	private ActivityCom activityCom = new ActivityComImpl();

	private static final int ANIMATION_DURATION_OPEN = 300;// 动画执行时间(打开)

	private static final int ANIMATION_DURATION_CLOSE = 200;// 动画执行时间(关闭)

	/**
	 * Labels shown in currentTitle, indexed by the filter codes.
	 */
	private String[] types = { "全部", "未开始", "进行中", "已结束" };

	/*
	 * 默认是一页十条
	 */
	private static final int page_size = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_list);
		// initView must run after setContentView because it looks up views, and initHandler inside
		// it starts the first load. initListener runs afterwards, so its leftView listener
		// replaces the one set in initHandler.
		initView();
		initListener();
	}

	@Override
	protected void initActionBar() {
		// The layout supplies its own title bar through titleTextView and leftView, so the support
		// action bar is hidden.
		getSupportActionBar().hide();
	}

	private void initView() {
		tvs = new ArrayList<TextView>();
		ivs = new ArrayList<ImageView>();
		data = new ArrayList<CommunityActivity>();
		relativeLayouts = new ArrayList<RelativeLayout>();
		tvs.add((TextView) findViewById(R.id.All_TXT));
		tvs.add((TextView) findViewById(R.id.NotStarted_TXT));
		tvs.add((TextView) findViewById(R.id.Ing_TXT));
		tvs.add((TextView) findViewById(R.id.Stop_TXT));
		relativeLayouts.add((RelativeLayout) findViewById(R.id.All_Act));
		relativeLayouts.add((RelativeLayout) findViewById(R.id.NotStarted_Act));
		relativeLayouts.add((RelativeLayout) findViewById(R.id.Ing_Act));
		relativeLayouts.add((RelativeLayout) findViewById(R.id.Stop_Act));
		ivs.add((ImageView) findViewById(R.id.tick1));
		ivs.add((ImageView) findViewById(R.id.tick2));
		ivs.add((ImageView) findViewById(R.id.tick3));
		ivs.add((ImageView) findViewById(R.id.tick4));
		coverView = findViewById(R.id.coverView);
		leftView = (TextView) findViewById(R.id.leftView);
		activityItem = (XListView) findViewById(R.id.acitityItem);
		currentTitle = (TextView) findViewById(R.id.currentType);
		directTitle = (ImageView) findViewById(R.id.directTitle);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
		animalEntity = (LinearLayout) findViewById(R.id.animalentity);
		btn_open_item = (RelativeLayout) findViewById(R.id.btn_open_item);
		noDateInfoTextView = (TextView) findViewById(R.id.noDateInfoTextView);
		initHandler();
	}

	public void initHandler() {
		activityItem.setPullLoadEnable(true);
		activityItem.setXListViewListener(this);
		titleTextView.setText("活动");
		leftView.setOnClickListener(this);
		coverView.setOnClickListener(this);
		btn_open_item.setOnClickListener(this);
		// Each filter row routes to onClick, which sets currentType from the row id.
		for (int i = 0; i < relativeLayouts.size(); i++) {
			relativeLayouts.get(i).setOnClickListener(this);
		}
		// The first load uses the default type ALLACT with page 1, and the progress dialog is
		// shown before the request starts.
		MyProgress.show("加载中", this);
		new CsqRunnable(currentType).start();
	}

	@Override
	public void onClick(View v) {
		// Only the four filter rows change currentType. Clicks on coverView or btn_open_item keep
		// it, so handleAfterClick just toggles the menu and no reload happens.
		switch (v.getId()) {
		case R.id.All_Act:
			currentType = ALLACT;
			break;
		case R.id.NotStarted_Act:
			currentType = NOTSTARTEDACT;
			break;
		case R.id.Ing_Act:
			currentType = INGACT;
			break;
		case R.id.Stop_Act:
			currentType = STOPACT;
			break;
		}
		handleAfterClick(currentType);
	}

	/**
	 * 
	 * @param current
	 *            当前选择的item序号
	 */
	public void handleAfterClick(int current) {
		// The chosen tab gets a red label, a visible tick and its types entry as the title; every
		// other tab turns gray with its tick hidden. A value outside 0..3 leaves all tabs gray and
		// the title unchanged.
		for (int i = 0; i < tvs.size(); i++) {
			if (current == i) {
				ivs.get(i).setVisibility(View.VISIBLE);
				tvs.get(i).setTextColor(Color.RED);
				currentTitle.setText(types[i]);
			} else {
				tvs.get(i).setTextColor(Color.GRAY);
				ivs.get(i).setVisibility(View.GONE);
			}
		}
		// isOpen is the new state: a visible menu means this click closes it, otherwise the click
		// opens it. The cover view is shown together with the menu, so a tap outside the menu
		// reaches onClick and closes it.
		boolean isOpen = true;
		if (animalEntity.getVisibility() == View.VISIBLE) {
			isOpen = false;
			animalEntity.setVisibility(View.GONE);
			coverView.setVisibility(View.GONE);

		} else {
			animalEntity.setVisibility(View.VISIBLE);
			coverView.setVisibility(View.VISIBLE);
		}
		startDownView(animalEntity, isOpen, null);
		startArrowAnimation(directTitle, isOpen, null);
		// lastType is the type of the last handled result, so a reload starts only when the filter
		// really changed. Example: lastType 0 and a tap on Ing_Act (2) clear the rows, reset page
		// to 1 and load status begin.
		if (currentType != lastType) {
			if (data != null && !data.isEmpty()) {
				data.clear();
				if (mAdapterOne != null) {
					mAdapterOne.notifyDataSetChanged();
				}
			}
			page = 1;
			onLoadMore = false;
			MyProgress.show("加载中", this);
			new CsqRunnable(currentType).start();
		}
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		// Maps the filter code to the server status value. An unknown code leaves status null and
		// returns null without a request.
		String status = null;
		switch (operate) {
		case ALLACT:
			status = "all";
			break;
		case NOTSTARTEDACT:
			status = "notstart";
			break;
		case INGACT:
			status = "begin";
			break;
		case STOPACT:
			status = "over";
			break;
		default:
			break;
		}
		HashMap<String, String> parms = new HashMap<String, String>();
		parms.put("status", status);
		// page and page_size are sent as strings, and page_size is fixed at 10.
		parms.put("page", page + "");
		parms.put("page_size", page_size + "");
		return status != null ? activityCom.getCommunityActivityList(
				userBiz.getCurrentUserID(), userBiz.getCurrentCommunityId(),
				parms) : null;
	}

	private int lastType;

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		// Stops the refresh and load-more indicators and re-enables both gestures, whatever the
		// outcome.
		setListProperty();
		if (result) {
			noDateInfoTextView.setVisibility(View.GONE);
			activityItem.setVisibility(View.VISIBLE);
			@SuppressWarnings("unchecked")
			List<CommunityActivity> list = (List<CommunityActivity>) obj;
			// A non-empty page is appended to data. A new adapter is built when none exists or the
			// filter changed since the last result, because the adapter is given currentType;
			// otherwise the existing adapter is notified.
			if (list != null && !list.isEmpty()) {
				data.addAll(list);
				if (mAdapterOne == null || currentType != lastType) {
					mAdapterOne = new ActivityListAdapterOne(this, data,
							currentType);
					activityItem.setAdapter(mAdapterOne);
				} else {
					mAdapterOne.notifyDataSetChanged();
				}
			} else if (onLoadMore) {
				page--;
				activityItem.setFooterName("没有了哦!");
			} else {
				// An empty first page hides the list and shows the no-data text; this covers the
				// initial load, a refresh and a new filter.
				setNullDataShow();
			}
		} else {
			// A failed next page keeps the rows, rolls the page back and changes the footer text.
			// A failed first page shows the empty view.
			if (onLoadMore) {
				page--;
				activityItem.setFooterName("没有了哦!");
			} else {
				setNullDataShow();
			}
		}
		// lastType is recorded after every result, so the next handleAfterClick and handleResult
		// compare against the filter just loaded.
		lastType = currentType;
		return false;
	}

	public void initListener() {
		leftView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Reading the item through parent.getAdapter() rather than from data lets the list map the
		// position, which accounts for any header rows the list adds. The activity's url is
		// appended to the fixed base address.
		activityItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CommunityActivity communityActivity = (CommunityActivity) parent
						.getAdapter().getItem(position);
				Intent intent = new Intent(ActivityListActivity.this,
						WebViewActivity.class);
				intent.putExtra("notitle", true);
				intent.putExtra("URL",
						"http://property.example/" + communityActivity.getUrl());
				startActivity(intent);
			}
		});
	}

	public void setNullDataShow() {
		activityItem.setVisibility(View.GONE);
		noDateInfoTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Stops the refresh and load-more indicators and re-enables both pull gestures.
	 */
	public void setListProperty() {
		activityItem.stopLoadMore();
		activityItem.stopRefresh();
		activityItem.setPullLoadEnable(true);
		activityItem.setPullRefreshEnable(true);
	}

	/**
	 * 下拉菜单的展开/收起动画
	 */
	public void startDownView(View view, boolean boo, Animation.AnimationListener al) {
		// Opening slides the view from one of its own heights above (-1) down to its laid-out
		// place over 300 ms, decelerating. Closing slides it from its place up by one height over
		// 200 ms, accelerating.
		TranslateAnimation animation = null;
		if (boo) {

			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					-1, Animation.RELATIVE_TO_SELF, 0);
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setDuration(ANIMATION_DURATION_OPEN);
		} else {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, -1);
			animation.setInterpolator(new AccelerateInterpolator());
			animation.setDuration(ANIMATION_DURATION_CLOSE);
		}
		animation.setAnimationListener(al);
		// fillAfter holds the end position once the animation finishes.
		animation.setFillAfter(true);
		animation.setDetachWallpaper(false);
		view.startAnimation(animation);
	}

	/**
	 * 切换下箭头动画
	 * 
	 * @param boo
	 */
	public void startArrowAnimation(View view, boolean boo, Animation.AnimationListener al) {
		// Opening rotates the arrow from 0 to 180 degrees around its centre and closing rotates it
		// from 180 to 360, so a full cycle returns it to its start; fillAfter keeps the angle
		// between clicks.
		RotateAnimation animation = null;
		if (boo) {
			animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(ANIMATION_DURATION_OPEN);
		} else {
			animation = new RotateAnimation(180, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(ANIMATION_DURATION_CLOSE);
		}
		animation.setFillAfter(true);
		animation.setAnimationListener(al);
		view.startAnimation(animation);
	}

	@Override
	public void onRefresh() {
		// Starts over at page 1 with the same filter. data is cleared and the adapter notified
		// before the request, so the old rows disappear at once. lastType is unchanged, so
		// handleResult reuses the adapter.
		onLoadMore = false;
		page = 1;
		data.clear();
		if (mAdapterOne != null) {
			mAdapterOne.notifyDataSetChanged();
		}
		new CsqRunnable(currentType).start();
	}

	@Override
	public void onLoadMore() {
		// Asks for the next page; handleResult rolls page back if that page is empty or fails.
		onLoadMore = true;
		page++;
		new CsqRunnable(currentType).start();
	}

	@Override
	protected void onDestroy() {
		// The lists are emptied and released before the base class teardown runs.
		tvs.clear();
		ivs.clear();
		data.clear();
		relativeLayouts.clear();
		tvs = null;
		ivs = null;
		data = null;
		relativeLayouts = null;
		super.onDestroy();
	}

}
