/*
 * Lists house move requests in one of two modes chosen by the "index" argument: the user's own
 * applications ("apply") or requests awaiting approval ("recovery"). The base list fragment pulls
 * data through getDataList and getDataListFromCache, which read type, and draws rows through
 * getListAdapter, which reads index. Approval rows carry two button listeners. One opens the
 * detail screen, the other runs OPERATE_UNDO to send a refusal and reload. Two local broadcasts,
 * one tied to the fragment's life and one to its view's life, also trigger reloads.
 */
package com.meltavex.view.v4.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.BaseAdapter;

import com.meltavex.adapter.MoveHouseAdapter;
import com.meltavex.biz.MoveApplyBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.MoveApply;
import com.meltavex.view.base.BaseListFragment;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyProgress;

import java.util.List;

/**
 * 申请
 */
public class MoveApplyFragment extends BaseListFragment<MoveApply> {
	/**
	 * Operation code passed to CsqRunnable for a refusal; doInBackground and handleResult branch
	 * on it.
	 */
	int OPERATE_UNDO = 1;
	int OPERATE_APPLY = 2;
	MoveApplyBiz biz;
	String type;// 申请：apply，审批：recovery
	int index;// 0申请。1部审批

	MoveApplyBiz mBiz = (MoveApplyBiz) CsqManger.getInstance().get(
			CsqManger.Type.MOVEAPPLYBIZ);
	private LocalBroadcastManager mBroadcastManager;
	private String id;

	@Override
	protected void setEventOption() {
		// Pull to refresh is enabled and rows cannot be deleted.
		setEventOption(PullType.REFRESH, DeleteType.NONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		biz = (MoveApplyBiz) CsqManger.getInstance().get(
				CsqManger.Type.MOVEAPPLYBIZ);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lg.actioninit.APPROVAL_REFRESH");
		mBroadcastManager = LocalBroadcastManager.getInstance(context);
		// Registered for the fragment's whole life and removed in onDestroy, separately from the
		// view-scoped receiver below.
		mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
	}

	/**
	 * 更新审批页
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.lg.actioninit.APPROVAL_REFRESH")) {
				new CsqRunnable(274, 1).start();
			}
		}
	};

	/**
	 * 下面按钮
	 */
	private View.OnClickListener applyListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The adapter tags each button with its MoveApply, and a view without a tag is
			// ignored.
			MoveApply mApply = (MoveApply) v.getTag();
			if (null != mApply) {
				Intent intent = new Intent(context, PersonalCenterItem.class);
				intent.putExtra("what", "18");
				intent.putExtra("id", mApply.getId());
				intent.putExtra("status", mApply.getStatus());
				startActivity(intent);
			}
		}
	};

	/**
	 * 下面文字
	 */
	private View.OnClickListener refuselistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			MoveApply mApply = (MoveApply) v.getTag();
			if (null != mApply) {
				// The row's MoveApply reaches doInBackground as objs[0].
				new CsqRunnable(OPERATE_UNDO, mApply).start();
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initData comes before the superclass call, so index and type are already set when the
		// base class's onActivityCreated code runs.
		initData();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected int getPage() {

		return 0;
	}

	@Override
	protected void onListItemClick(MoveApply t) {

		id = t.getId();
		// Approval rows open screen "18" with id and status, while application rows open screen
		// "9" with id only. A progress dialog is shown before each launch.
		if (index == 1) {
			MyProgress.show("加载中", context);
			Intent intent = new Intent(context, PersonalCenterItem.class);
			intent.putExtra("what", "18");
			intent.putExtra("id", id);
			intent.putExtra("status", t.getStatus());
			startActivity(intent);
		} else {
			MyProgress.show("加载中", context);
			Intent intent = new Intent(context, PersonalCenterItem.class);
			intent.putExtra("what", "9");
			intent.putExtra("id", id);
			startActivity(intent);
		}
	}

	@Override
	protected List<MoveApply> getDataListFromCache(String userid, String cid) {
		return biz.getMoveApplyListFromCache(userid, type);
	}

	@Override
	protected List<MoveApply> getDataList(String userid, String cid, int page,
			int pageSize) throws CsqException {
		// cid, page and pageSize are not used, so the whole list for the current type is fetched
		// at once.
		return biz.getMoveApplyList(userid, type);
	}

	@Override
	protected BaseAdapter getListAdapter(List<MoveApply> data) {
		BaseAdapter bsAdapter = null;
		// After initData, index is 0 or 1, so one branch always builds the adapter. Only approval
		// rows get the button listeners.
		if (index == 0) {
			bsAdapter = new MoveHouseAdapter(data, context, 0);
		} else if (index == 1) {
			bsAdapter = new MoveHouseAdapter(data, context, 1, applyListener,
					refuselistener);
		}
		return bsAdapter;
	}

	@Override
	protected Object doInBackground(int operate, Object... objs)
			throws CsqException {
		if (operate == OPERATE_UNDO) {
			MoveApply mApply = (MoveApply) objs[0];
			// Sends a refuse decision for this house move by its id, then lets the superclass
			// handle the same operate code.
			mBiz.sendData2Server(mApply.getId(), "house", "refuse", null);
		}
		return super.doInBackground(operate, objs);
	}

	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		if (operate == OPERATE_UNDO && result) {
			// After a successful refusal, the list reloads through the same (274, 1) runnable the
			// broadcast receivers start.
			new CsqRunnable(274, 1).start();
		}
		return super.handleResult(result, operate, obj);
	}

	private void initData() {
		index = getArguments().getInt("index", 0);
		// Out-of-range values fall back to 0, so type is "apply" unless index is exactly 1.
		if (index > 1 || index < 0) {
			index = 0;
		}
		if (index == 0) {
			type = "apply";
		} else {
			type = "recovery";
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// LocalBroadcastManager returns one shared instance per application, so this reassignment
		// keeps the object stored in onCreate.
		mBroadcastManager = LocalBroadcastManager.getInstance(context);
		mBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(
				"com.lg.actionACTION_PASS_MOVE_APPLY"));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mBroadcastManager.unregisterReceiver(broadcastReceiver);
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast on this action reloads the list; the intent is not checked.
			new CsqRunnable(274, 1).start();
		}
	};
}
