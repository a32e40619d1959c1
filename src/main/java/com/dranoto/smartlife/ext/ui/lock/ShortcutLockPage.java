/*
 * Shows a small lock indicator over a shortcut's on-screen bounds and reports how an unlock
 * attempt there ended. onShown reads the bounds from the arguments, picks side 1 or 2 by which
 * half of the screen the centre falls in, and positions the layout. Message 2006 then spins the
 * rotate image. A result message sets the text, stops the spin and slides the text out: 2008, 2015
 * or 2016, or 2019 when no result has been shown yet. When the slide ends, 1101 is posted after
 * 1000 ms; the listeners reach private views and the dispatcher through the static getters.
 */
package com.dranoto.smartlife.ext.ui.lock;

import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranoto.smartlife.ext.ui.page.BasePage;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.core.util.ResourceLookup;

import animation.Transition;
import animation.TargetAnimator;
import animation.TransitionSet;

import util.DimenUtils;

import inject.PageLayout;
import inject.ViewInject;

import interpolator.Interpolators;

@PageLayout(value = "lope_view_open_lock_by_shortcut")
public final class ShortcutLockPage extends BasePage {

  @ViewInject(value = "lope_shortcut") private RelativeLayout shortcutLayout;
  @ViewInject(value = "lope_shortcut_icon_iv") private ImageView shortcutIcon;
  @ViewInject(value = "lope_shortcut_back_iv") private ImageView shortcutBack;
  @ViewInject(value = "lope_shortcut_rotate_iv") private ImageView shortcutRotate;
  @ViewInject(value = "lope_shortcut_text_tv") private TextView shortcutText;

  /**
   * Filled in onShown() from key_1..key_4 as left, top, right, bottom.
   */
  private Rect bounds = new Rect();
  /**
   * 1 when the shortcut's centre lies in the left half of the screen, 2 otherwise; it decides
   * which way the text slides out.
   */
  private int side = 1;
  /**
   * True once any result text has been shown, failures included; a later 2019 then changes
   * nothing.
   */
  private boolean opened = false;

  private TransitionSet rotateAnimation;  // 扫描动画
  private TransitionSet slideAnimation; // 上滑动画

  public ShortcutLockPage(PageContext c) {
    super(c);
  }

  private void stopRotateAnimation() {
    if (rotateAnimation != null) rotateAnimation.stopWithDefault();
  }

  private void playSlideAnimation() {
    // Built once, with one child for side 1 and a second child for side 2 that moves
    // shortcutLayout's margin; the targets below are recomputed on every call.
    if (slideAnimation == null) {
      shortcutBack.getWidth();
      if (side == 1) {
        // 文字从 left -> right
        slideAnimation = TransitionSet.create();
        TargetAnimator animator = new TargetAnimator(100);
        animator.applyInterpolator(Interpolators.DEFAULT);
        animator.setTargets(shortcutBack);
        slideAnimation.setChildren(animator);
      } else {
        // 文字从 right -> left
        slideAnimation = TransitionSet.create();
        TargetAnimator animator = new TargetAnimator(100);
        animator.applyInterpolator(Interpolators.DEFAULT);
        animator.setTargets(shortcutBack);
        TargetAnimator marginAnimator = new TargetAnimator(102);
        marginAnimator.applyInterpolator(Interpolators.DEFAULT);
        marginAnimator.setTargets(shortcutLayout);
        slideAnimation.setChildren(animator, marginAnimator);
      }
      // The text stays hidden while the back view grows and reappears once the slide has ended.
      slideAnimation.listener = new Transition.Listener() {
        @Override public void onTransitionStart(Transition transition) {
          super.onTransitionStart(transition);
          getShortcutText(ShortcutLockPage.this).setVisibility(View.GONE);
        }
        @Override public void onEndPosted(Transition transition) {
          super.onEndPosted(transition);
          getShortcutText(ShortcutLockPage.this).setVisibility(View.VISIBLE);
          getDispatcher(ShortcutLockPage.this).sendEmptyDelayed(1101, 1000);
        }
      };
    }
    // Targets follow the current text: with backWidth 80 and textWidth 120, the back view grows
    // from 80 to 80 + 120 + 50 = 250.
    int textWidth = (int) shortcutText.getPaint().measureText(shortcutText.getText().toString());
    int backWidth = shortcutBack.getMeasuredWidth();
    TargetAnimator animator = (TargetAnimator) slideAnimation.children[0];
    animator.setTargetStrict(backWidth);
    animator.setTargetLenient(backWidth + textWidth + 50);
    // For side 2 the layout's left margin shrinks by the same textWidth plus 50, for example from
    // 510 to 340, moving the layout left by the amount the back view grows.
    if (side == 2) {
      RelativeLayout.LayoutParams params =
                      (RelativeLayout.LayoutParams) shortcutLayout.getLayoutParams();
      animator = (TargetAnimator) slideAnimation.children[1];
      animator.setTargetStrict(params.leftMargin);
      animator.setTargetLenient(params.leftMargin - textWidth - 50);
    }
    // Reset to forward on each call, with 200 ms per run.
    slideAnimation.setReversed(false);
    slideAnimation.setDuration(200, true);
    slideAnimation.play();
  }

