/*
 * Lets the user apply to bind a property by picking a city, a community, a building and a room in
 * that order, then entering a name, the owner's phone and a role. Each picker click fetches its
 * list through a `CsqRunnable` whose operation code `doInBackground` switches on, and
 * `handleResult` switches on the same code to show a selection dialog. The chosen codes and names
 * live in shared fields, pre-filled from the current space by `initData`. Choosing a new value at
 * one level clears every level below it through `resetText`. Submission passes `checkInput` first,
 * and `doInBackground` then packs the fields into a `UserSpace`.
 */
package com.meltavex.view.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltavex.biz.SpaceBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.space.Building;
import com.meltavex.model.space.City;
import com.meltavex.model.space.House;
import com.meltavex.model.space.SmallArea;
import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 添加房产：依次选择城市、小区、楼栋、房间和身份，填写姓名与业主手机号后提交绑定申请
 */
public class RegistrationAddressActivity extends BaseThreadActivity implements View.OnClickListener {
    /**
     * Operation codes passed to `CsqRunnable` and dispatched on in `doInBackground` and
     * `handleResult`. `resetText` reuses the first three to name the level whose lower levels must
     * be cleared.
     */
    private static final int GET_BUILDING = 307; //获取楼栋
    private static final int GET_CITY = 275; //获取城市列表
    private static final int GET_COMMUNTITY = 291;
    private static final int GET_HOUSE = 323; //获取住房号
    private static final int GET_SPACES = 510;
    private static final int SUBMIT_SPACE = 511; //提交申请

    private Button btnSubmit;
    private SpaceBiz biz;
    private String buildingCode;
    private String buildingName;
    private String city;
    private String cityName;
    private TextView commitTextView;
    private String communityName;
    private String communtityId;
    private EditText etName;
    private EditText etOwner;
    private Handler handler;
    private UserSpace house;
    private List<UserSpace> houses;
    private boolean isFirst = true;
    private String name;
    private String phone;
    private String pkCrop;
    /**
     * Filled from the picked room's resources code, or from the current space's house id in
     * `initData`. On submit it becomes the house code and the fallback house id.
     */
    private String resource_id;
    private String roomCode;
    private String roomNum;
    /**
     * Stays null until a room is picked on this screen. On submit its `pk_house` wins over
     * `resource_id`, and `checkOwner` reads its owner uid.
     */
    private House selectedHouse;
    private String smallAreaCode;
    private String spaceId;
    private String spaceType;
    private Button submitBtn;
    private ScrollView svContainer;
    private TextView tvBuildingRes;
    private TextView tvCityRes;
    private TextView tvCommuntityRes;
    private TextView tvHouseRes;
    private TextView tvTypeRes;
    /**
     * Display labels for the role dialog: index 0 maps to "tenant" and any other index to "folk"
     * in `chooseType`.
     */
    private String[] types = {"租户", "家属"};
    private String userId;
    /**
     * Chinese-locale collator used to sort the community, building and room lists by code strings.
     * It compares text, not numbers, so room "10" sorts before "9".
     */
    private Comparator comparator = Collator.getInstance(Locale.CHINA);
    private String userType;

    @Override
    protected Object doInBackground(int operate, Object... objs)
            throws CsqException {
        // Only the four list queries set this. `SUBMIT_SPACE` returns null, so `handleResult`
        // relies on the success flag alone for a submission.
        List ret = null;

        if (operate == GET_CITY) {
            ret = biz.getCityList();
        } else if (operate == GET_COMMUNTITY) {
            ret = biz.getCommuntityList(city);
        } else if (operate == GET_BUILDING) {
            ret = biz.getBuildingList(communtityId);
        } else if (operate == GET_HOUSE) {
            ret = biz.getHouseList(buildingCode);
        } else if (operate == SUBMIT_SPACE) {
            // Built entirely from the selection fields, so it holds whatever the pickers or
            // `initData` last left there.
            UserSpace space = new UserSpace();
            space.setCity_code(city);
            space.setCity_name(cityName);
            space.setPkcorp(pkCrop);
            space.setPksmallarea(communtityId);
            space.setSmallareacode(smallAreaCode);
            space.setCommunity_name(communityName);

            space.setIdentity(userType);
            space.setOwner_moible(phone);
            space.setBudding_code(buildingCode);
            space.setBudding_name(buildingName);
            space.setHouse_code(roomCode);
            space.setHouse_num(roomNum);
            // A room picked here supplies its `pk_house`. Otherwise the house id pre-filled from
            // the current space is used.
            space.setHouse_id(selectedHouse != null ? selectedHouse.getPk_house() : resource_id);
            // This later call replaces the room code set above, so the house code sent is
            // `resource_id`.
            space.setHouse_code(resource_id);
            // Any `CsqException` from the request propagates out of this method instead of being
            // caught here.
            biz.sendApply2Server(userId, space, name, phone);
        }

        return ret;
    }

