/*
 * Drives the home screen: a pull-to-refresh root that first shows cached home page data, then
 * loads fresh data and rebuilds a banner carousel with page dots, a rotating notice line and a
 * background image behind a fixed nine-cell service grid. The refresh handler starts background
 * runs keyed by two operation codes; doInBackground fetches by code and handleResult stores the
 * outcome by the same code. A successful home fetch lands in the static info field, and the
 * refresh-complete callback then rebuilds the views from it. The fee list goes to the host
 * activity through CallBackValue. Two single-thread scheduled executors drive the banner and
 * notice rotation every five seconds, and onDestroyView stops both.
 */
package com.meltavex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavex.adapter.LPViewPager;
import com.meltavex.adapter.ViewPagerAdapter;
import com.meltavex.biz.HomePageBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.biz.UserCarMonthStandardFeeBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.model.homepage.Banner;
import com.meltavex.model.homepage.HomePage;
import com.meltavex.model.homepage.SettingImages;
import com.meltavex.model.notice.Notice;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.DensityUtil;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.view.user.RegiseterActivity;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyScrollTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("SetJavaScriptEnabled")
public class HomeFragment extends BaseThreadFragment {

	/**
	 * Operation codes for the background runs, matched in both doInBackground and handleResult;
	 * they only need to differ from each other.
	 */
	private final static int GET_HOME_INFO = 257;
	private  static final int USER_CAR_MONTH_STANDARD_FEE=258;
	
	/**
	 * Static, so it is shared by every instance and outlives view recreation; it is replaced only
	 * by a successful home fetch and is read by the refresh-complete callback and the two URL
	 * getters.
	 */
	public static HomePage info;
    
    public static String HOME_WEB_URL=null;
	
	/**
	 * Set in onAttach to the host activity; handleResult hands it the fee list, or null when the
	 * fetch failed.
	 */
	public CallBackValue callBackValue;

    private List<UserCarMonthStandardFee> UCSFees;
    private UserCarMonthStandardFeeBiz userCarMonthStandardfeeBiz;
	
	
	private GridView mainGrid;
	/**
	 * The bitmap currently drawn as the grid background; it is recycled when a different one
	 * replaces it and again in onDestroy.
	 */
	private Bitmap backGroundBitmap;
	/**
	 * 轮播的图片容器list
	 */
	private ArrayList<ImageView> bannerlist;
	/**
	 * 底部点的布局
	 */
	private LinearLayout layoutDots = null;
	/**
	 * 底部点的数组
	 */
	private ImageView[] mDots;
	
	
	private View rootView;
	public LPViewPager head_viewpager;
	private View llRoot;// 需要刷新的view
	/**
	 * Index of the highlighted dot; setCurrentDot compares against it to skip redrawing when the
	 * page has not changed.
	 */
	private int selectIndex = 0;
	private Context context;
	private HomePageBiz hBiz = null;
	private UserBiz uBiz = null;
	private ImageLoader loader;

	/** 首页轮播图数组 */
	private List<Banner> banners;
	private List<Notice> notices;// 通知
	/**
	 * Index of the notice on screen; it survives notice rebuilds and is reset to 0 only when it
	 * falls outside a new, shorter list.
	 */
	private int currentNoticeIndex = 0;
	private MyScrollTextView tvNotice;
	private Runnable viewpagerRunnable;
	private ScheduledExecutorService picScrollExec;
	private ScheduledExecutorService noticExec;
	/**
	 * True between onDestroyView and the next onCreateView; the notice timer checks it before
	 * posting work to the UI thread.
	 */
	private boolean isShutDown = false;
	// 刷新控件
	private PtrClassicFrameLayout mPtrFrame;

	/**
	 * Becomes true after the first successful home fetch and is never reset, so every later
	 * refresh completion, failed ones included, rebuilds the views from the stored info.
	 */
	private boolean isRefresh = false;// 是否刷新
	// 首页功能列表
	
	private MainGradAdapter mainGradAdapter=new MainGradAdapter();

	/**
	 * Dialog choices shown when login is required; loginTipsClickListener maps position 1 to
	 * registration, position 2 to login, and position 0 only closes the choice.
	 */
	private String[] loginTips = { "再逛一下", "没有账号,去注册", "去登录" };
	/**
	 * Disk caching for the banner pictures and the background image, so the cached-data pass can
	 * show them without a new download.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
	
	/**
	 * Implemented by the host activity to receive the month fee list after a refresh.
	 */
	public static interface CallBackValue {
		public void SendMessageValue(List<UserCarMonthStandardFee> uc_msgs);
	}
	