  /**
   * Called from BasePage's constructor before this class's field initializers run, so it must only
   * touch BasePage state, as addMessage does.
   */
  @Override public final void registerMessages() {
    addMessage(2006);
    addMessage(2008);
    addMessage(2015);
    addMessage(2016);
    addMessage(2019);
  }

  @Override public final boolean handleMessage(Message msg) {
    if (super.handleMessage(msg)) return true;
    switch (msg.what) {
      case 2008: // 扫描设备失败
        // Marks a result as shown even on failure; arg1 2 and 3 pick specific texts, and any other
        // value picks the generic scan-failure text.
        opened = true;
        switch (msg.arg1) {
          case 2:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_lock_ble_close")));
            break;
          case 3:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_lock_not_find")));
            break;
          default:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_scan_fail")));
        }
        stopRotateAnimation();
        playSlideAnimation();
        break;

      case 2006:
        opened = false;
        // Built once: the rotate image turns from 0 to 360 and restarts each 1000 ms cycle until
        // stopped, shown at the start and hidden again in onEndPosted.
        if (rotateAnimation == null) {
          rotateAnimation = TransitionSet.create();
          TargetAnimator animator = new TargetAnimator(11);
          animator.setTargetStrict(0);
          animator.setTargetLenient(360);
          animator.applyInterpolator(Interpolators.DEFAULT);
          animator.setTargets(shortcutRotate);
          rotateAnimation.setChildren(animator);
          rotateAnimation.listener = new Transition.Listener() {
            @Override public void onTransitionStart(Transition transition) {
              super.onTransitionStart(transition);
              getShortcutRotate(ShortcutLockPage.this).setVisibility(View.VISIBLE);
            }
            @Override public void onEndPosted(Transition transition) {
              super.onEndPosted(transition);
              getShortcutRotate(ShortcutLockPage.this).setVisibility(View.GONE);
            }
          };
          rotateAnimation.setRestartMode();
          rotateAnimation.setInfiniteRepeat();
        }
        rotateAnimation.setReversed(false);
        rotateAnimation.setDuration(1000, true);
        rotateAnimation.play();
        break;

      case 2015: // 解锁成功
        opened = true;
        shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_opened")));
        stopRotateAnimation();
        playSlideAnimation();
        break;

      case 2016: // 解锁失败
        opened = true;
        // arg1 values 2 to 5 select a specific failure text; any other value, including 0 and 1,
        // falls back to the generic one.
        switch (msg.arg1) {
          case 2:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_open_fail_invalid_psd"))); break;
          case 3:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_open_fail_no_auth"))); break;
          case 4:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_open_fail_pull_lock_fail"))); break;
          case 5:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_open_fail_timeout"))); break;
          default:
            shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_open_fail"))); break;
        }
        stopRotateAnimation();
        playSlideAnimation();
        break;

      case 2019:
        // Acts only if no result has been shown since the last 2006, and then shows the generic
        // failure text.
        if (!opened) {
          shortcutText.setText(getString(ResourceLookup.getStringId("lope_state_open_fail")));
          stopRotateAnimation();
          playSlideAnimation();
        }
        break;

      default:
        return false;
    }
    return true;
  }

  @Override public final void onShown() {
    super.onShown();
    // Bundle.getInt returns 0 for a missing key, so an absent key yields a 0 edge.
    BaseBundle bundle = getArguments();
    bounds.set(bundle.getInt("key_1"), bundle.getInt("key_2"),
               bundle.getInt("key_3"), bundle.getInt("key_4"));
    int width = pageActivity.getResources().getDisplayMetrics().widthPixels;
    // Example: on a 1080 px wide screen a centre of 600 gives side 2, while 540 is not greater
    // than 540 and gives side 1.
    side = bounds.centerX() > width / 2 ? 2 : 1;
    // Measured without constraints to get the icon's own size, which the back view then copies.
    shortcutIcon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                         View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int diameter = shortcutIcon.getMeasuredWidth();
    int height = shortcutIcon.getMeasuredHeight();
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(diameter, height);
    shortcutBack.setLayoutParams(params);
    params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, height);
    int margin = 40;
    // Centres the icon on the bounds: for bounds 500, 800, 600, 900, an 80 by 80 icon and a 60 px
    // status bar, leftMargin is 510 and topMargin is 850 - 40 - 60 - 40 = 710.
    params.leftMargin = bounds.centerX() - diameter / 2;
    params.topMargin = bounds.centerY() - height / 2
                       - DimenUtils.getStatusBarHeight(pageActivity) - margin;
    shortcutLayout.setLayoutParams(params);
  }

  @Override public final void onShow() {
    super.onShow();
    Bundle data = new Bundle();
    // super.onShow() has already registered this page, so it is listening before 1054 is posted.
    data.putBoolean("key_2", true);
    Message msg = Message.obtain();
    msg.what = 1054;
    msg.setData(data);
    dispatcher.sendDelayed(msg, 0);
  }

  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override public final void onHide() {
    super.onHide();
  }

  /**
   * Static accessors used by the animation listeners.
   */
  public static ImageView getShortcutRotate(ShortcutLockPage lockPage) {
    return lockPage.shortcutRotate;
  }

  public static TextView getShortcutText(ShortcutLockPage lockPage) {
    return lockPage.shortcutText;
  }

  public static MsgDispatcher getDispatcher(ShortcutLockPage lockPage) {
    return lockPage.dispatcher;
  }
}
