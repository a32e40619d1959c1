/*
 * Lists account access requests in one of three modes picked by the "tag" argument: 0 shows
 * applications, 1 shows requests with refuse and approve buttons, 2 shows grants that can be taken
 * back. The tag chooses both the adapter built in getListAdapter and the type string sent to
 * AccountBiz in getDataList. Refuse and undo clicks run on a background thread through
 * doInBackground, and handleResult then refreshes the list. A local broadcast received while the
 * view exists also starts a background operation.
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

import com.meltavex.adapter.AccountAdapter;
import com.meltavex.biz.AccountBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.AccountAccessApply;
import com.meltavex.view.base.BaseListFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyProgress;

import java.util.List;

public class AccountListFragment extends BaseListFragment<AccountAccessApply> {

    /**
     * Taken from CsqManger in onCreate, so it is set before getDataList can run.
     */
    AccountBiz accountBiz;
    /**
     * Mode selector from the arguments. It stays 0 (applications) when reading the arguments
     * fails.
     */
    private int tag;
    private LocalBroadcastManager mBroadcastManager;

    @Override
    protected void setEventOption() {
        setEventOption(PullType.REFRESH, DeleteType.NONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountBiz = (AccountBiz) CsqManger.getInstance().get(
                CsqManger.Type.ACCOUNTBIZ);
        try {
            // With no arguments bundle, getArguments() is null and the NullPointerException is
            // caught, leaving tag at 0.
            tag = this.getArguments().getInt("tag");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onListItemClick(AccountAccessApply item) {

    }

    @Override
    protected BaseAdapter getListAdapter(List<AccountAccessApply> data) {
        // Each mode gets different click handlers: 0 has none, 1 has refuse and approve, 2 has
        // undo. Any other tag value returns null.
        return tag == 0 ? new AccountAdapter(context, tag, data)
                : (tag == 1 ? new AccountAdapter(context, tag, data, refuselistener, approval)
                        : (tag == 2 ? new AccountAdapter(context, tag, data, undoListener) : null));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the receiver only lives as long as
        // the view.
        mBroadcastManager = LocalBroadcastManager.getInstance(context);
        mBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(
                "com.lg.actionACTION_PASS_ACCOUNT"));
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes operation code 274 with argument 1 straight through to the base class, since
            // doInBackground here only acts on 4 and 5.
            new CsqRunnable(274, 1).start();
        }
    };

    @Override
    protected List<AccountAccessApply> getDataList(String userId, String cid,
                                                   int page, int pageSize) throws CsqException {
        // Ignores the userId and paging parameters and asks for the whole list for the current
        // user. The type comes from the tag.
        List<AccountAccessApply> data = accountBiz.getAccountAccessApplyList(
                usBiz.getCurrentUserID(),
                getTypeByTag(tag));
        return data;
    }

    /**
     * Maps tag 0, 1 and 2 to "apply", "recovery" and "take_back". Any other value falls back to
     * "apply", so tag 5 sends "apply".
     */
    private String getTypeByTag(int tag) {
        String type = "";
        switch (tag) {
            case 0:
                type = "apply";
                break;
            case 1:
                type = "recovery";
                break;
            case 2:
                type = "take_back";
                break;
            default:
                type = "apply";
                break;
        }
        return type;
    }

    @Override
    protected int getPage() {
        return 0;
    }

    @Override
    protected List<AccountAccessApply> getDataListFromCache(String userId,
                                                            String cid) {
        // No cached copy is kept, so this always returns null.
        return null;
    }

    /**
     * The request the last refuse or undo click acted on, read from the clicked view's tag.
     */
    protected AccountAccessApply apply;
    /**
     * Guards against starting a second undo while one is running. handleResult sets it back to
     * true.
     */
    private boolean isFirst = true;
    /**
     * The same guard for refuse, kept apart so a refuse and an undo can run together.
     */
    private boolean isRFirst = true;

    /**
     * Operation codes shared by the click listeners, doInBackground and handleResult. They must
     * stay distinct from 274.
     */
    final static int REFUSE_OPERATE = 4;
    final static int UNDO_OPERATE = 5;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    private View.OnClickListener undoListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The adapter is expected to store the row's AccountAccessApply as the view tag. A
            // null tag does nothing.
            apply = (AccountAccessApply) v.getTag();
            if (apply != null && isFirst) {
                MyProgress.show(context);
                isFirst = false;
                new CsqRunnable(UNDO_OPERATE, apply).start();
            }
        }
    };

    private View.OnClickListener refuselistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            apply = (AccountAccessApply) v.getTag();
            if (apply != null && isRFirst) {
                isRFirst = false;
                MyProgress.show(context);
                new CsqRunnable(REFUSE_OPERATE, apply).start();
            }
        }
    };

    private View.OnClickListener approval = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccountAccessApply access = (AccountAccessApply) v.getTag();
            // Approval does not call the server here. It opens PersonalCenterItem with page "24"
            // and hands over the clicked request.
            Intent intent = new Intent(context, PersonalCenterItem.class);
            intent.putExtra("what", "24");
            intent.putExtra("data", access);
            context.startActivity(intent);
        }
    };

    @Override
    protected Object doInBackground(int operate, Object... objs)
            throws CsqException {
        if (operate == REFUSE_OPERATE || operate == UNDO_OPERATE) {
            AccountAccessApply apply = (AccountAccessApply) objs[0];
            // Sends the same call for both actions and only the verb differs: code 4 sends
            // "refuse", code 5 sends "undo". The request's id and identity go with it.
            accountBiz.getAccountOrHouseManager(apply.getId(), "account", operate == REFUSE_OPERATE ? "refuse"
                    : "undo", apply.getIdentity(), "2");
        }
        return super.doInBackground(operate, objs);
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        if (operate == REFUSE_OPERATE || operate == UNDO_OPERATE) {
            // Closes the progress shown by the click and re-arms only the guard for the action
            // that finished. The list reloads only when the call succeeded.
            MyProgress.dismiss();
            if (operate == REFUSE_OPERATE) {
                isRFirst = true;
            } else {
                isFirst = true;
            }
            if (result) {
                onRefresh();
            }
        }
        return super.handleResult(result, operate, obj);
    }

}
