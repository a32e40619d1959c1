/*
 * Drives the lock-opening screen from dispatcher messages. A scan message spins the lock icon, and
 * an unlock or 2008/2019 message turns the icon over to a new image. A 2008/2019 message may then
 * pick one currently valid ad and slide it into view. handleMessage is the single entry point: it
 * changes the status text, the icon and the opened flag, and starts the three TransitionSets, each
 * built on first use. The open animation's listener reads iconRes through the static getters, so
 * iconRes must be set before playOpenAnimation runs. Follow-up steps go through the dispatcher:
 * 1058 comes back here to start the slide, and 1101 is posted after 1000 ms when no ad is shown.
 */
package com.dranoto.smartlife.ext.ui.lock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.db.AdRepository;
import com.dranoto.smartlife.ext.ui.ad.OnlyPicAdView;
import com.dranoto.smartlife.ext.ui.page.BasePage;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.sdk.control.base.PageContext;
import com.dranoto.smartlife.sdk.core.util.Clock;
import com.dranoto.smartlife.sdk.core.util.ResourceLookup;

import animation.Transition;
import animation.TargetAnimator;
import animation.TransitionSet;

import util.ShapeFactory;

import inject.PageLayout;
import inject.ViewInject;

import interpolator.Interpolators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

@PageLayout(value = "lope_page_open_lock")
public final class LockOpenPage extends BasePage implements View.OnClickListener {

  /**
   * Image swapped in when the open animation's forward run ends; set by 2015 or by 2008/2019 just
   * before playOpenAnimation and read by its listener.
   */
  private int iconRes;
  /**
   * True once 2015 arrives and reset by 2006; while true, a later 2008 or 2019 leaves the unlocked
   * text and icon in place and only runs the ad step.
   */
  private boolean opened;

  @ViewInject(value = "ll_pallet") private LinearLayout palletLayout;
  @ViewInject(value = "ll_lock_area") private LinearLayout lockAreaLayout;
  @ViewInject(value = "fl_ad_area") private FrameLayout adContainer;
  @ViewInject(value = "iv_lock_icon") private ImageView lockIcon;
  @ViewInject(value = "tv_status") private TextView statusText;

  private TransitionSet scanAnimation;  // 扫描动画
  private TransitionSet openAnimation;  // 开门动画
  private TransitionSet slideAnimation; // 上滑动画

  public LockOpenPage(PageContext c) {
    super(c);
    // Uses an injected view right after super(c), so it must already hold its view when the super
    // constructor returns; the background is an opaque colour with a 5.0f corner radius.
    lockAreaLayout.setBackground(ShapeFactory.createRoundedBackground(0xFFEAEBE6, 5.0f));
  }

  /**
   * Stops every animation this page may have started, which matters most for the scan animation
   * because it repeats without end.
   */
  @Override public final void onHide() {
    super.onHide();
    if (slideAnimation != null) slideAnimation.stopWithDefault();
    if (scanAnimation != null) scanAnimation.stopWithDefault();
    if (openAnimation != null) openAnimation.stopWithDefault();
  }

