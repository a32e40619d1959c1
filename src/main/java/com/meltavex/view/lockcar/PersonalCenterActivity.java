package com.meltavex.view.lockcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.adapter.PersonalCenterAdapter;
import com.meltavex.biz.NoticeBiz;
import com.meltavex.constants.Const;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.user.Integral;
import com.meltavex.model.user.User;
import com.meltavex.owner.R;
import com.meltavex.some.NoticeActivity;
import com.meltavex.util.StringUtil;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonalCenterActivity extends BaseThreadActivity implements
		View.OnClickListener {
	public static final int GET_PIC_HEADPIC = 19;
	public static final int GET_PIC_FEEDBACK = 20;
	public static final int GET_PIC_EVALUATE = 21;
	/**
	 * Operation id for the background unread-notice count.
	 */
	private static final int CHECK_MESSAGE_UNREAD = 1;
	/**
	 * Holds the most recently created instance; dip2px reads it, so dip2px throws if called before
	 * any onCreate.
	 */
	static Context pContext;
	private User u;
	private TextView tv_name, tv_phone_num;
	private ImageView iv_head_pic;
	private LinearLayout ll_gift;
	String who;
	TextView leftView, tv_title, rightView,tv_gift;
	RelativeLayout rl_title;
	ImageView iv_show;
	ListView lv_item;
	private NoticeBiz noticeBiz;
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).cacheInMemory(false)
			.showImageForEmptyUri(R.drawable.touxiang_moren)
			.showImageOnFail(R.drawable.touxiang_moren).build();
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Reloads the profile header when a user-info change is broadcast locally; the action must
	 * match the filter string in initReceiver exactly.
	 */
	private BroadcastReceiver mUserInfoChangeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				if ("com.lg.actionACTION_CHANGE_USER_INFO_SUCCESS"
						.equals(intent.getAction())) {
					initUserInfo();
				}
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_personalcenter);
		this.initView();
		initReceiver();
		new CsqRunnable(CHECK_MESSAGE_UNREAD).start();
	}

	private void initReceiver() {
		LocalBroadcastManager.getInstance(this).registerReceiver(
				mUserInfoChangeReceiver,
				new IntentFilter("com.lg.actionACTION_CHANGE_USER_INFO_SUCCESS"));

	}

	@Override
	protected void initActionBar() {
		getSupportActionBar().hide();
	}

	public void initView() {
		noticeBiz = (NoticeBiz) CsqManger.getInstance().get(
				CsqManger.Type.NOTICEBIZ);
		// who stays null when there is no current user or no current space, and the adapter
		// receives that null.
		if (userBiz.getCurrentUser() != null) {
			UserSpace space = userBiz.getCurrentSpace();
			if (space != null) {
				who = space.getIdentity();
			}
		}
		// Set before initRightPic, which calls dip2px through this context.
		pContext = this;
		rightView = (TextView) this.findViewById(R.id.rightView);
		rl_title = (RelativeLayout) this.findViewById(R.id.rl_title);
		lv_item = (ListView) this.findViewById(R.id.lv_item);
		tv_gift = (TextView) this.findViewById(R.id.tv_gift);
		ll_gift = (LinearLayout) this.findViewById(R.id.ll_gift);
		iv_show = (ImageView) this.findViewById(R.id.iv_show);
		leftView = (TextView) this.findViewById(R.id.leftView);
		tv_title = (TextView) this.findViewById(R.id.titleTextView);

		tv_title.setText("我的");
		initRightPic();
		leftView.setOnClickListener(this);
		rightView.setOnClickListener(this);
		ll_gift.setOnClickListener(this);

		iv_show.setOnClickListener(this);
		rl_title.setOnClickListener(this);

		lv_item.setAdapter(new PersonalCenterAdapter(pContext, who));
		lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent itemIntent = new Intent(pContext,
						PersonalCenterItem.class);
				// Each row is a label string that Const.ACTION maps to a code: "7" shows a call
				// dialog, "8" opens the web help page, anything else opens PersonalCenterItem with
				// that code.
				String action = (String) parent
						.getAdapter().getItem(position);

				String code = Const.ACTION.get(action);
				if ("7".equals(code)) {
					MyDialog.show(PersonalCenterActivity.this, "物业监督投诉电话\n400-0000-000",
							-1, "拨打", -1, "取消", -1, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent i = new Intent(
											Intent.ACTION_CALL);
									i.setData(Uri.parse("tel:"
											+ "400-0000-000"));
									startActivity(i);
									
								}
							}, null, new DialogInterface.OnShowListener() {

								@Override
								public void onShow(DialogInterface dialog) {
								}
							}, new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {

								}
							});

				} else {
					if ("0".equals(code)) {
						itemIntent.putExtra("whice_view",
								"PersonalCenterActivity");
					} else if ("8".equals(code)) {
						itemIntent.setClass(pContext, WebViewActivity.class);
						itemIntent.putExtra("TITLE", "帮助中心");
						itemIntent.putExtra("notitle", true);
						itemIntent.putExtra("URL",
								"http://portal.example/help.html");

					}
					itemIntent.putExtra("what", code);
					startActivity(itemIntent);
				}
			}

		});

		// u is captured once here; initUserInfo re-reads only the head picture from the current
		// user.
		u = userBiz.getCurrentUser();
		tv_name = (TextView) this.findViewById(R.id.tv_name);
		iv_head_pic = (ImageView) this.findViewById(R.id.iv_head_pic);
		tv_phone_num = (TextView) this.findViewById(R.id.tv_phone_num);
		// Must run after tv_name, iv_head_pic and tv_phone_num are found.
		initUserInfo();
		tv_gift.setText(getScoreInCommuntity() + "积分");
		

		
	}
