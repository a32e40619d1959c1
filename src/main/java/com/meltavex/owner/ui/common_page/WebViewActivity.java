/*
 * Hosts a web page in a WebView under a native toolbar and lets the page call back into the app.
 * initView reads url, title and an optional PropertyActivities from the Intent, then sets up the
 * toolbar and WebView settings. It registers JsBridge under the script name "logan" and loads the
 * address produced by BackendUrl.of. Page scripts can then step back, open the social share panel,
 * download an image, or post a survey or signup. Those posts run on the view model's repository
 * and disposable bag, and their outcomes reach the three LiveData observers in observeData.
 * AlertWebChromeClient turns script alerts into app dialogs.
 */
package com.meltavex.owner.ui.common_page;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.meltavex.owner.R;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.property_info.PropertyActivities;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.FileDownloader;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import rx.SchedulerProvider;

import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.CompositeDisposable;

import webrequest.SignupRequest;
import webrequest.SurveyRequest;
import data.fetch.ApiHolder;

import app.webview.AlipayWebViewClient;
import app.webview.CommitResultConsumer;
import app.webview.ConsumeKeyListener;
import app.webview.ShareResultListener;
import app.webview.WebViewClickListener;
import app.webview.WebViewLiveDataObserver;
import app.webview.WebViewModel;

import app.databinding.WebFrameBinding;

import app.statusbar.StatusBarUtil;

import app.location2.LocationUtils;

import share.ShareConfig;

/**
 * 自定义 WebView
 */
public class WebViewActivity extends BaseActivity<WebViewModel, WebFrameBinding> {
   public String title;
   public String url;
   public UserInfoBean userInfo;
   /**
    * This is non-null only when the caller passed "property_activities", and it alone decides
    * whether the share action appears.
    */
   public PropertyActivities propertyActivities;
   public static final int defaultValue = 0;
   /**
    * This is assigned at the end of initView, so a share started before then would get a null
    * callback.
    */
   public ShareResultListener shareListener;

   @Override
   public int getLayoutId() {
      return R.layout.activity_web_view_layout;
   }

   @Override
   public void initView() {
      StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);

      StatusBarUtil.setDarkStatusIcon(this);

      url = getIntent().getStringExtra("url");
      title = getIntent().getStringExtra("title");
      userInfo = LocationUtils.getUserInfo();
      propertyActivities = (PropertyActivities) getIntent().getSerializableExtra("property_activities");
      // With an empty title the back button gets no listener, so the page must leave through
      // onBackClick or the system back key.
      if (TextUtils.isEmpty(title)) {
         binding.toolbarLayout.statusBarView.setVisibility(View.GONE);
      } else {
         binding.toolbarLayout.titleText.setText(title);
         binding.toolbarLayout.backButton.setOnClickListener(new WebViewClickListener(this, 0));
      }
      // ShareConfig.init runs only when there is something to share, before the share text and its
      // listener tagged 1 are set.
      if (propertyActivities != null) {
         ShareConfig.init();
         binding.toolbarLayout.rightText.setText("分享");
         binding.toolbarLayout.rightText.setOnClickListener(new WebViewClickListener(this, 1));
      }

      binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
      //给webView加JavaScript接口
      binding.webView.addJavascriptInterface(new JsBridge(this), "logan");
      // Besides JavaScript, which the bridge needs, this turns on DOM storage, app cache and
      // plugins. Wide viewport with overview mode scales the page to fit the screen width.
      WebSettings settings = binding.webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setAppCacheEnabled(true);
      settings.setPluginState(WebSettings.PluginState.ON);

      binding.webView.setWebChromeClient(new AlertWebChromeClient());
      binding.webView.setWebViewClient(new AlipayWebViewClient(this));

      // The offline check only warns; the page load is still attempted.
      if (!AppUtils.isNetworkConnected(this)) {
         ToastUtil.showMessageAsync(getString(R.string.network_exception));
      }
      binding.webView.loadUrl(BackendUrl.of(url));