  @Override public final boolean handleMessage(Message msg) {
    // BasePage's handleMessage returns false, so every code below reaches the switch; returning
    // true means the code was consumed here.
    if (super.handleMessage(msg)) return true;
    switch (msg.what) {
      case 1055: // 发现设备
        statusText.setText(ResourceLookup.getStringId("lope_state_scan_detected"));
        break;

      case 1058: // 展示广告区域
        startSlideAnimation();
        break;

      case 2006: // 开始扫描
        // Clears the result so that a following 2008 or 2019 shows the disconnect state.
        opened = false;
        statusText.setText(ResourceLookup.getStringId("lope_state_scanning"));
        lockIcon.setImageResource(ResourceLookup.getDrawableId("lope_icon_loading"));
        playScanAnimation();
        break;

      case 2015: // 解锁成功
        opened = true;
        statusText.setText(ResourceLookup.getStringId("lope_state_opened"));
        // Only stored here; the icon changes when the open animation's forward run ends, not at
        // once.
        iconRes = ResourceLookup.getDrawableId("lope_icon_locker_open");
        stopScanAnimation();
        playOpenAnimation();
        break;

      case 2008:
      case 2019:
        if (!opened) {
          statusText.setText(ResourceLookup.getStringId("lope_state_disconnect"));
          iconRes = ResourceLookup.getDrawableId("lope_icon_ikey");
          stopScanAnimation();
          playOpenAnimation();
        }
        // The switch is reloaded on each 2008 or 2019, even after a successful unlock, so the ad
        // step runs in both outcomes.
        FeatureSwitch.load();
        boolean appear = FeatureSwitch.isEnabled("show_lock_ad");
        if (appear) {
          Collection<AdEntity> adList = AdRepository.getInstance().getAds("KL8776yUIJ");
          if (adList != null && !adList.isEmpty()) {
            // Clock.now() is divided by 1000 and compared with strict bounds: with now 5,500, time
            // is 5, so an ad with startTime 4 and endTime 6 is kept but one with startTime 5 is
            // dropped.
            long time = Clock.now() / 1000;
            List<AdEntity> list = new ArrayList<>();
            for (final AdEntity ad : adList) {
              if (ad.startTime < time && ad.endTime > time) {
                list.add(ad);
              }
            }
            if (!list.isEmpty()) {
              // nextInt(size) gives an index from 0 to size minus 1, for example 0, 1 or 2 for
              // three valid ads, each equally likely.
              final AdEntity ad = list.get(new Random().nextInt(list.size())); // 随机选择AD
              OnlyPicAdView onlyPicAdView = new OnlyPicAdView(pageActivity);
              if (!TextUtils.isEmpty(ad.title)) {
              }
              if (!TextUtils.isEmpty(ad.desc)) {
              }
              String description = ad.ctaText;
              onlyPicAdView.ctaText.setText(description);
              // The picture and the call-to-action both run the same action for the chosen ad.
              onlyPicAdView.setListener(new OnlyPicAdView.OnlyPicListener() {
                @Override public void onPicClick() {
                  handleAdAction(LockOpenPage.this, ad);
                }
                @Override public void onCtaClick() {
                  handleAdAction(LockOpenPage.this, ad);
                }
              });

              // The view is only added here; the container becomes visible when 1058 starts the
              // slide.
              adContainer.addView(onlyPicAdView.root);
            } else {
              // No ad inside its time window, like no stored ads, falls back to the no-ad path
              // below.
              appear = false;
            }
          } else {
            appear = false;
          }
        }
        // Both branches wait 1000 ms; 1058 is registered and handled by this page's slide, while a
        // pending 1101 is cancelled if onShown runs first.
        if (appear) {
          // 展示广告
          dispatcher.sendEmptyDelayed(1058, 1000);
        } else {
          dispatcher.sendEmptyDelayed(1101, 1000);
        }
        break;

      default:
        return false;
    }
    return true;
  }

