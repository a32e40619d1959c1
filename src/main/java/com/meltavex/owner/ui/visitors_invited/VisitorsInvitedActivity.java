/*
 * Builds the visitor invitation form. initView styles the toolbar, shows the signed-in user's
 * community, building and house number, and picks between a date-picker flow and fixed same-day
 * time-slot options depending on LocationUtils.isVisitorOpen. It also asks the presenter's API for
 * the invitation history key list, shows a toast if that fails, and prefills name, phone, visitor
 * count and a plate of up to eight characters from an optional "DATA" extra. Eight
 * single-character plate boxes pass focus forward as they fill and back as they empty, through
 * updateCarNumberFocus and moveFocus. Slot clicks in onClick fill timeRange, startTime,
 * timeSlotCode and the hour keys, and the presenter's two LiveData results are handed to
 * VisitorsInvitedObserver.
 */
package com.meltavex.owner.ui.visitors_invited;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.widget.datepicker.DatePickerDialog;

import app.databinding.EditFormBaseBinding;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import app.location2.LocationUtils;


import rx.SchedulerProvider;

import app.statusbar.StatusBarUtil;

import app.visitor.InvitationResponseConsumer;
import app.visitor.VisitorInvitedPresenter;
import app.visitor.VisitorsInvitedClickListener;
import app.visitor.VisitorsInvitedObserver;
import app.visitor.VisitorsInvitedResultListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class VisitorsInvitedActivity extends BaseActivity<VisitorInvitedPresenter, EditFormBaseBinding> implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public String visitTime;
    /**
     * Slot code is set by onClick to "16", "4", "7" or "5", or forced to "0" in initView when
     * LocationUtils.isVisitorOpen is true.
     */
    public String timeSlotCode;
    public VisitorInvitationBean invitation;
    public DatePickerDialog datePicker;
    public UserInfoBean userInfo;
    public String keyList = "";
    public String keyId = "";
    /**
     * Dash-separated date used for the display strings timeRange and startTime in onClick.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Digit-only date to which onClick appends a two-digit hour to make startHourKey and
     * endHourKey.
     */
    public SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    public String startHourKey;
    public String endHourKey;
    public String phone, visitorNum, visitorName;
    public String carNumber;
    public String selectedDate;
    public String timeRange;
    public String startTime;

    /**
     * initView sets this to the negation of LocationUtils.isVisitorOpen, so the initial true only
     * holds before initView runs.
     */
    public boolean isVisitorFlow = true;

    //遍历车牌每一位，找到有焦点的那一位并切换焦点
    public static void updateCarNumberFocus(VisitorsInvitedActivity activity) {
        EditFormBaseBinding binding = activity.binding;
        // Plate boxes are chained in the order third, eighth, eleventh, fourth, second, tenth,
        // ninth, first, which matches characters 0 to 7 of the plate string split in initView.
        // Only the first focused box in the chain is handled, so at most one focus move happens
        // per text change.
        if (activity.moveFocus(binding.thirdInput, binding.eighthInput, null)) {
            return;
        }
        if (activity.moveFocus(binding.eighthInput, binding.eleventhInput, binding.thirdInput)) {
            return;
        }
        if (activity.moveFocus(binding.eleventhInput, binding.fourthInput, binding.eighthInput)) {
            return;
        }
        if (activity.moveFocus(binding.fourthInput, binding.secondInput, binding.eleventhInput)) {
            return;
        }
        if (activity.moveFocus(binding.secondInput, binding.tenthInput, binding.fourthInput)) {
            return;
        }
        if (activity.moveFocus(binding.tenthInput, binding.ninthInput, binding.secondInput)) {
            return;
        }
        if (activity.moveFocus(binding.ninthInput, binding.firstInput, binding.tenthInput)) {
            return;
        }
        // The final box has no next box, so filling it just drops focus instead of jumping.
        activity.moveFocus(binding.firstInput, null, binding.ninthInput);
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        // Optional invitation whose fields prefill the form below; a null value leaves the inputs
        // empty.
        invitation = getIntent().getParcelableExtra("DATA");
        // 注册结果处理器
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VisitorsInvitedResultListener(this));

        binding.toolbar.titleText.setText("访客邀请");
        // One VisitorsInvitedClickListener class serves all four views, told apart only by the
        // integer passed in.
        binding.toolbar.backButton.setOnClickListener(new VisitorsInvitedClickListener(this, 0));
        binding.titleView.setOnClickListener(new VisitorsInvitedClickListener(this, 1));
        binding.rowTwo.setOnClickListener(new VisitorsInvitedClickListener(this, 2));
        binding.rowOne.setOnClickListener(new VisitorsInvitedClickListener(this, 3));

        userInfo = LocationUtils.getUserInfo();
        // The address label is set only when both the user and their space exist; otherwise it
        // keeps its layout text.
        if (null != userInfo && null != userInfo.getUserSpace()) {
            binding.labelTwo.setText(userInfo.getUserSpace().getCommunity_name()
                    + userInfo.getUserSpace().getBudding_name()
                    + userInfo.getUserSpace().getHouse_num());
        }

        // When visitor mode is open, isVisitorFlow becomes false, timeSlotCode defaults to "0",
        // rowOne is shown and rowThree is hidden; otherwise the reverse holds.
        isVisitorFlow = !LocationUtils.isVisitorOpen();
        if (!isVisitorFlow) {
            timeSlotCode = "0";
        }
        binding.rowOne.setVisibility(isVisitorFlow ? View.GONE : View.VISIBLE);
        binding.rowThree.setVisibility(isVisitorFlow ? View.VISIBLE : View.GONE);
        //获取当前时间
        final long currentTimeMillis = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        // The picker's upper bound is 30 days from now, so dates from today through the same time
        // 30 days ahead are selectable.
        c.add(Calendar.DAY_OF_MONTH, +30);

        datePicker = new DatePickerDialog(this, new VisitorsInvitedResultListener(this), currentTimeMillis, c.getTimeInMillis());
        //日期选择器配置
        datePicker.disableCancel();
        datePicker.hidePreciseTime();
        datePicker.disableScrollLoop();
        datePicker.disableAnim();

        VisitorInvitedPresenter presenter = viewModel;
        // Request parameters identify the client and the house: fixed c_id and c_pid values, the
        // app version, the community id, the stored user UUID under the "imei" key, and the house
        // id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c_id", "60075");
        map.put("c_version", ApiHeaders.getVersionName());
        map.put("c_pid", "2.0");
        map.put("c_communityid", LocationUtils.getPksmallarea());
        map.put("imei", LocationUtils.getUserUuid());
        map.put("house_id", LocationUtils.getHouseId());
        // The call runs on the io scheduler, results come back on the main thread, and
        // applyLoading wraps it with the presenter's showLoading. Adding the disposable to
        // compositeDisposable lets it be disposed together with the presenter's other work.
        presenter.compositeDisposable.add(((ApiService) presenter.repository.service).getInvitedHistoryKey(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applyLoading(presenter.showLoading))
                .subscribe(new InvitationResponseConsumer(presenter, 0), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Toast.makeText(VisitorsInvitedActivity.this, "获取访客钥匙失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));

        binding.optionTwo.setOnClickListener(this);
        binding.optionFour.setOnClickListener(this);
        binding.optionThree.setOnClickListener(this);
        binding.optionOne.setOnClickListener(this);

        if (invitation != null) {
            binding.fifthInput.setText(invitation.getVisitor_name());
            binding.seventhInput.setText(invitation.getPhone());
            binding.sixthInput.setText(invitation.getVs_num());
            //拆分车牌号到各输入框
            if (!TextUtils.isEmpty(invitation.getCar_num())) {
                String text = invitation.getCar_num();
                if (text.length() >= 7) {
                    char third = text.charAt(0);
                    binding.thirdInput.setText(String.valueOf(third));

                    char eighth = text.charAt(1);
                    binding.eighthInput.setText(String.valueOf(eighth));

                    char eleventh = text.charAt(2);
                    binding.eleventhInput.setText(String.valueOf(eleventh));

                    char fourth = text.charAt(3);
                    binding.fourthInput.setText(String.valueOf(fourth));

                    char second = text.charAt(4);
                    binding.secondInput.setText(String.valueOf(second));

                    char tenth = text.charAt(5);
                    binding.tenthInput.setText(String.valueOf(tenth));

                    char ninth = text.charAt(6);
                    binding.ninthInput.setText(String.valueOf(ninth));
                }
                binding.iconView.setVisibility(text.length() >= 8 ? View.GONE : View.VISIBLE);
                //最后一位
                if (text.length() >= 8) {
                    char firstChar = text.charAt(7);
                    binding.firstInput.setText(String.valueOf(firstChar));
                }
            }
        }

        //车牌月号自动切换
        //遍历车牌每一位，如果有文本就自动跳转，如果没有就跳转上一个
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the first seven boxes, so typing one character advances
                // focus and deleting it steps back.
                updateCarNumberFocus(VisitorsInvitedActivity.this);
            }
        };
        binding.thirdInput.addTextChangedListener(textWatcher);
        binding.eighthInput.addTextChangedListener(textWatcher);
        binding.eleventhInput.addTextChangedListener(textWatcher);
        binding.fourthInput.addTextChangedListener(textWatcher);
        binding.secondInput.addTextChangedListener(textWatcher);
        binding.tenthInput.addTextChangedListener(textWatcher);
        binding.ninthInput.addTextChangedListener(textWatcher);

        // The last box gets its own watcher because it also toggles iconView: shown while the box
        // is empty and hidden once it holds a character, matching the prefill rule for 8-character
        // plates.
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.iconView.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                updateCarNumberFocus(VisitorsInvitedActivity.this);
            }
        });
    }

    //当前输入框有焦点时：有文本跳到下一位，为空跳回上一位；返回是否处理
    public final boolean moveFocus(EditText current, EditText next, EditText previous) {
        // Unfocused boxes are skipped so the caller can go on to the next pair in the chain.
        if (!current.isFocused()) {
            return false;
        }
        // An empty box steps back to the previous box with the cursor at the end of its text. With
        // no previous box (the first box), focus stays put but the call still counts as handled.
        if (TextUtils.isEmpty(current.getText().toString())) {
            if (previous != null) {
                current.clearFocus();
                previous.requestFocus();
                previous.setSelection(previous.getText().length());
            }
        } else if (next != null) {
            current.clearFocus();
            next.requestFocus();
            next.setSelection(next.getText().length());
        } else {
            current.clearFocus();
        }
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_visitors_invited;
    }

    @Override
    public final void observeData() {
        // The presenter's two LiveData results each go to a VisitorsInvitedObserver, told apart by
        // index 0 or 1.
        viewModel.invitedResult.observe(this, new VisitorsInvitedObserver(this, 0));
        viewModel.keyListResult.observe(this, new VisitorsInvitedObserver(this, 1));
    }

    @Override
    public void onClick(final View v) {
        // The timestamp is read once, so the display and key strings built for one click always
        // agree on the day.
        final long currentTimeMillis = System.currentTimeMillis();

        switch (v.getId()) {
            case R.id.option_one:
                binding.groupOne.clearCheck();
                // Each slot writes the same five fields. For option_three, timeRange is today's
                // yyyy-MM-dd plus " 14:00~18:00", startTime is today plus " 14:00", and the hour
                // keys are today's yyyyMMdd followed by "14" and "18".
                timeRange = dateFormat.format(currentTimeMillis) + " 07:00~23:00";
                startTime = dateFormat.format(currentTimeMillis) + " 07:00";
                timeSlotCode = "16";
                startHourKey = compactDateFormat.format(currentTimeMillis).toString() + "07";
                endHourKey = compactDateFormat.format(currentTimeMillis).toString() + "23";
                break;
            case R.id.option_three:
                binding.groupTwo.clearCheck();
                timeRange = dateFormat.format(currentTimeMillis) + " 14:00~18:00";
                startTime = dateFormat.format(currentTimeMillis) + " 14:00";
                timeSlotCode = "4";
                startHourKey = compactDateFormat.format(currentTimeMillis).toString() + "14";
                endHourKey = compactDateFormat.format(currentTimeMillis).toString() + "18";
                break;
            case R.id.option_four:
                binding.groupTwo.clearCheck();
                timeRange = dateFormat.format(currentTimeMillis) + " 07:00~14:00";
                startTime = dateFormat.format(currentTimeMillis) + " 07:00";
                timeSlotCode = "7";
                startHourKey = compactDateFormat.format(currentTimeMillis).toString() + "07";
                endHourKey = compactDateFormat.format(currentTimeMillis).toString() + "14";
                break;
            case R.id.option_two:
                binding.groupOne.clearCheck();
                timeRange = dateFormat.format(currentTimeMillis) + " 18:00~23:00";
                startTime = dateFormat.format(currentTimeMillis) + " 18:00";
                timeSlotCode = "5";
                startHourKey = compactDateFormat.format(currentTimeMillis).toString() + "18";
                endHourKey = compactDateFormat.format(currentTimeMillis).toString() + "23";
                break;
            // Clicks from any other view leave the slot fields unchanged.
            default:
                break;
        }
    }
}