	@Override
	public void onAttach(Activity activity) {
		 // The host activity must implement CallBackValue, otherwise this cast throws
		 // ClassCastException while the fragment attaches.
		 callBackValue =(CallBackValue)getActivity();
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化biz
		hBiz = (HomePageBiz) CsqManger.getInstance().get(CsqManger.Type.HOMEPAGEBIZ);
		uBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		userCarMonthStandardfeeBiz= (UserCarMonthStandardFeeBiz) CsqManger.getInstance().get(CsqManger.Type.USERCARMONTHSTANDARDFEEBIZ);
		// loader进行了全局设置,这里get就是 universalimageloader 内置的 单例模式
		loader=ImageLoader.getInstance();
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onDestroyView set the flag to true; a recreated view must clear it, or the notice timer
		// would never update the text again.
		isShutDown=false;
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	

	/**
	 * 初始化Dots
	 */
	private void initDots() {

		// One dot per banner view, so bannerlist must already be built and non-empty; the caller
		// only reaches here with at least two views.
		mDots = new ImageView[bannerlist.size()];
		layoutDots.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int m = DensityUtil.dip2px(MainApplication.getInstance(), 5);
		params.setMargins(m, m, m, m);
		for (int i = 0; i < bannerlist.size(); i++) {
			if (context == null) {
				mDots[i] = (ImageView) View.inflate(MainApplication.getInstance(), R.layout.dot_imageview, null);
			} else {
				mDots[i] = (ImageView) View.inflate(context, R.layout.dot_imageview, null);
			}
			layoutDots.addView(mDots[i], params);
		}
		// A new adapter starts the pager at the first page, so the dots start there too.
		selectIndex = 0;
		mDots[selectIndex].setImageResource(R.drawable.selected_red_point);
	}

	/**
	 * 设置当前点
	 * 
	 * @param currentPosition
	 *            当前位置
	 */
	private void setCurrentDot(int currentPosition) {
		// Redraws only on a real change; moving from page 0 to 2, for example, paints dot 2 red
		// and every other dot as a ring.
		if (selectIndex == currentPosition) {
			return;
		} else {
			selectIndex = currentPosition;
		}
		for (int i = 0; i < mDots.length; i++) {
			if (i == currentPosition) {
				mDots[i].setImageResource(R.drawable.selected_red_point);
			} else {
				mDots[i].setImageResource(R.drawable.yuanquan);
			}
		}
	}

	@Override
	protected Object doInBackground(int operate, Object... param) throws CsqException {
		// Unknown codes return null; a CsqException from either biz call propagates out of this
		// method.
		Object object = null;

		if (operate == GET_HOME_INFO) {
			object = hBiz.getHomePageInfo(uBiz.getCurrentUserID(), uBiz.getCurrentCommunityId());
		}
		else if(operate == USER_CAR_MONTH_STANDARD_FEE){
			// The fee biz is looked up again from the registry on each run instead of reusing the
			// one stored in onCreate.
			userCarMonthStandardfeeBiz = (UserCarMonthStandardFeeBiz) CsqManger.getInstance().get(CsqManger.Type.USERCARMONTHSTANDARDFEEBIZ);
			object = userCarMonthStandardfeeBiz.get_user_car_month_standard_fee(uBiz.getCurrentCommunityId());
		}

		return object;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if (operate == GET_HOME_INFO) {
			if (result) {
				// A successful result may still be null; then the server address for the vehicle
				// module keeps its old value.
				info = (HomePage) obj;
				if(info!=null){
					VehicleReturnObj.URL_SERVER = info.getParking_lot_url();
				}
				isRefresh=true;
			}

			// Called whether the fetch succeeded or not, so the refresh header always closes; its
			// completion callback does the view rebuild.
			mPtrFrame.refreshComplete();
		}
		else if(operate==USER_CAR_MONTH_STANDARD_FEE){
			if(result){
				// Unchecked cast: the fee operation is expected to yield a list of
				// UserCarMonthStandardFee.
				UCSFees=(List<UserCarMonthStandardFee>)obj ;
			}else{
				UCSFees=null;
			}
			// The activity receives null on failure, so it must handle a missing list.
			callBackValue.SendMessageValue(UCSFees);
		}
		return false;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Builds the screen in two passes: cached data right away, then a network refresh started
		// 100 ms after the view is returned.
		context = getActivity();
		rootView = inflater.inflate(R.layout.homefragment_main, container, false);
		llRoot = rootView.findViewById(R.id.ll_root);
		initGridView(rootView);
		// With no cache, initView receives null and the banner, notice and background stay as
		// inflated.
		initView(hBiz.getHomePageInfoFromCache(uBiz.getCurrentUserID(), uBiz.getCurrentCommunityId()), rootView);// 先用缓存数据显示
		if (!StringUtil.isNull(uBiz.getCurrentCommunityName())) {
			setTitle(uBiz.getCurrentCommunityName());
		} else
			setTitle(Util.getString(R.string.home));
		setTitleImage(-1, -1, R.drawable.xiahuajian, -1);
		setTitleTextColor(getResources().getColor(R.color.white));
		setTitleBackground(getResources().getColor(R.color.action_bar));

		hideRightView();

		// mPtrFrame是root节点
		mPtrFrame = (PtrClassicFrameLayout) rootView;
		mPtrFrame.disableWhenHorizontalMove(true);
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull starts a refresh only when the content under llRoot is already scrolled
				// to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, llRoot, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				new CsqRunnable(GET_HOME_INFO).start();
				// The fee request runs only for a logged-in user whose is_validation is not 1;
				// getCurrentUser must be non-null whenever a user ID is present.
				if (!StringUtil.isNull(uBiz.getCurrentUserID()) && 1!=uBiz.getCurrentUser().getIs_validation()) {//登录过、但是没注册认证
					 new CsqRunnable(USER_CAR_MONTH_STANDARD_FEE).start();
				}
			}
		});

		mPtrFrame.setResistance(1.7f);// 阻碍
		mPtrFrame.disableWhenHorizontalMove(true);// 水平移动的时候不要刷新
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);// 下拉超过头部高度的1.2倍才触发刷新
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);// 动画
		mPtrFrame.setPullToRefresh(false);// 释放立即刷新
		mPtrFrame.setKeepHeaderWhenRefresh(true);// 刷新时保持加载 动画

		mPtrFrame.addPtrUIHandler(new PtrUIHandler() {

			@Override
			public void onUIReset(PtrFrameLayout frame) {
			}

			@Override
			public void onUIRefreshPrepare(PtrFrameLayout frame) {
			}

			@Override
			public void onUIRefreshComplete(PtrFrameLayout frame) {
				// 刷新完成
				if (isRefresh) {
					// The frame is the root view itself, so findViewById inside the rebuild finds
					// the same pager, notice and grid.
					initView(info, frame);
				}
			}

			@Override
			public void onUIRefreshBegin(PtrFrameLayout frame) {

			}

			@Override
			public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
			}
		});
		// The first network load goes through the same handler as a manual pull, so the header
		// animation and completion rebuild happen the same way.
		mPtrFrame.postDelayed(new Runnable() {

			@Override
			public void run() {
				mPtrFrame.autoRefresh();
			}
		}, 100);
		return rootView;
	}

	/**
	 * 初始化View
	 */
	private void initView(HomePage info, View rootView) {
		// The parking lot address is copied into VehicleReturnObj here as well as in handleResult,
		// so the cached pass sets it too.
		if (info != null) {
			VehicleReturnObj.URL_SERVER = info.getParking_lot_url();
			initBannerView(info.getBanner(), rootView);
			initNoticView(info.getNotice(), rootView);
			initBackGround(info.getBackground(), rootView);
		}
	}

	private void initGridView(View rootView ) {
		// The grid reference is kept unless the view was recreated, in which case the new layout's
		// grid is picked up.
		if(mainGrid==null || mainGrid!=rootView.findViewById(R.id.gridMain)){
			mainGrid = (GridView) rootView.findViewById(R.id.gridMain);
		}
		mainGrid.setAdapter(mainGradAdapter);
		// The host must be a MainActivity; grid clicks are handled there and receive only the cell
		// position.
		mainGrid.setOnItemClickListener(((MainActivity)context).onItemClickListener);
	}

	private void initBackGround(String backgroundUrl, View rootView) {
		if (!StringUtil.isNull(backgroundUrl)) {
			// ViewAware lets the image loader target the grid's background instead of an
			// ImageView's content.
			loader.displayImage(backgroundUrl, new ViewAware(mainGrid) {
				
				@SuppressWarnings("deprecation")
				@Override
				protected void setImageDrawableInto(Drawable drawable, View view) {
					if (view != null) {
						view.setBackgroundDrawable(drawable);
					}
				}
				
                @SuppressWarnings("deprecation")
				@Override
				protected void setImageBitmapInto(Bitmap bitmap, View view) {
                	// A recycled or null bitmap is ignored; the previous bitmap is recycled only
                	// when it differs, so the same cached bitmap delivered twice stays usable.
                	if (view != null && bitmap!=null &&!bitmap.isRecycled()) {
						mainGrid.setBackgroundDrawable(new BitmapDrawable(bitmap));
						if(backGroundBitmap!=null && backGroundBitmap!=bitmap && !backGroundBitmap.isRecycled()){
							backGroundBitmap.recycle();
						}
						backGroundBitmap=bitmap;
					}
				}
			}, options);
		}
	}

	/**
	 * 关闭通知滚动线程
	 */
	private void stopNoticeScroll() {
		if (noticExec != null) {
			// shutdownNow also interrupts a running tick; clearing the field lets the next
			// initNoticView make a fresh executor.
			noticExec.shutdownNow();
			noticExec = null;
		}
	}

	/**
	 * 初始化公告相关
	 */
	private void initNoticView(List<Notice> notice, View rootView) {
		tvNotice = (MyScrollTextView) rootView.findViewById(R.id.noticeTextView);
		if (notice != null && !notice.isEmpty()) {
			notices = notice;
			tvNotice.setVisibility(View.VISIBLE);
			if (noticExec != null) {
				stopNoticeScroll();
			}
			// A new executor per rebuild, first tick after 5 seconds, then every 5 seconds.
			noticExec = Executors.newSingleThreadScheduledExecutor();
			noticExec.scheduleAtFixedRate(new Runnable() {

				@Override
				public void run() {
					if (!isShutDown) {
						try {
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									currentNoticeIndex++;
									// The index wraps around; with three notices it cycles 0, 1,
									// 2, 0.
									currentNoticeIndex = currentNoticeIndex % notices.size();
									String content = notices.get(currentNoticeIndex).getTitle();
									// A notice with no title shows its content instead.
									if (StringUtil.isNull(content)) {
										content = notices.get(currentNoticeIndex).getContent();
									}
									tvNotice.setText(content);
									// The tag records which notice is shown, so a click opens that
									// notice rather than whatever the index is when tapped.
									tvNotice.setTag(currentNoticeIndex);
								}
							});
						} catch (Exception e) {
						}
					}
				}
			}, 5, 5, TimeUnit.SECONDS);
			try {
				// Keeps the index in range for a shorter list, e.g. index 4 with a new list of 3
				// becomes 0; the current notice is shown at once instead of after the first
				// 5-second tick.
				if (currentNoticeIndex > notices.size()-1) {
					currentNoticeIndex = 0;
				}
				String content = notices.get(currentNoticeIndex).getTitle();
				if (StringUtil.isNull(content)) {
					content = notices.get(currentNoticeIndex).getContent();
				}
				tvNotice.setText(content);
				tvNotice.setTag(currentNoticeIndex);
			} catch (Exception e) {
			}
		} else {
			// With no notices the line is hidden, and any earlier timer keeps its old list.
			tvNotice.setText("暂无通知");
			tvNotice.setVisibility(View.GONE);
		}
		tvNotice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (notices != null) {
					int clickIndex = 0;
					try {
						// The tag is set with the shown text; if it is missing, the click falls
						// back to index 0.
						clickIndex = (Integer) v.getTag();
					} catch (Exception e) {
					}
					Notice clickNotice = notices.get(clickIndex);
					// Only notices with a title open a page; a user without an ID gets the login
					// dialog instead.
					if (clickNotice != null && !StringUtil.isNull(clickNotice.getTitle())) {
						if (StringUtil.isNull(uBiz.getCurrentUserID())) {
							MyDialog.showWhiteTitleDialog(getActivity(), "该功能需要您登录", Arrays.asList(loginTips), null, loginTipsClickListener);
						} else {
							Intent it = new Intent(context, WebViewActivity.class);
							// The page address is a fixed prefix followed by the notice's
							// info_url.
							it.putExtra("URL", "http://portal.example" + clickNotice.getInfo_url());
							it.putExtra("TITLE", clickNotice.getTitle());
							it.putExtra("notitle", true);
							startActivity(it);
						}

					}
				}
			}
		});
	}

	/**
	 * Shared by the notice click and banner clicks that require login.
	 */
	private AdapterView.OnItemClickListener loginTipsClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			if (position == 1) {
				Intent it = new Intent(getActivity(), RegiseterActivity.class);
				it.putExtra("TO_MAIN_IF_IS_LOGIN", false);
				startActivity(it);
			} else if (position == 2) {
				Intent it = new Intent(getActivity(), LoginActivity.class);
				it.putExtra("TO_MAIN_IF_IS_LOGIN", false);
				startActivity(it);
			}
		}
	};

	/**
	 * 初始化轮播图相关
	 */
	private void initBannerView(List<Banner> banner, View rootView) {
		// The banner views are rebuilt only when the list differs from the last one by
		// List.equals, or when the view has been recreated. This avoids resetting the pager and
		// timer on every refresh when the data is the same.
		if (banners == null || !banners.equals(banner) || head_viewpager != rootView.findViewById(R.id.head_viewpager)) {
			banners = banner;
			// A new pager is taken only when the view was recreated; its scroll speed is set once
			// per pager.
			if (head_viewpager != rootView.findViewById(R.id.head_viewpager)) {
				head_viewpager = (LPViewPager) rootView.findViewById(R.id.head_viewpager);
				head_viewpager.setSpeed(400);
			}
			if (banner == null || banner.isEmpty()) {// 为空就隐藏轮播图,不显示伪数据
				// INVISIBLE rather than GONE, so the pager keeps its space in the layout.
				head_viewpager.setVisibility(View.INVISIBLE);
			} else {
				head_viewpager.setVisibility(View.VISIBLE);
				layoutDots = (LinearLayout) rootView.findViewById(R.id.dot);
				// A single banner needs no dots, so they are removed and hidden.
				if (banners.size() <= 1) {// 只有一张图就不显示
					layoutDots.removeAllViews();
					layoutDots.setVisibility(View.GONE);
				} else {
					layoutDots.setVisibility(View.VISIBLE);
				}
				// bannerlist must be rebuilt before the adapter is created from it.
				initBannerData(banner);
				head_viewpager.setAdapter(new ViewPagerAdapter(bannerlist));
				// bannerlist skips null banners and banners with no picture, so it can be shorter
				// than banner. With at most one view, no dots and no auto-scroll are set up.
				if (bannerlist == null || bannerlist.size() <= 1) {
					return;
				}
				initDots();
				// Replaces any running auto-scroll timer, so only one advances the pager.
				initRunnable();
				head_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Keeps the highlighted dot in step with swipes and timer moves alike.
						setCurrentDot(position);
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
			}
		}

	}

	/**
	 * 初始化轮播图数据
	 */
	@SuppressLint("InflateParams")
	private void initBannerData(List<Banner> banner) {
		if (banner == null || banner.isEmpty()) {
			return;
		}
		// Falls back to the application context when the fragment's context has been cleared.
		LayoutInflater inflater = LayoutInflater.from(context == null ? MainApplication.getInstance() : context);
		bannerlist = new ArrayList<ImageView>();
		for (int i = 0; i < banner.size(); i++) {
			Banner temp = banner.get(i);
			// Banners that are null or have no picture get no view, so bannerlist can be shorter
			// than the data list.
			if (temp != null && !StringUtil.isNull(temp.getPic())) {
				ImageView view = (ImageView) inflater.inflate(R.layout.imageview_layout, null);
				loader.displayImage(temp.getPic(), view, options);
				view.setTag(temp.getPic());
				if (!StringUtil.isNull(temp.getUrl())) {
					// Only banners with a URL are clickable; such clicks require login and open
					// the page without a title bar.
					view.setOnClickListener(new ToWebClickListener(temp.getUrl(), temp.getNotice_title(), true, true));
				}
				bannerlist.add(view);
			}
		}
	}

	/**
	 * Banner点击跳转
	 */
	private class ToWebClickListener implements View.OnClickListener {
		private String url;
		private String title;
		/**
		 * needLogin and noTitle default to false with the shorter constructors.
		 */
		private boolean needLogin;// if =true
									// 需要登录
		private boolean noTitle;

		public ToWebClickListener(String url, String title) {
			this.url = url;
			this.title = title;
		}

		public ToWebClickListener(String url, String title, boolean needLogin) {
			this.url = url;
			this.title = title;
			this.needLogin = needLogin;
		}

		public ToWebClickListener(String url, String title, boolean needLogin, boolean noTitle) {
			this.url = url;
			this.title = title;
			this.needLogin = needLogin;
			this.noTitle = noTitle;
		}

		@Override
		public void onClick(View v) {
			// Login is checked only for listeners built with needLogin set.
			if (needLogin && StringUtil.isNull(uBiz.getCurrentUserID())) {
				MyDialog.showWhiteTitleDialog(getActivity(), "该功能需要您登录", Arrays.asList(loginTips), null, loginTipsClickListener);
			} else {
				// With an empty URL the click does nothing.
				if (!StringUtil.isNull(url)) {
					Intent it = new Intent(context, WebViewActivity.class);
					it.putExtra("URL", url);
					it.putExtra("TITLE", title);
					it.putExtra("notitle", noTitle);
					startActivity(it);
				}
			}
		}
	}

	/**
	 * Every 5 seconds, after an initial 5, the timer posts a move to the page one past the current
	 * one onto the UI thread.
	 */
	private void initRunnable() {
		viewpagerRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int nowIndex = head_viewpager.getCurrentItem();
							head_viewpager.setCurrentItem(nowIndex + 1);
						}
					});
				} catch (Exception e) {
				}
			}
		};
		if (picScrollExec != null) {
			// The old executor is stopped first so two timers never advance the pager together.
			stopPicScroll();
		}
		picScrollExec = Executors.newSingleThreadScheduledExecutor();
		picScrollExec.scheduleAtFixedRate(viewpagerRunnable, 5, 5, TimeUnit.SECONDS);
	}

	/**
	 * 关闭轮播图滚动线程
	 */
	private void stopPicScroll() {
		if (picScrollExec != null) {
			picScrollExec.shutdownNow();
			picScrollExec = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The flag is set before shutdown so a notice tick already running skips its UI update.
		isShutDown = true;
		stopPicScroll();
		stopNoticeScroll();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The bitmap is recycled only once; nulling it keeps a later call from touching it.
		if (backGroundBitmap != null && !backGroundBitmap.isRecycled()) {
			backGroundBitmap.recycle();
			backGroundBitmap=null;
		}
		if (context != null) {
			context = null ;
		}
	}

	public String getYellowPageURL() {
		 // Null until a successful fetch, since info is filled only in handleResult.
		 return info==null?null:info.getYellow_page_url();
	}
	
	public SettingImages getOpenDoorURL(){
		return info==null?null:info.getOpen_door_images();
	}

	/**
	 * Always nine cells; labels and icons come from the position alone, and getItem returns null
	 * for every cell.
	 */
	private  class MainGradAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return 9;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridViewHolder holder=null;
			if(convertView==null){
				 // Cells are inflated with the application context and reuse a holder stored in
				 // the tag.
				 convertView=View.inflate(MainApplication.getInstance(), R.layout.home_service_grid_item, null);
				 holder=new GridViewHolder();
				 holder.name=(TextView)convertView.findViewById(R.id.imgbtn_text);
				 holder.icon=(ImageView)convertView.findViewById(R.id.imgbtn_img);
				 convertView.setTag(holder);
			 }else{
				 holder =(GridViewHolder)convertView.getTag();
			 }
			 initViewByPostion(position, holder);
			return convertView;
		}
		
		/**
		 * Positions 0 through 8 each map to one icon and label; any other position gets an empty
		 * label and keeps its old icon.
		 */
		private void initViewByPostion(int position,GridViewHolder holder){
			String name="";
			int iconRid=-1;
			switch (position) {
			case 0:
				iconRid=R.drawable.guanjia_selector;
				name="报事报修";
				break;
			case 1:
				iconRid=R.drawable.tongzhi_selector;
				name="通知公告";
				break;
			case 2:
				iconRid=R.drawable.huodong_selector;
				name="社区活动";
				break;
                case 3:
                    iconRid = R.drawable.longguanghaofang_selector;
                    name = "精选好房";
                    break;
			case 4:
				iconRid=R.drawable.kaimen_selector;
				name="开门";
				break;
			case 5:
				iconRid=R.drawable.shequhuangye_selector;
				name="周边商圈";
				break;
			case 6:
				iconRid=R.drawable.chumentiao_selector;
				name="放行条";
				break;
			case 7:
				iconRid=R.drawable.suoche_selector;
				name="锁车解锁";
				break;
			case 8:
				iconRid=R.drawable.zaixianjiaofei_selector;
				name="在线缴费";
				break;
			default:
				break;
			}
			if(iconRid>-1){
				holder.icon.setImageResource(iconRid);
			}
			holder.name.setText(name);
		}

		private class GridViewHolder{
			 ImageView icon;
			 TextView name;
		}
		
	}

}