private void initRightPic(){
	RelativeLayout.LayoutParams relLayoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	// Margins are raw pixels, while width and height below are converted from dp.
	relLayoutParams.setMargins(10, 10, 25, 10);
	relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
	rightView.setLayoutParams(relLayoutParams);
	rightView.setBackgroundResource(R.drawable.xingfeng);
	rightView.setVisibility(View.VISIBLE);
	rightView.setWidth(dip2px(24));
	rightView.setHeight(dip2px(18));
}
	/**
	 * Score for the current community; "0" when there is no integral list or no matching entry.
	 * The community id must be non-null whenever the list has entries.
	 */
	private String getScoreInCommuntity() {
		String code = userBiz.getCurrentCommunityId();
		if (u.getIntegral() != null) {
			for (Integral i : u.getIntegral()) {
				if (code.equals(i.getCommunity_code())) {
					return i.getScore();
				}
			}
		}
		return "0";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftView:
			this.finish();
			break;
		case R.id.rightView:
			Intent noticeIntent = new Intent(this, NoticeActivity.class);
			noticeIntent.putExtra("notice", "消息");
			this.startActivity(noticeIntent);
			break;
		case R.id.rl_title:
			Intent profileIntent = new Intent(pContext, PersonalCenterItem.class);
			profileIntent.putExtra("what", "8");
			this.startActivity(profileIntent);
			break;
		case R.id.ll_gift:
			Intent intent = new Intent(pContext, PersonalCenterItem.class);
			intent.putExtra("what", "7");
			this.startActivity(intent);
			break;
		}
	}

	@Override
	public void finish() {
		// Every exit through finish reports RESULT_OK with no data.
		setResult(RESULT_OK, null);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initReceiver.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				mUserInfoChangeReceiver);
	}

	protected void initUserInfo() {
		imageLoader.displayImage(userBiz.getCurrentUser().getHead_pic(),
				iv_head_pic, options);
		String name;
		// Display name falls back from nick name to user name to the masked phone; the number
		// shown prefers the contact phone.
		if (StringUtil.isNull(u.getNick_name())) {
			name = u.getUser_name();
		} else {
			name = u.getNick_name();
		}
		if (StringUtil.isNull(name)) {
			name = StringUtil.hidePhoneNumber(u.getPhone());
		}
		tv_name.setText(name);
		tv_phone_num.setText(StringUtil.isNull(u.getContact_phone()) ? u
				.getPhone() : u.getContact_phone());
	}

	/**
	 * Rounds to the nearest pixel: 24 dp at density 1.5 gives 24 * 1.5 + 0.5 = 36.5, truncated to
	 * 36.
	 */
	public static int dip2px(int dip) {
		final float scale = pContext.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		// Only CHECK_MESSAGE_UNREAD is handled; any other operation yields null.
		switch (operate) {
		case CHECK_MESSAGE_UNREAD:
			return noticeBiz.getUnReadNoticeCount(userBiz.getCurrentUserID(), userBiz.getCurrentCommunityId());
		default:
			return null;
		}
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if (operate == CHECK_MESSAGE_UNREAD) {
			if (result) {
				if (result) {
					// obj must be an Integer; a positive count swaps in the unread icon, otherwise
					// the default from initRightPic is restored.
					int count = (Integer) obj;
					if (count > 0) {
						rightView
								.setBackgroundResource(R.drawable.xinfengkai);
					} else {
						rightView
								.setBackgroundResource(R.drawable.xingfeng);
					}
				}
			}
		}
		return false;
	}
}