    @SuppressLint("NewApi")
    @Override
    protected boolean handleResult(boolean succ, int operate, Object result) {
        // Every request in `onClick` starts a progress dialog, so it is dismissed first for every
        // operation, whether it succeeded or failed.
        MyProgress.dismiss();

        // On failure none of the branches match, so apart from dismissing the progress nothing
        // happens in this method.
        if (succ && operate == GET_CITY) {
            final List<City> cities = (List<City>) result;
            // An empty or null city list shows neither a dialog nor a toast, unlike the community
            // branch below.
            if (cities != null && !cities.isEmpty()) {
                MyDialog.show(this, "请选择城市", cities, new MyDialog.Object2String<City>() {

                    @Override
                    public String object2String(City object) {
                        return object.getName();
                    }
                }, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        City c = (City) parent.getAdapter().getItem(position);

                        // Re-picking the current city changes nothing and keeps the lower
                        // selections. A different city is stored and the community, building and
                        // room are cleared.
                        if (!c.getCode().equals(city)) {
                            cityName = c.getName();
                            tvCityRes.setText(cityName);
                            tvCityRes.setTextColor(Util.getColor(R.color.red_custom));
                            city = c.getCode();

                            houses = null;
                            resetText(GET_CITY);
                        }
                    }
                });
            }
        } else if (succ && operate == GET_COMMUNTITY) {
            List<SmallArea> communtities = (List<SmallArea>) result;

            if (communtities != null && !communtities.isEmpty()) {
                // Communities are ordered by their area code, not by the displayed name.
                Collections.sort(communtities, new Comparator<SmallArea>() {

                    @Override
                    public int compare(SmallArea lhs, SmallArea rhs) {
                        return comparator.compare(lhs.getSmallareacode(), rhs.getSmallareacode());
                    }
                });
                MyDialog.show(this, "请选择小区", communtities, new MyDialog.Object2String<SmallArea>() {

                    @Override
                    public String object2String(SmallArea object) {
                        return object.getAreaname();
                    }
                }, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        SmallArea c = (SmallArea) parent.getAdapter().getItem(position);

                        // Besides the id and name, `pkCrop` and `smallAreaCode` are kept here
                        // because the submission sends them.
                        if (!c.getPksmallarea().equals(communtityId)) {
                            communityName = c.getAreaname();
                            tvCommuntityRes.setText(communityName);
                            tvCommuntityRes.setTextColor(Util.getColor(R.color.red_custom));
                            communtityId = c.getPksmallarea();
                            pkCrop = c.getPkcorp();
                            smallAreaCode = c.getSmallareacode();
                            // Runs after the new community is stored, so only the building and the
                            // room are reset.
                            resetText(GET_COMMUNTITY);

                            houses = null;

                        }
                    }

                });
            } else {
                CsqToast.show("未获取到小区信息", this);
            }
        } else if (succ && operate == GET_BUILDING) {
            List<Building> buildings = (List<Building>) result;

            if (buildings != null && !buildings.isEmpty()) {
                Collections.sort(buildings, new Comparator<Building>() {
                    @Override
                    public int compare(Building lhs, Building rhs) {
                        // Buildings are ordered by id, while the dialog shows their names.
                        return comparator.compare(lhs.getId(), rhs.getId());
                    }
                });
                MyDialog.show(this, "请选择楼栋", buildings, new MyDialog.Object2String<Building>() {

                    @Override
                    public String object2String(Building object) {
                        return object.getName();
                    }
                }, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Building space = (Building) parent.getAdapter().getItem(position);

                        if (!space.getId().equals(buildingCode)) {
                            buildingCode = space.getId();
                            buildingName = space.getName();
                            tvBuildingRes.setText(buildingName);
                            tvBuildingRes.setTextColor(Util.getColor(R.color.red_custom));

                            resetText(GET_BUILDING);
                            houses = null;

                        }
                    }

                });
            }
        } else if (succ && operate == GET_HOUSE) {
            List<House> roomNumbers = (List<House>) result;

            if (roomNumbers != null && !roomNumbers.isEmpty()) {
                Collections.sort(roomNumbers, new Comparator<House>() {
                    @Override
                    public int compare(House lhs, House rhs) {
                        // Null room numbers are compared as empty strings, which sort first and
                        // keep null away from the collator.
                        return comparator.compare(lhs.getRoomno()==null?"":lhs.getRoomno(), rhs.getRoomno()==null?"":rhs.getRoomno());
                    }
                });
                MyDialog.show(this, "请选择房间", roomNumbers, new MyDialog.Object2String<House>() {

                    @Override
                    public String object2String(House object) {
                        return object.getRoomno();
                    }
                }, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        House space = (House) parent.getAdapter().getItem(position);

                        // Rooms are the last level, so there is nothing to reset. The whole
                        // `House` is kept for the owner check and the submit.
                        if (!space.getPk_house().equals(roomCode)) {
                            selectedHouse = space;
                            roomNum = space.getRoomno();
                            roomCode = space.getPk_house();
                            tvHouseRes.setText(space.getRoomno());
                            tvHouseRes.setTextColor(Util.getColor(R.color.red_custom));
                            houses = null;
                            // This overwrites any house id carried over from the current space, so
                            // the submitted codes follow the room picked here.
                            resource_id = space.getResourcescode();
                        }
                    }

                });
            }
        } else if (succ && operate == SUBMIT_SPACE) {
            // After a successful submission the screen closes through the same path as the back
            // button, which can open the main screen first.
            CsqToast.show("您的申请已经提交业主审批", this);
            onLeftViewClick(null);
        }

        return false;
    }

    @Override
    public void initTiltle(TextView leftView, TextView centerTx, TextView rightView) {
        // The right title text acts as a second submit control; `onClick` treats `commitTextView`
        // like `submitButton`.
        centerTx.setText("添加房产");
        rightView.setText("提交");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `initView` must run before `initData`, because `initData` writes straight into the text
        // views that `initView` looks up.
        setContentView(R.layout.activity_registeration_apply);
        handler = new Handler();
        biz = (SpaceBiz) CsqManger.getInstance().get(CsqManger.Type.SPACEBIZ);
        initView();
        initData();
        // Paired with `removeHierarchyView` in `onDestroy`.
        showHierarchyView(this);

    }

    private void initData() {
        userId = userBiz.getCurrentUserID();
        // This local variable shadows the `house` field, which stays unassigned here.
        UserSpace house = userBiz.getCurrentSpace();
        // With no current space nothing is pre-filled, and the labels keep their layout text.
        if (house != null) {
            cityName = house.getCity_name();
            city = house.getCity_code();
            communtityId = house.getPksmallarea();
            communityName = house.getCommunity_name();
            pkCrop = house.getPkcorp();
            smallAreaCode = house.getSmallareacode();
            buildingCode = house.getBudding_code();
            buildingName = house.getBudding_name();
            roomNum = house.getHouse_num();
            roomCode = house.getHouse_code();
            resource_id = house.getHouse_id();   //租户数据id
            // Without a city the lower levels are meaningless, so every label reads "请选择" and the
            // city, community and building codes are nulled.
            if (StringUtil.isNull(cityName) || StringUtil.isNull(city)) {
                tvCityRes.setText("请选择");
                tvCityRes.setTextColor(Util.getColor(R.color.text_grey));
                city = null;

                tvCommuntityRes.setText("请选择");
                tvCommuntityRes.setTextColor(Util.getColor(R.color.text_grey));
                communtityId = null;
                tvBuildingRes.setText("请选择");
                tvBuildingRes.setTextColor(Util.getColor(R.color.text_grey));
                buildingCode = null;
                tvHouseRes.setText("请选择");
                tvHouseRes.setTextColor(Util.getColor(R.color.text_grey));
                communtityId = null;
            } else {
                tvCityRes.setText(cityName);
                tvCityRes.setTextColor(Util.getColor(R.color.red_custom));

                // The building and room labels are set only inside the branch where the community
                // is present. Otherwise only the community code is cleared.
                if (StringUtil.isNull(communityName) || StringUtil.isNull(communtityId)) {
                    tvCommuntityRes.setText("请选择");
                    tvCommuntityRes.setTextColor(Util.getColor(R.color.text_grey));
                    communtityId = null;
                } else {
                    tvCommuntityRes.setText(communityName);
                    tvCommuntityRes.setTextColor(Util.getColor(R.color.red_custom));

                    // A building needs both its name and its code to count as chosen. If either is
                    // missing, the code is nulled so that `checkBuilding` asks for a new pick.
                    if (!StringUtil.isNull(buildingName) && !StringUtil.isNull(buildingCode)) {
                        tvBuildingRes.setText(buildingName);
                        tvBuildingRes.setTextColor(Util.getColor(R.color.red_custom));
                    } else {
                        tvBuildingRes.setText("请选择");
                        tvBuildingRes.setTextColor(Util.getColor(R.color.text_grey));
                        buildingCode = null;
                    }

                    // The room is shown only when both roomCode and roomNum are present.
                    // Otherwise roomCode is cleared.
                    if (!StringUtil.isNull(roomCode) && !StringUtil.isNull(roomNum)) {
                        tvHouseRes.setText(roomNum);
                        tvHouseRes.setTextColor(Util.getColor(R.color.red_custom));
                    } else {
                        tvHouseRes.setText("请选择");
                        tvHouseRes.setTextColor(Util.getColor(R.color.text_grey));
                        roomCode = null;
                    }
                }
            }
        }
    }

    /**
     * Only the display and input views are looked up here. The click ids handled in `onClick` are
     * matched by id only.
     */
    private void initView() {
        svContainer = (ScrollView) findViewById(R.id.svContainer);
        tvCityRes = (TextView) findViewById(R.id.tvCityRes);
        tvTypeRes = (TextView) findViewById(R.id.tvTypeRes);
        tvHouseRes = (TextView) findViewById(R.id.tvHouseRes);
        tvCommuntityRes = (TextView) findViewById(R.id.tvCommuntityRes);
        tvBuildingRes = (TextView) findViewById(R.id.tvBuildingRes);
        etName = (EditText) findViewById(R.id.etName);
        etOwner = (EditText) findViewById(R.id.etOwner);
    }


    @Override
    public void onClick(View v) {
        // Each picker first checks the level above it, so lists are always requested in cascade
        // order. For example, `chooseBuilding` with no community shows "请选择小区" and sends no
        // request.
        switch (v.getId()) {
            case R.id.leftView:
                onLeftViewClick(v);
                break;
            case R.id.chooseCity:
                MyProgress.show(Util.getString(R.string.prg_loading), this);
                new CsqRunnable(GET_CITY).start();
                break;
            case R.id.chooseCommuntity:
                if (checkCity()) {
                    MyProgress.show(Util.getString(R.string.prg_loading), this);
                    new CsqRunnable(GET_COMMUNTITY).start();
                }
                break;
            // The title text and the submit button both run the full validation before sending.
            case R.id.commitTextView:
            case R.id.submitButton:
                if (checkInput()) {
                    MyProgress.show(R.string.prg_sending, this);
                    new CsqRunnable(SUBMIT_SPACE).start();
                }
                break;
            case R.id.chooseType:
                chooseType();
                break;
            case R.id.chooseBuilding:
                if (checkCommuntity()) {
                    MyProgress.show(Util.getString(R.string.prg_loading), this);
                    new CsqRunnable(GET_BUILDING).start();
                }
                break;
           case R.id.chooseHouse:
                if (checkBuilding()) {
                    MyProgress.show(Util.getString(R.string.prg_loading), this);
                    new CsqRunnable(GET_HOUSE).start();
                }
                break;
        }

    }

    private void chooseType() {
        Arrays.asList(types);
        MyDialog.show(this, "选择身份", "业主请去管理处核实身份", Arrays.asList(types), null,
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 selects tenant. Every other position, including the clamped
                        // out-of-range case, falls to the default branch and selects folk.
                        switch (position >types.length?1:position){
                            case 0:
                                userType = "tenant";
                                tvTypeRes.setText(types[0]);
                                break;
                            default:
                                userType  = "folk";
                                tvTypeRes.setText(types[1]);
                                break;
                        }
                        tvTypeRes.setTextColor(Util.getColor(R.color.red_custom));
                    }
                });
    }

    /**
     * These `check` helpers each return true when their field is set. Otherwise they show a toast
     * naming the missing choice and return false.
     */
    private boolean checkCity() {
        boolean ret = true;

        if (StringUtil.isNull(city)) {
            CsqToast.show("请选择城市", this);
            ret = false;
        }

        return ret;
    }

    private boolean checkCommuntity() {
        boolean ret = true;

        if (StringUtil.isNull(communtityId)) {
            CsqToast.show("请选择小区", this);
            ret = false;
        }

        return ret;
    }

    private boolean checkBuilding() {
        boolean ret = true;

        if (StringUtil.isNull(buildingCode)) {
            CsqToast.show("请选择楼宇", this);
            ret = false;
        }

        return ret;
    }

    private boolean checkRoom() {
        boolean ret = true;

        if (StringUtil.isNull(roomCode)) {
            CsqToast.show("请选择房间", this);
            ret = false;
        }

        return ret;
    }

    /**
     * Also stores the typed phone in `phone`, which the submission sends. If the picked room has
     * an owner uid, the input must equal it after trimming the uid. Otherwise the format rule
     * below applies.
     */
    private boolean checkOwner() {
        boolean ret = false;
        phone = etOwner.getText().toString();
        if (StringUtil.isNull(phone)) {
            CsqToast.show("请输入业主手机号", this);
        } else {
            String p = null;
            if(selectedHouse!=null) {
                p = selectedHouse.getOwneruid();

            }
            if (StringUtil.isNull(p)) {
                String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8，"\\d{9}"代表后面是可以是0～9的数字，有9位。
                // `matches` needs the whole string to match, so only exactly 11 digits pass:
                // "13812345678" is accepted, while "12812345678" fails at the second digit.
                if (phone.matches(telRegex)) {
                    ret = true;
                } else {
                    CsqToast.show("业主手机号格式错误", this);
                }
            } else {
                // Only the stored uid is trimmed, so a phone typed with surrounding spaces fails
                // this comparison.
                if (p.trim().equals(phone)) {
                    ret = true;
                } else {
                    CsqToast.show("业主手机号输入有误", this);
                }
            }
        }

        return ret;
    }

    /**
     * Also stores the trimmed-nothing input in `name`, which is sent with the application.
     */
    private boolean checkName() {
        boolean ret = true;
        name = etName.getText().toString();
        if (StringUtil.isNull(name)) {
            CsqToast.show("请输入姓名", this);
            ret = false;
        }
        return ret;
    }

    private boolean checkType() {
        boolean ret = true;
        if (StringUtil.isNull(userType)) {
            CsqToast.show("请选择您要绑定的身份", this);
            ret = false;
        }
        return ret;
    }

    private boolean checkInput() {
        // The `&&` chain stops at the first failure, so the user sees a single toast. Name and
        // phone are read into their fields before the selections are checked.
        return checkName()&&checkOwner()&&checkType()&&checkCity() && checkCommuntity() && checkBuilding() && checkRoom();
    }

    /**
     * The cases have no `break`, so each falls through to the ones below. `GET_CITY` clears the
     * community, building and room; `GET_COMMUNTITY` clears the building and room; `GET_BUILDING`
     * clears only the room. Only the labels and codes are cleared, not the stored names.
     */
    public void resetText(int which) {
        switch (which) {
            case GET_CITY:
                tvCommuntityRes.setText("请选择");
                tvCommuntityRes.setTextColor(Util.getColor(R.color.text_grey));
                communtityId = null;
            case GET_COMMUNTITY:
                tvBuildingRes.setText("请选择");
                tvBuildingRes.setTextColor(Util.getColor(R.color.text_grey));
                buildingCode = null;
            case GET_BUILDING:
                tvHouseRes.setText("请选择");
                tvHouseRes.setTextColor(Util.getColor(R.color.text_grey));
                roomCode = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending callbacks or messages still queued on this handler when the screen is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        removeHierarchyView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same exit path as the left title button and is then still passed
        // to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftViewClick(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLeftViewClick(View v) {
        // A launcher that sets `BACK_TO_MAIN` gets the main screen started before the base class
        // handles leaving this one.
        if (getIntent().getBooleanExtra("BACK_TO_MAIN", false)) {
            Intent it = new Intent(this, MainActivity.class);
            startActivity(it);
        }
        super.onLeftViewClick(v);
    }

}
