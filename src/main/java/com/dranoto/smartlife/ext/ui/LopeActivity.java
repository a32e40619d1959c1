/*
 * Hosts the lock screen and turns each launching intent into messages on the shared dispatcher.
 * onCreate first sizes the window to fill the screen below the status bar and registers this
 * activity in LopeManager's page context. It then takes the dispatcher from ExtManager and only
 * after that calls handleIntent, because handleIntent sends through that dispatcher. onNewIntent
 * runs the same routing for later intents, and onDestroy posts one final message before teardown.
 */
package com.dranoto.smartlife.ext.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import logging.Logger;

import util.DimenUtils;

import com.dranoto.smartlife.ext.handler.ExtManager;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.control.LopeManager;

import java.util.Set;

import net.neevek.android.lib.paginize.PageActivity;

/**
 * 开锁功能的主界面
 */
public class LopeActivity extends PageActivity {

    /**
     * Shared with ExtManager and assigned in onCreate; it is null until then, so handleIntent must
     * not run earlier.
     */
    private MsgDispatcher mMsgDispatcher;

    /**
     * Values of the integer ACTION extra; ACTION_OPEN_LOCK_BY_SHORTCUT is also chosen for a
     * launcher intent that carries no extra.
     */
    public static final int ACTION_SHOW_OPEN_LOCK = 1;
    public static final int ACTION_OPEN_LOCK_BY_SHORTCUT = 3;
    public static final int ACTION_SHOW_WEB_VIEW = 2;
    public static final int ACTION_CLOSE = 100;

    public static final String ACTION = "action";
    public static final String DATA = "data";


    /**
     * Maps the intent to one dispatcher message or finishes the activity; for example, a launcher
     * tap with no extra reads -1 and becomes 3.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }

        String action = intent.getAction();
        Set<String> cats = intent.getCategories();
        int actionTypeInt = intent.getIntExtra(ACTION, -1);
        Bundle data = intent.getBundleExtra(DATA);

        // 启动该Activity必须包含extra-action
        if (actionTypeInt == -1) {
            // 区分用户点确认开门快捷方式
            if (Intent.ACTION_MAIN.equals(action)
                    && cats != null && cats.contains(Intent.CATEGORY_LAUNCHER)) {
                actionTypeInt = ACTION_OPEN_LOCK_BY_SHORTCUT;
            } else {
                finish();
                return;
            }
        }

        int actionType = actionTypeInt;
        switch (actionType) {
            case ACTION_SHOW_OPEN_LOCK:
                // Open-lock request without a source position
                mMsgDispatcher.sendEmptyDelayed(1056, 0);
                break;
            case ACTION_OPEN_LOCK_BY_SHORTCUT:
                // Removes dimming and the open animation so the shortcut launch shows no
                // transition.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                overridePendingTransition(0, 0);
                // Null when the sender gave no source rectangle, and then the request without
                // bounds is sent.
                Rect rect = intent.getSourceBounds();
                if (rect == null) {
                    mMsgDispatcher.sendEmptyDelayed(1056, 0);
                } else {
                    // Pass the shortcut's bounds along with the open-lock request
                    Bundle b = new Bundle();
                    // Keys 1 to 4 carry left, top, right and bottom in that order.
                    b.putInt("key_1", rect.left);
                    b.putInt("key_2", rect.top);
                    b.putInt("key_3", rect.right);
                    b.putInt("key_4", rect.bottom);
                    Message msg = Message.obtain();
                    msg.what = 1057;
                    msg.setData(b);
                    mMsgDispatcher.sendDelayed(msg, 0);
                }
                break;
            case ACTION_SHOW_WEB_VIEW: {
                // This action expects the DATA bundle to hold a "url" string.
                String url = data.getString("url");
                mMsgDispatcher.sendMessage(10001, 0, 0, url);
                break;
            }
            case ACTION_CLOSE: {
                // 默默关闭页面
                finish();
                break;
            }
            // Any other action number closes the activity.
            default:
                finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.forTag(TAG).log("onCreate");
        super.onCreate(savedInstanceState);

        // Example: a 1920 px screen with a 72 px status bar gives y = 72 and height = 1848.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int statusHeight = DimenUtils.getStatusBarHeight(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.y = statusHeight;
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels - statusHeight;
        getWindow().setAttributes(lp);


        // init runs before the getInstance calls so that they see a set-up manager.
        ExtManager.init(this);

        ExtManager.getInstance();
        LopeManager manager = LopeManager.getInstance();
        manager.pageContext.activity = this;

        mMsgDispatcher = ExtManager.getInstance().messenger;

        // Drops any pending 1101 before the new intent is handled.
        mMsgDispatcher.cancel(1101);
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        Logger.forTag(TAG).log("onDestroy");
        // Posted before super.onDestroy so the message goes out while the activity still exists.
        mMsgDispatcher.sendEmptyDelayed(2024, 0);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.forTag(TAG).log("onNewIntent. " + intent);
        super.onNewIntent(intent);
        // Lets a repeat launch of a running instance go through the same routing as onCreate.
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        Logger.forTag(TAG).log("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.forTag(TAG).log("onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.forTag(TAG).log("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static final String TAG = "LopeActivity";

}
