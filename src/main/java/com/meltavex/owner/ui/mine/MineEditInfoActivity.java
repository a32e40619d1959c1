/*
 * Lets the user view and edit their profile. initView sets up a birthday picker, fills the rows
 * from the stored user via showUserInfo, and routes six row clicks to MineEditInfoClickListener. A
 * picked image comes back through onImageReady, which shows the file as a round avatar at once and
 * then uploads it; the view model's compositeDisposable holds that subscription. goAlbum puts a
 * one-time notice in front of the album. observeData listens for error, failure and success
 * results, plus RxBus event 7.
 */
package com.meltavex.owner.ui.mine;

import com.meltavex.owner.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.meltavex.owner.App;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.UploadPhotoCache;
import com.meltavex.owner.widget.datepicker.DatePickerDialog;

import app.account.BirthdayPickerListener;
import app.account.EditUserInfoResponseConsumer;
import app.account.EditUserInfoViewModel;
import app.account.MineEditInfoClickListener;
import app.account.MineEditInfoObserver;
import app.databinding.BaseFormBinding;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import app.request2.UploadAvatarRequest;
import app.request2.UserRequests;
import rx.SchedulerProvider;
import app.security.SecuritySdk;
import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableDoFinally;

public class MineEditInfoActivity extends BaseEditActivity<EditUserInfoViewModel, BaseFormBinding> {

