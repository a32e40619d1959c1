/*
 * Hosts the notices and messages tabs. Each tab switch swaps a new NoticeFragment or
 * MessageFragment into the fl container and restyles the two tab labels to show which one is
 * active. The starting tab comes from the intent's notice extra, and tapping a tab label switches
 * later. The activity joins ActivityCollector on creation, and both the back key and the left view
 * finish every collected activity. Its background-thread hooks do no work.
 */
package com.meltavex.some;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltavex.adapter.NoticeAdapterTwo;
import com.meltavex.biz.NoticeBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.notice.LGMessage;
import com.meltavex.model.notice.Notice;
import com.meltavex.model.notice.NoticeCom;
import com.meltavex.util.StringUtil;
import com.meltavex.owner.R;
import com.meltavex.view.ActivityCollector;
import com.meltavex.view.base.BaseThreadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 通知，消息
 * @fileName NoticeActivity.java
 */
public class NoticeActivity extends BaseThreadActivity {

	/**
	 * 通知
	 */
	TextView TV_GG;
	/**
	 * 消息
	 */
	TextView TV_XX;

	TextView leftView, titleTextView;

	NoticeCom nc;

	List<Notice> list_notice;

	List<LGMessage> list_lgmessage;

	NoticeAdapterTwo mAdapterTwo;

	FragmentTransaction ft;

	FrameLayout fl;

	UserBiz userBiz;

	/**
	 * The tab requested by the intent's notice extra, defaulting to 通知.
	 */
	String notice;

	private NoticeBiz noticeBiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_list);
		// Registered with ActivityCollector so that the back key and the left view can finish it
		// together with every other collected activity.
		ActivityCollector.addActivity(this);
		noticeBiz = (NoticeBiz) CsqManger.getInstance().get(
				CsqManger.Type.NOTICEBIZ);
		userBiz = (UserBiz) CsqManger.getInstance().get(
				CsqManger.Type.USERBIZ);
		startPush();
		// initView must come before initData, which sets text and listeners on the views found in
		// initView.
		initView();
		initData();
	}

	private void initView() {
		list_lgmessage = new ArrayList<LGMessage>();
		list_notice = new ArrayList<Notice>();
		TV_GG = (TextView) findViewById(R.id.TV_GG);
		TV_XX = (TextView) findViewById(R.id.TV_XX);
		leftView = (TextView) findViewById(R.id.leftView);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
	}

	private void initData() {
		titleTextView.setText("通知公告");
		notice = getIntent().getStringExtra("notice");
		// A missing or empty extra selects the notice tab. Any value other than the two labels
		// highlights no tab and adds no fragment until the user taps a tab.
		if (StringUtil.isNull(notice)) {
			notice = "通知";
		}

		if (notice.equals("通知")) {
			noticeTZ();
		} else if (notice.equals("消息")) {
			noticeXX();
		}

		TV_GG.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				noticeTZ();
			}
		});

		TV_XX.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				noticeXX();
			}
		});

		leftView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityCollector.finishAll();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed. Instead of finishing only this activity, it finishes every activity in
		// ActivityCollector, the same as the left view.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			ActivityCollector.finishAll();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void noticeTZ() {
		// The notice tab gets white text and the message tab black text. Each call commits a
		// replace with a new NoticeFragment instance.
		TV_GG.setBackgroundResource(R.drawable.ym_gg_juxing1);
		TV_GG.setTextColor(getResources().getColor(R.color.white));
		TV_XX.setBackgroundResource(R.drawable.ym_gg_juxing2);
		TV_XX.setTextColor(getResources().getColor(R.color.black));

		ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fl, new NoticeFragment()).commit();
	}

	private void noticeXX() {
		// The message tab is styled as active with its own drawables. Each call commits a replace
		// with a new MessageFragment instance.
		TV_XX.setBackgroundResource(R.drawable.ym_right_juxing4);
		TV_XX.setTextColor(getResources().getColor(R.color.white));
		TV_GG.setBackgroundResource(R.drawable.ym_left_juxing3);
		TV_GG.setTextColor(getResources().getColor(R.color.black));

		ft = this.getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fl, new MessageFragment()).commit();
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		// No background work is used here: doInBackground returns null and handleResult returns
		// false.
		return null;
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		return false;
	}
}