  /**
   * Static so the anonymous listener can pass the page; type 1 posts 10001 with actionUrl as its
   * object, 2 opens actionUrl through ACTION_VIEW, 5 posts 1101 with no delay, and any other type
   * does nothing.
   */
  public static void handleAdAction(LockOpenPage page, AdEntity ad) {
    switch (ad.actionType) {
      case 1:
        page.dispatcher.sendMessage(10001, 0, 0, ad.actionUrl); break;
      case 2: // 打开指定网页
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(ad.actionUrl)); page.pageActivity.startActivity(i); break;
      case 5:
        page.dispatcher.sendEmptyDelayed(1101, 0); break;
    }
  }

  /**
   * Called from BasePage's constructor, before this class's constructor body runs; 1054 and 1101,
   * which this page only sends, are not in the set.
   */
  @Override public final void registerMessages() {
    addMessage(2006);
    addMessage(2008);
    addMessage(2015);
    addMessage(2019);
    addMessage(1055);
    addMessage(1058);
  }

  @Override public final void onShown() {
    super.onShown();
    // Drops a 1101 still pending from an earlier result.
    dispatcher.cancel(1101);
  }

  @Override public final void onShow() {
    // super.onShow() registers this page with the dispatcher first, so it is listening before 1054
    // is posted.
    super.onShow();
    Bundle data = new Bundle();
    data.putBoolean("key_2", true);
    Message msg = Message.obtain();
    msg.what = 1054;
    msg.setData(data);
    dispatcher.sendDelayed(msg, 0);
  }

  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override public final void onClick(View v) {
    switch (v.getId()) {
      default:
        break;
    }
  }

  /************************************** animation *******************************************/

  /** 播放扫描动画 */
  private void playScanAnimation() {
    // Built once and reused; the animator drives lockIcon from 0 to 360 and restarts from 0 on
    // each repeat until stopped.
    if (scanAnimation == null) {
      scanAnimation = TransitionSet.create();
      TargetAnimator animator = new TargetAnimator(11);
      animator.setTargetStrict(0);
      animator.setTargetLenient(360);
      animator.applyInterpolator(Interpolators.DEFAULT);
      animator.setTargets(lockIcon);
      scanAnimation.setChildren(animator);
      scanAnimation.setRestartMode();
      scanAnimation.setInfiniteRepeat();
    }
    // Duration and start are reapplied on every play, so a repeated 2006 restarts the 800 ms
    // cycle.
    scanAnimation.setDuration(800, true);
    scanAnimation.normalizeStart();
    scanAnimation.play();
  }

  /** 停止扫描动画 */
  private void stopScanAnimation() {
    if (scanAnimation != null) scanAnimation.stopWithDefault();
  }

  /** 播放开门动画 */
  private void playOpenAnimation() {
    // Runs forward from 0 to 90 over 100 ms; when that run ends, the listener swaps in iconRes and
    // plays the same set reversed back toward 0.
    if (openAnimation == null) {
      openAnimation = TransitionSet.create();
      TargetAnimator animator = new TargetAnimator(13);
      animator.setTargetStrict(0);
      animator.setTargetLenient(90);
      animator.applyInterpolator(Interpolators.DEFAULT);
      animator.setTargets(lockIcon);
      animator.listener = new Transition.Listener() {
        @Override public void onEndPosted(Transition transition) {
          super.onEndPosted(transition);
          // The reversed check ends the chain: after the backward run reversed is true, so nothing
          // more is played.
          if (!Transition.State.get(getOpenAnimation(LockOpenPage.this)).reversed) {
            getLockIcon(LockOpenPage.this).setImageResource(getIconRes(LockOpenPage.this));
            Transition animation = getOpenAnimation(LockOpenPage.this);
            animation.setReversed(true);
            animation.play();
          }
        }
      };
      openAnimation.setChildren(animator);
    }
    openAnimation.setDuration(100, true);
    openAnimation.normalizeStart();
    // Clears the reversed flag left by the previous run, so the next forward end swaps the icon
    // again.
    openAnimation.setReversed(false);
    openAnimation.play();
  }

  /** 播放上滑动画 */
  private void startSlideAnimation() {
    statusText.setVisibility(View.INVISIBLE);
    adContainer.setVisibility(View.VISIBLE);
    // Sizes are captured only on the first call, because the set is reused as built afterwards.
    if (slideAnimation == null) {
      int palletWidth = palletLayout.getWidth();
      // Measures the container at exactly the pallet's width with unbounded height, giving the
      // ad's height without waiting for a layout pass.
      adContainer.measure(View.MeasureSpec.makeMeasureSpec(palletWidth, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      int adHeight = adContainer.getMeasuredHeight();
      int lockHeight = lockAreaLayout.getMeasuredHeight();
      float density = pageActivity.getResources().getDisplayMetrics().density;
      // 100 dp in pixels, rounded half up: density 2.0 gives 200.5, so 200 px; density 1.5 gives
      // 150.5, so 150 px.
      int lockTopMargin = (int) (density * 100 + 0.5f);
      slideAnimation = TransitionSet.create();
      TargetAnimator animator = new TargetAnimator(4);
      // The pallet runs from the ad's height down to 0 while the lock area runs from its measured
      // height to the 100 dp value, both over 300 ms.
      animator.setTargetStrict(adHeight);
      animator.setTargetLenient(0);
      animator.applyInterpolator(Interpolators.DEFAULT);
      animator.setTargets(palletLayout);

      TargetAnimator marginAnimator = new TargetAnimator(101);
      marginAnimator.setTargetStrict(lockHeight);
      marginAnimator.setTargetLenient(lockTopMargin);
      marginAnimator.applyInterpolator(Interpolators.DEFAULT);
      marginAnimator.setTargets(lockAreaLayout);
      slideAnimation.setChildren(animator, marginAnimator);
      slideAnimation.setDuration(300, true);
    }
    slideAnimation.setReversed(false);
    slideAnimation.play();
  }

  /************************************* getter/setter ****************************************/

  public static TransitionSet getOpenAnimation(LockOpenPage lockOpenPage) {
    return lockOpenPage.openAnimation;
  }

  public static int getIconRes(LockOpenPage lockOpenPage) {
    return lockOpenPage.iconRes;
  }

  public static ImageView getLockIcon(LockOpenPage lockOpenPage) {
    return lockOpenPage.lockIcon;
  }
}