    /**
     * Birthday picker, built once in initView; its choices reach BirthdayPickerListener.
     */
    public DatePickerDialog birthPicker;
    public UserInfoBean userInfo;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_edit_info;
    }

    @Override
    public final void onImageReady(File file) {

        // Show the picked image as the avatar, then upload it
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // The bitmap loads with disk caching turned off and is circle-cropped, with icon_mine_head
        // shown while it loads.
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Drawable> options = requestManager.asDrawable()
                .load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        DownsampleStrategy downsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE;
        ((RequestBuilder) ((RequestBuilder) options.transform(new CircleCrop())).placeholder(R.drawable.icon_mine_head)).into(binding.avatarImage);

        UploadPhotoCache.retain(file);
        UserRequests repository = viewModel.repository;
        Flowable request = new UploadAvatarRequest(repository, repository.app, file).asFlowable()
                .compose(SchedulerProvider.bind(viewModel.showLoading));
        // This dispatcher, holding the file and selector 26, is the doFinally action, so it runs
        // once the upload completes, fails or is cancelled.
        CallbackDispatcher mapper = new CallbackDispatcher(file, 26);
        // Adding the subscription to compositeDisposable ties it to the view model. Results go to
        // HomeErrorHandler.ignoreResponseFour and errors to EditUserInfoResponseConsumer. RequestMax
        // requests items without bound.
        viewModel.compositeDisposable.add(new FlowableDoFinally<>(request, mapper).subscribe(HomeErrorHandler.ignoreResponseFour,
                new EditUserInfoResponseConsumer(viewModel, 0), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public final void onImagePicked(String path) {

    }

    @Override
    public final void goAlbum() {
        // Wrapping super.goAlbum in a Runnable lets both branches, including the deferred dialog
        // callback, run the base implementation.
        Runnable openAlbum = () -> super.goAlbum();
        // Open the album directly when the notice flag is set, otherwise show the notice first
        if (PrefsUtil.getPrefBoolean(App.instance.getApplicationContext(), "KEY_AVATAR_ALBUM_NOTICE")) {
            // Runs when KEY_AVATAR_ALBUM_NOTICE is stored as true, which happens once the notice
            // has been agreed to.
            openAlbum.run();
        } else {
            // Agreeing to the notice is remembered, then the album opens.
            fileHelper.showPickerDialog(false, R.string.avatar_album_notice_title, R.string.avatar_album_notice_tips, () -> {
                // The flag is saved before the album opens, so later calls skip the notice.
                PrefsUtil.putBoolean(App.instance.getApplicationContext(), "KEY_AVATAR_ALBUM_NOTICE", true);
                openAlbum.run();
            });
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbarBinding.backButton.setOnClickListener(new MineEditInfoClickListener(this, 0));
        binding.toolbarBinding.titleText.setText(R.string.mine_edit_info);

        // The picker range runs from the parsed 1950-01-01 to the current time at the moment the
        // screen is built.
        long minDate = SecuritySdk.parseDate
                ("1950-01-01", false);
        long maxDate = System.currentTimeMillis();
        birthPicker = new DatePickerDialog(this, new BirthdayPickerListener(this),
                minDate, maxDate);
        // The picker is set up without a cancel action, precise time, looping scroll or animation.
        birthPicker.disableCancel();
        birthPicker.hidePreciseTime();
        birthPicker.disableScrollLoop();
        birthPicker.disableAnim();

        showUserInfo();

        binding.avatarLayout.setOnClickListener(new MineEditInfoClickListener(this, 1));
        binding.nameLayout.setOnClickListener(new MineEditInfoClickListener(this, 2));
        binding.userNameLayout.setOnClickListener(new MineEditInfoClickListener(this, 3));
        binding.phoneLayout.setOnClickListener(new MineEditInfoClickListener(this, 4));
        binding.contactPhoneLayout.setOnClickListener(new MineEditInfoClickListener(this, 5));
        binding.birthDateLayout.setOnClickListener(new MineEditInfoClickListener(this, 6));

    }

    public final void showUserInfo() {

        // The stored user is read again on each call; with no user, every row keeps its layout
        // text.
        userInfo = LocationUtils.getUserInfo();
        if (userInfo != null) {

            ImageLoader.load(userInfo.getHead_pic(), binding.avatarImage);

            String name = TextUtils.isEmpty(userInfo.getNick_name())
                    ? userInfo.getUser_name() : userInfo.getNick_name();
            // The display name falls back from nick_name to user_name to the masked phone. With an
            // empty nick name and user name "lee", the row shows "lee"; if all three are empty,
            // nameText is left untouched.
            if (TextUtils.isEmpty(name))
                name = AppUtils.maskPhone(userInfo.getPhone());
            if (!TextUtils.isEmpty(name)) {
                binding.nameText.setText(name);
            }

            String nickName = userInfo.getUser_name();
            if (!TextUtils.isEmpty(nickName)) {
                // The last character is replaced by an asterisk, so "alice" becomes "alic*" and a
                // single "a" becomes "*".
                StringBuilder s = new StringBuilder(nickName);
                s = s.replace(nickName.length() - 1, nickName.length(), "*");
                nickName = s.toString();
                binding.userNameText.setText(nickName);
            }

            String phone = userInfo.getPhone();
            binding.phoneText.setText(phone);

            String contactPhone = userInfo.getContact_phone();
            // The contact phone row shows the account phone when no separate contact phone is set.
            String userPhone = TextUtils.isEmpty(contactPhone) ? userInfo.getPhone() : contactPhone;
            binding.contactPhoneText.setText(userPhone);

            int gender = userInfo.getGender();
            String[] genders = new String[]{"男", "女"};
            // Only 1 and 2 are kept as genders; any other value, such as 0 or 3, is treated as 1,
            // so genders[gender - 1] stays inside the two-element array.
            gender = gender <= 2 && gender >= 1 ? gender
                    : 1;
            binding.genderText.setText(genders[gender - 1]);

            String birthDate = userInfo.getBirth_date();
            if (!TextUtils.isEmpty(birthDate)) {
                binding.birthDateText.setText(birthDate);
            }

        }
    }


    @Override
    public final void observeData() {
        // The three view model streams share MineEditInfoObserver and are told apart by selectors
        // 0, 1 and 2.
        viewModel.errorMessage.observe(this, new MineEditInfoObserver(this, 0));

        viewModel.failureMessage.observe(this, new MineEditInfoObserver(this, 1));

        viewModel.editSuccess.observe(this, new MineEditInfoObserver(this, 2));

        // RxBus event 7 is handled by a BirthdayPickerListener, the same listener type the picker
        // reports to.
        RxBus.subscribe(7, this, new BirthdayPickerListener(this));

    }
}
