/*
 * Hosts one of several screens in a single activity: it parses the "what" extra as an integer,
 * sets the title text and swaps the matching fragment into fl_body. For code 14 (when the "eva"
 * extra is true) and code 23, the right title button opens a bottom dialog for rating a work order
 * with text, pictures and recordings. Submission runs on an executor thread through CsqRunnable.
 * The outcome comes back as a Message to OperationHandler on the main thread, which calls
 * handleResult and shows a toast on failure. Picture choices return through onActivityResult,
 * which keeps a trailing "baoshi_image" add-slot in attachList while it holds fewer than
 * MAX_PHOTO_COUNT entries.
 */
package com.meltavex.view.lockcar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.manger.CsqManger.Type;
import com.meltavex.model.comments.EvaluateComments;
import com.meltavex.model.event.Event;
import com.meltavex.model.event.EventCom;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.util.StringUtil;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.CsqThreadFactory;
import com.meltavex.util.CsqToast;
import com.meltavex.util.L;
import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.view.imageselect.SelectedPicAdapter;
import com.meltavex.view.v4.fragment.EventRecoderListFragment;
import com.meltavex.view.v4.fragment.Fg_Person_10;
import com.meltavex.view.v4.fragment.Fg_Person_11;
import com.meltavex.view.v4.fragment.Fg_Person_12;
import com.meltavex.view.v4.fragment.Fg_Person_13;
import com.meltavex.view.v4.fragment.Fg_Person_14;
import com.meltavex.view.v4.fragment.Fg_Person_15;
import com.meltavex.view.v4.fragment.Fg_Person_16;
import com.meltavex.view.v4.fragment.Fg_Person_17;
import com.meltavex.view.v4.fragment.Fg_Person_18;
import com.meltavex.view.v4.fragment.Fg_Person_19;
import com.meltavex.view.v4.fragment.Fg_Person_2;
import com.meltavex.view.v4.fragment.Fg_Person_20;
import com.meltavex.view.v4.fragment.Fg_Person_23;
import com.meltavex.view.v4.fragment.Fg_Person_24;
import com.meltavex.view.v4.fragment.Fg_Person_3;
import com.meltavex.view.v4.fragment.Fg_Person_4;
import com.meltavex.view.v4.fragment.Fg_Person_5;
import com.meltavex.view.v4.fragment.Fg_Person_6;
import com.meltavex.view.v4.fragment.Fg_Person_7;
import com.meltavex.view.v4.fragment.Fg_Person_8;
import com.meltavex.view.v4.fragment.Fg_Person_9;
import com.meltavex.view.v4.fragment.HistoryFeeFragment;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.RecoderView2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PersonalCenterItem extends FragmentActivity implements SelectedPicAdapter.ONItemDeleteListener,
		OnClickListener {
	Context pContext;
	/**
	 * Opened once in initView and committed inside turnFragment; a transaction can be committed
	 * only once, so turnFragment must not run twice on the same instance.
	 */
	FragmentTransaction ft;
	/**
	 * Screen code parsed from the "what" extra; it selects the title and fragment in turnFragment.
	 */
	int what_item;
	TextView tv_title;
	UserBiz userBiz;
	FrameLayout fl_body;
	TextView leftView, rightView;
	ImageLoader imageLoader;
	UserBiz uBiz;
	LocalBroadcastManager lbm;
	int spareCounter, spareValue;
	GridView picGrid;
	SelectedPicAdapter adapter;
	ArrayList<String> attachList;
	/**
	 * Current star value; RatingBarChangeListenerImpl updates it, and a value of zero blocks
	 * submission.
	 */
	private float rating;
	/**
	 * Kept so handleResult can close the evaluation dialog after a successful submission.
	 */
	private Dialog evaluateDialog;
	public static final int GET_PIC_HEADPIC = 0x13;
	public static final int GET_PIC_FEEDBACK = 0x14;
	/**
	 * Only this request code is handled in onActivityResult; other codes go to the superclass.
	 */
	public static final int GET_PIC_EVALUATE = 0x15;// 评价工单
	/**
	 * Maximum number of grid entries, counting the add-slot; it is also passed to
	 * SelectPicActivity as SEL_CAPACITY.
	 */
	int MAX_PHOTO_COUNT = 3;

	/**
	 * Receives CsqRunnable results. arg1 is 0 on success, arg2 holds a CsqException code or
	 * Integer.MIN_VALUE for any other exception, and obj holds the result or the exception
	 * message.
	 */
	protected final Handler OperationHandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			// Messages that arrive after the activity starts finishing are dropped, so no toast or
			// restart runs on a closing screen.
			if (!isFinishing()) {
				boolean dealed = handleResult(msg.arg1 == 0, msg.what, msg.obj);
				// Runs after handleResult whatever the outcome, matching the MyProgress.show call
				// made on commit.
				MyProgress.dismiss();
				// handleResult returns false in every case here, so each failed submission reaches
				// this toast.
				if (!dealed && msg.arg1 != 0) {
					// Integer.MIN_VALUE marks an exception that is not a CsqException. Its message
					// is shown when it is a String; otherwise the default error text is used.
					if (msg.arg2 == Integer.MIN_VALUE) {
						if (msg.obj != null && msg.obj instanceof String) {
							CsqToast.show((String) msg.obj, PersonalCenterItem.this);
						} else {
							CsqToast.show(getResources().getString(R.string.default_error_msg),
									PersonalCenterItem.this);
						}
					} else {
						CsqToast.show(CsqException.getCsqMessage(msg.arg2), PersonalCenterItem.this);
					}
				}
			}
		}
	};
	boolean isEdit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Dropping the saved fragment state before super.onCreate stops old fragments from
			// being restored, so the fresh fragment that turnFragment adds does not stack on top
			// of them.
			savedInstanceState.remove("android:support:fragments"); // 不恢复保存的fragment状态
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personalcenter_item);
		imageLoader = ImageLoader.getInstance();
		uBiz = (UserBiz) CsqManger.getInstance().get(Type.USERBIZ);
		lbm = LocalBroadcastManager.getInstance(this);
		initView();
		MainApplication.getInstance().addActivity(this);

	}

	// 初始化view
	public void initView() {
		pContext = this;
		userBiz = (UserBiz) CsqManger.getInstance().get(Type.USERBIZ);
		fl_body = (FrameLayout) findViewById(R.id.fl_body);
		ft = getSupportFragmentManager().beginTransaction();
		leftView = (TextView) findViewById(R.id.leftView);
		rightView = (TextView) findViewById(R.id.rightView);
		tv_title = (TextView) findViewById(R.id.titleTextView);
		leftView.setOnClickListener(this);
		turnFragment();
	}

	// 判断是哪一个fragment
	public void turnFragment() {
		Intent intent = getIntent();
		String what = intent.getStringExtra("what");
		// Precondition: the launching Intent carries "what" as a decimal string, because a missing
		// or non-numeric value makes parseInt throw. Codes with no case below leave fl_body empty
		// and the transaction uncommitted.
		what_item = Integer.parseInt(what);
		switch (what_item) {
		case 0:
			tv_title.setText("历史缴费");
			ft.replace(R.id.fl_body, new HistoryFeeFragment()).commit();
			break;
		case 1:
			tv_title.setText("我的报事报修");
			ft.replace(R.id.fl_body, new EventRecoderListFragment()).commit();
			break;
		case 2:
			tv_title.setText("我的钥匙");
			ft.replace(R.id.fl_body, new Fg_Person_2()).commit();
			break;
		case 3:
			tv_title.setText("账号管理");
			ft.replace(R.id.fl_body, new Fg_Person_3()).commit();
			break;
		case 4:
			tv_title.setText("搬家管理");
			ft.replace(R.id.fl_body, new Fg_Person_4()).commit();
			break;
		case 5:
			tv_title.setText("反馈建议");
			ft.replace(R.id.fl_body, new Fg_Person_5()).commit();
			break;
		case 6:
			tv_title.setText("设置");
			ft.replace(R.id.fl_body, new Fg_Person_6()).commit();
			break;
		case 7:
			tv_title.setText("积分");
			ft.replace(R.id.fl_body, new Fg_Person_7()).commit();
			break;
		case 8:
			tv_title.setText("资料设置");
			ft.replace(R.id.fl_body, new Fg_Person_8()).commit();
			break;
		case 9:
			tv_title.setText("放行条查看");
			ft.replace(R.id.fl_body, new Fg_Person_9()).commit();
			break;
		case 10:
			tv_title.setText("设置手势密码");
			ft.replace(R.id.fl_body, new Fg_Person_10()).commit();
			break;
		case 11:
			// Only code 11 replaces fl_body's layout params, using wrap-content sizing and a right
			// margin of 10 pixels.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 10, 0);
			fl_body.setLayoutParams(lp);
			tv_title.setText("切换房产");
			ft.replace(R.id.fl_body, new Fg_Person_11()).commit();
			break;
		case 12:
			tv_title.setText("关于我们");
			ft.replace(R.id.fl_body, new Fg_Person_12()).commit();
			break;
		case 13:
			tv_title.setText("版本更新");
			ft.replace(R.id.fl_body, new Fg_Person_13()).commit();
			break;
		case 14:
			// A caller-supplied title wins; a null or empty value falls back to the default text.
			String title = intent.getStringExtra("title");
			if (StringUtil.isNull(title)) {
				title = "报事报修详情";
			}

			tv_title.setText(title);
			// Defaults to false, so the evaluate button stays hidden unless the caller sets "eva".
			boolean eva = intent.getBooleanExtra("eva", false);
			if (eva) {
				showEva();
			} else {
				hideEva();
			}
			ft.replace(R.id.fl_body, new Fg_Person_14()).commit();
			break;
		case 15:
			tv_title.setText("报事报修工单详情");
			ft.replace(R.id.fl_body, new Fg_Person_15()).commit();
			break;
		case 16:
			tv_title.setText("访客授权");
			ft.replace(R.id.fl_body, new Fg_Person_16()).commit();
			break;
		case 17:
			tv_title.setText("访客授权");
			ft.replace(R.id.fl_body, new Fg_Person_17()).commit();
			break;
		case 18:
			tv_title.setText("放行条审批");
			ft.replace(R.id.fl_body, new Fg_Person_18()).commit();
			break;
		case 19:
			tv_title.setText("历史缴费");
			ft.replace(R.id.fl_body, new Fg_Person_19()).commit();
			break;
		case 20:
			tv_title.setText("历史缴费");
			ft.replace(R.id.fl_body, new Fg_Person_20()).commit();
			break;
		/**
		 * 23评价工单 24账号审批
		 */
		case 23:
			// Code 23 always shows the evaluate button, unlike code 14, which depends on "eva".
			tv_title.setText("评价工单");
			rightView.setText("评价");
			rightView.setVisibility(View.VISIBLE);
			rightView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog();
				}
			});
			ft.replace(R.id.fl_body, new Fg_Person_23()).commit();
			break;
		case 24:
			tv_title.setText("账号审批");
			ft.replace(R.id.fl_body, new Fg_Person_24()).commit();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only leftView is registered with this listener.
		switch (v.getId()) {
		case R.id.leftView:
			finish();
			break;
		}
	}

	/**
	 * 评价
	 */
	public void dialog() {
		// Each call inflates a fresh layout and builds a new attachList, so reopening the dialog
		// starts with no pictures.
		View view = View.inflate(pContext, R.layout.evaluate_workorder, null);
		picGrid = (GridView) view.findViewById(R.id.gvEventPic);
		picGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View arg1, final int position, long arg3) {
				// The add-slot is removed before launching the picker so SelectPicActivity
				// receives only real paths; onActivityResult adds it back when there is room.
				if ("baoshi_image".equals(attachList.get(attachList.size() - 1))) {
					attachList.remove(attachList.size() - 1);
				}
				Intent intent = new Intent();

				intent.setClass(PersonalCenterItem.this, SelectPicActivity.class);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("dataList", attachList);
				bundle.putInt("SEL_CAPACITY", MAX_PHOTO_COUNT);
				intent.putExtras(bundle);
				startActivityForResult(intent, GET_PIC_EVALUATE);
			}
		});
		// Starts with just the add-slot, so the grid first shows one empty entry.
		attachList = new ArrayList<String>();
		attachList.add("baoshi_image");
		adapter = new SelectedPicAdapter(PersonalCenterItem.this, attachList, PersonalCenterItem.this, MAX_PHOTO_COUNT);// 创建适配器
		picGrid.setAdapter(adapter);
		Dialog dialog = MyDialog.showButtomDialog(pContext, view); // 对话框的形式
		evaluateDialog = dialog;
		ImageView pjgd_x = (ImageView) view.findViewById(R.id.pjgd_x);
		TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);

		final EditText evaluate_des = (EditText) view.findViewById(R.id.et_evaluate_des);
		final RecoderView2 recoderView = (RecoderView2) view.findViewById(R.id.recoderLinearLayout);
		recoderView.init();
		RatingBar evaluate_star = (RatingBar) view.findViewById(R.id.rb_evaluate_star);
		// Seeds rating with the bar's current value; later changes arrive through
		// RatingBarChangeListenerImpl.
		rating = initStar(evaluate_star);
		final Dialog d = dialog;
		pjgd_x.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.dismiss();
			}
		});
		tv_commit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EvaluateComments comments = new EvaluateComments();
				String des = evaluate_des.getText().toString().trim();
				// Copying keeps the add-slot in the displayed list while removing it from the
				// submitted pictures.
				ArrayList<String> images = new ArrayList<String>(attachList);
				images.remove("baoshi_image");
				// Zero means no stars were chosen, so a reminder dialog replaces the submission.
				if (rating != 0) {
					comments.setRankStar(rating);
					comments.setCotent(des);
					comments.setEvaluatePics(images);
					comments.setRecoderPath(recoderView.getRecoderPaths());
					MyProgress.show(PersonalCenterItem.this);
					// 异步线程提交评论
					new CsqRunnable(1, comments).start();
				} else {
					MyDialog.show(pContext, "提醒", "请进行评分");
				}

			}
		});

	}

	/**
	 * 评分 本地方法
	 */
	private float initStar(RatingBar mRatingBar) {
		// Registers the listener and returns the bar's rating at this moment.
		mRatingBar.setOnRatingBarChangeListener(new RatingBarChangeListenerImpl());
		int numStars = mRatingBar.getMax();
		float currentRating = mRatingBar.getRating();
		return currentRating;
	} // RatingBar事件监听

	private class RatingBarChangeListenerImpl implements OnRatingBarChangeListener {
		public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
			PersonalCenterItem.this.rating = rating;

		}
	} // end inner class RatingBarChangeListenerImpl

	/**
	 * Runs doInBackground off the main thread and packs its result, or its failure, into a Message
	 * for OperationHandler.
	 */
	protected class CsqRunnable implements Runnable {
		private int operate;
		private Object[] objs;

		public CsqRunnable() {
		}

		public CsqRunnable(int operate) {
			this.operate = operate;
		}

		public CsqRunnable(int operate, Object... objs) {
			this.operate = operate;
			this.objs = objs;
		}

		@Override
		public void run() {
			// Success sets arg1 to 0 and obj to the returned value; failure sets arg1 to 1, obj to
			// the exception message and arg2 to the error code.
			Message msg = Message.obtain();
			try {
				msg.what = operate;
				msg.obj = doInBackground(operate, objs);
				msg.arg1 = 0;
			} catch (Exception e) {
				msg.obj = e.getMessage();
				if (e instanceof CsqException) {
					msg.arg2 = ((CsqException) e).getCode();
				} else {
					msg.arg2 = Integer.MIN_VALUE;
				}
				msg.arg1 = 1;
				L.printStackTrace(e);
			}
			// OperationHandler was created on the main thread, so handleMessage runs there even
			// though this line runs on a worker.
			OperationHandler.sendMessage(msg);
		}

		public void start() {
			// Hands the task to the shared executor and returns at once.
			CsqThreadFactory.getExecutorService().execute(this);
		}
	}

	/**
	 * Runs on the worker thread. It sends the EvaluateComments in objs[0] for the Event in the
	 * "event" extra, using the current user ID and community code. operate is ignored, and null is
	 * returned, so a success message carries no object.
	 */
	protected Object doInBackground(int operate, Object... objs) throws CsqException {
		EventCom ec = (EventCom) CsqManger.getInstance().get(Type.EVENTCOM);
		Event event = (Event) getIntent().getSerializableExtra("event");
		ec.evaluateEvent(uBiz.getCurrentUserID(), uBiz.getCurrentCommunityCode(), event.getNo(),
				(EvaluateComments) objs[0]);
		return null;
	}

	/**
	 * On success it requests the "OrderEval" point rule when a community ID is set, reopens this
	 * activity for the same event, broadcasts the success action, closes the dialog and finishes.
	 * It returns false every time.
	 */
	protected boolean handleResult(boolean result, int operate, Object data) {
		if (result) {
			PointRuleCom ruleCom = new PointRuleComImpl();
			if (!StringUtil.isNull(userBiz.getCurrentCommunityId())) {
				ruleCom.getPointRule("OrderEval", userBiz.getCurrentCommunityId());
			}
			// The new Intent carries no "eva" extra, so case 14 there calls hideEva and the
			// evaluate button is not offered again.
			Intent intent = new Intent(pContext, PersonalCenterItem.class);
			intent.putExtra("what", "14");
			Event temp = (Event) getIntent().getSerializableExtra("event");
			intent.putExtra("event", temp);
			startActivity(intent);
			LocalBroadcastManager.getInstance(pContext).sendBroadcast(
					new Intent("com.lg.actionACTION_EVALUATE_ORDER_SUCCESS"));
			if (evaluateDialog != null && evaluateDialog.isShowing()) {
				evaluateDialog.dismiss();
			}
			finish();
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainApplication.getInstance().removeActivity(this);
		if (OperationHandler != null) {
			// Clears any pending result message so nothing is delivered to this handler after
			// destruction.
			OperationHandler.removeCallbacksAndMessages(null);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		if (requestCode == GET_PIC_EVALUATE) {
			// 返回之后处理返回的图片地址集合
			if (resultCode == RESULT_OK) {
				// The "type" extra defaults to 102 when absent; only 101 takes the branch that
				// replaces attachList with the returned list.
				if (data.getIntExtra("type", 102) == 101) {
					// 返回相册,相册有改変
					attachList = (ArrayList<String>) data.getExtras().getSerializable("dataList");// 更新集合
					// The add-slot returns only while there is room; with three returned pictures
					// the grid shows no add entry.
					if (attachList.size() < MAX_PHOTO_COUNT) {
						attachList.add("baoshi_image");
					}

					// A new adapter is built because attachList may now be a different list
					// object.
					adapter = new SelectedPicAdapter(PersonalCenterItem.this, attachList, PersonalCenterItem.this,
							MAX_PHOTO_COUNT);// 创建适配器
					picGrid.setAdapter(adapter);

					// This Handler is created on the main thread, so the second refresh runs there
					// 1500 ms later.
					new Handler().postDelayed(new Runnable() { // 启动延迟

								@Override
								public void run() { // 1.5秒之后执行
									adapter.notifyDataSetChanged(); // 画面更新
								}

							}, 1500);
				} else {
					// Below the limit the new photo is appended, followed by the slot while there
					// is still room. For example, with 2 photos the list becomes p1, p2, new. At
					// the limit the new photo overwrites the last entry.
					if (attachList.size() < MAX_PHOTO_COUNT) {
						attachList.add(SelectPicActivity.mPhotoPath); // 返回拍照的路径
						if (attachList.size() < MAX_PHOTO_COUNT) {
							attachList.add("baoshi_image");
						}
					} else {
						attachList.set(attachList.size() - 1, SelectPicActivity.mPhotoPath);
					}
					adapter = new SelectedPicAdapter(PersonalCenterItem.this, attachList, PersonalCenterItem.this,
							MAX_PHOTO_COUNT);// 创建适配器
					picGrid.setAdapter(adapter);

					new Handler().postDelayed(new Runnable() { // 启动延迟

								@Override
								public void run() { // 1.5秒之后执行
									adapter.notifyDataSetChanged(); // 画面更新
								}

							}, 1500);
				}
			} else {
				// A cancelled pick leaves the list without the add-slot removed before launch, so
				// it is restored here when there is room.
				if (attachList.size() < MAX_PHOTO_COUNT) {
					attachList.add("baoshi_image");
				}
			}
		}

		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDelete(int num) {
		try {
			attachList.remove(num);
		} catch (Exception e) {

		}
	}

	public void showEva() {

		rightView.setText("评价");
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog();
			}
		});
	}

	public void hideEva() {

		rightView.setVisibility(View.GONE);

	}

	/**
	 * Puts the right button in edit mode. A click broadcasts the edit action, sets isEdit and
	 * turns the button into a save button.
	 */
	public void showEdit() {

		rightView.setText("编辑");
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("com.lg.actionACTION_EDIT_USER_INFO");
				LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
				isEdit = true;
				showSave();
			}
		});

	}

	/**
	 * A click broadcasts the save action and clears isEdit; the button keeps its save label.
	 */
	public void showSave() {

		rightView.setText("保存");
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent("com.lg.actionACTION_SAVE_USER_INFO");
				LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
				isEdit = false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// While isEdit is set, Back opens a confirm dialog instead of leaving. Its first button
		// saves by broadcast and clears isEdit, and its second finishes without saving. Returning
		// true consumes the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && isEdit) {
			MyDialog.show(pContext, "提示", "是否保存您修改的信息", "保存", "直接返回", new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent("com.lg.actionACTION_SAVE_USER_INFO");
					LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
					isEdit = false;
				}
			}, new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