      shareListener = new ShareResultListener(this);
   }

   /**
    * Builds a link card from the given text. With no thumb, the bundled default background is the
    * picture; otherwise thumb is passed to UMImage unchanged. The app icon becomes that picture's
    * thumbnail, and the panel offers four share targets that report back to shareListener.
    */
   public void shareWeb(String url, String title, String content, String thumb) {
      UMWeb web = new UMWeb(url);
      UMImage image;
      if (TextUtils.isEmpty(thumb)) {
         image = new UMImage(this, R.drawable.defult_bg);
      } else {
         image = new UMImage(this, thumb);
      }
      UMImage logo_thumb = new UMImage(this, R.mipmap.icon);
      image.setThumb(logo_thumb);
      web.setThumb(image);
      web.setTitle(title);//标题
      web.setDescription(content);//描述

      new ShareAction(this).withMedia(web)
            .setCallback(shareListener)
            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .open();
   }

   @Override
   public void observeData() {
      viewModel.errorMessage.observe(this, new WebViewLiveDataObserver(this, 0));
      viewModel.successMessage.observe(this, new WebViewLiveDataObserver(this, 1));
      viewModel.commitResult.observe(this, new WebViewLiveDataObserver(this, 2));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The share SDK needs this result to finish callbacks from the apps it opened.
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Back closes the screen at once instead of walking WebView history; only the page's
    * onBackClick steps through history.
    */
   @Override
   public void onBackPressed() {
      finish();
   }

   public class JsBridge {
      public Context context;

      public JsBridge(Context context) {
         this.context = context;
      }

      /**
       * 关闭webView界面
       */
      @JavascriptInterface
      public void onBackClick() {
         WebViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // The page goes back one step while history exists; from the first page it closes
               // the activity.
               if (binding.webView != null && binding.webView.canGoBack()) {
                  binding.webView.goBack();
               } else {
                  finish();
               }

            }
         });
      }

      // 注意：JsBridge 内部方法为非主线程
      @JavascriptInterface
      public void surveySubmit(String sourceId, String survey, int credit, String desc) {
         // Nothing is posted when checkLogin returns false.
         if (LocationUtils.checkLogin(context)) {
            WebViewModel model = WebViewActivity.this.viewModel;
            String user_id = LocationUtils.getUserInfo().getUser_id();
            String servicecenterId = LocationUtils.getServicecenterId();
            String houseId = LocationUtils.getHouseId();
            String communityId = LocationUtils.getPksmallarea();
            // The envelope is the action headers plus A = "post_survey", with P holding the inner
            // map as a Gson JSON string. The survey text travels as "data", alongside user,
            // source, service center, community and house ids.
            HashMap map = new HashMap<>();
            HashMap map1 = new HashMap<>();
            map.putAll(ApiHeaders.getActionHeaders());
            map.put("A", "post_survey");
            map1.put("user_id", user_id);
            map1.put("source_id", sourceId);
            map1.put("servicecenter_id", servicecenterId);
            map1.put("data", survey);
            map1.put("community_id", communityId);
            map1.put("house_id", houseId);
            map.put("P", new Gson().toJson(map1));
            CompositeDisposable disposableBag = model.compositeDisposable;
            ApiHolder repository = model.repository;
            // Adding the subscription to the model's CompositeDisposable lets it be disposed with
            // the model's other requests. SchedulerProvider.apply drives showLoading.
            // CommitResultConsumer tag 0 receives the value and tag 1 the error, and RequestMax
            // asks for an unbounded stream.
            disposableBag.add(new SurveyRequest(repository, repository.apiService, map).asFlowable()
                  .compose(SchedulerProvider.apply(model.showLoading))
                  .subscribe(new CommitResultConsumer(model, 0), new CommitResultConsumer(model, 1),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
         }
      }

      /**
       * H5页面上分享事件触发，是本地进行分享
       * 注意：JsBridge 内部方法为非主线程，若要获取主线程中的数据应从主线程中预先获取
       */
      @JavascriptInterface
      public void shareToPlatform(final String title, final String content, final String url, final String thumb, String image) {
         // Posted to the UI thread because ShareAction opens a panel. Note the argument order: the
         // page passes title first, but shareWeb takes url first.
         WebViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               shareWeb(url, title, content, thumb);
            }
         });
      }

      /**
       * h5页面上点击是在本地下载,注意：JsBridge 内部方法为非主线程，若要获取主线程中的数据应从主线程中预先获取
       */
      @JavascriptInterface
      public void shareToPlatform(String title, String image_url, String share_url, String content) {
         context.getApplicationContext();
         ToastUtil.showMessageAsync("正在下载...");
         // The download runs on its own new thread with the image address and this activity, so
         // the bridge thread is not held up.
         new Thread(new FileDownloader(image_url, WebViewActivity.this)).start();
      }

      // 注意：JsBridge 内部方法为非主线程
      @JavascriptInterface
      public void eventSubmit(String sourceId, int num, double cost, String desc, String ext) {
         if (LocationUtils.checkLogin(context)) {
            WebViewModel model = WebViewActivity.this.viewModel;
            String user_id = LocationUtils.getUserInfo().getUser_id();
            String servicecenterId = LocationUtils.getServicecenterId();
            // Values go out as text, and String.valueOf(double) gives forms such as "12.5" or
            // "10.0". A cost of ten million becomes "1.0E7".
            String numText = String.valueOf(num);
            String costText = String.valueOf(cost);
            String communityId = LocationUtils.getPksmallarea();
            HashMap map = new HashMap<>();
            HashMap map1 = new HashMap<>();
            map.putAll(ApiHeaders.getActionHeaders());
            // This uses the same envelope as surveySubmit but with A = "post_signup". ext travels
            // as "data", and no house id is sent.
            map.put("A", "post_signup");
            map1.put("user_id", user_id);
            map1.put("source_id", sourceId);
            map1.put("servicecenter_id", servicecenterId);
            map1.put("community_id", communityId);
            map1.put("num", numText);
            map1.put("cost", costText);
            map1.put("data", ext);
            map.put("P", new Gson().toJson(map1));
            CompositeDisposable disposableBag = model.compositeDisposable;
            ApiHolder repository = model.repository;
            // Tags 2 and 3 keep signup outcomes apart from the survey's 0 and 1 in
            // CommitResultConsumer.
            disposableBag.add(new SignupRequest(repository, repository.apiService, map).asFlowable()
                  .compose(SchedulerProvider.apply(model.showLoading))
                  .subscribe(new CommitResultConsumer(model, 2), new CommitResultConsumer(model, 3),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
         }
      }
   }

   /**
    * Replaces WebView's own alert box with a dialog from DialogUtils.
    */
   public class AlertWebChromeClient extends WebChromeClient {
      public static final int defaultValue = 0;

      @Override
      public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
         // The key listener is attached to the returned dialog. Because confirm follows
         // immediately, the script resumes while the dialog is still on screen.
         DialogUtils.showAlertDialog(view.getContext(), message, getString(R.string.check))
               .setOnKeyListener(ConsumeKeyListener.instance);
         //调用confirm()方法让WebView继续执行网页中的脚本操作
         result.confirm();
         //返回true表示自己通过弹窗显示了警告，不再需要WebView继续执行默认的行为
         return true;
      }
   }
}
