/*
 * Feedback form with a description, contact name, phone number and up to three attached photos.
 * The photo grid is driven by attachList. While there is room, the list ends with the
 * "baoshi_image" placeholder that stands for an add-picture cell. The placeholder is removed
 * before the picker opens and restored or rebuilt in onActivityResult. Submitting copies the list
 * without the placeholder and sends everything through userBiz.setAdvice on a background thread.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.comments.FeedbackInfo;
import com.meltavex.model.user.User;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.view.imageselect.SelectedPicAdapter;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

@SuppressLint("InflateParams")
public class Fg_Person_5 extends BaseThreadFragment implements View.OnClickListener, TextWatcher {
    View view;
    EditText back_Des;
    EditText contactP;
    EditText phoneNum;
    TextView commit;
    private FeedbackInfo info;

    private String des, contact, phone;
    private UserBiz userBiz;
    private User user;

    GridView gv_pic;
    ArrayList<String> attachList;
    SelectedPicAdapter adapter;
    /**
     * Cap on attachList entries, checked when deciding whether a placeholder fits.
     */
    int MAX_PHOTO_COUNT = 3;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_person_5, null);
        init();
        return view;
    }

    /**
     * Contact and phone are prefilled from the current user, so the user must be available when
     * the view is created.
     */
    public void init() {
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
        user = userBiz.getCurrentUser();
        commit = (TextView) view.findViewById(R.id.commit);
        back_Des = (EditText) view.findViewById(R.id.back_Des);
        contactP = (EditText) view.findViewById(R.id.contactP);
        phoneNum = (EditText) view.findViewById(R.id.phoneNum);
        contactP.setText(user.getUser_name());
        phoneNum.setText(user.getPhone());
        // Prefilled values are shown in the hint color until afterTextChanged sees the user edit
        // them.
        contactP.setTextColor(getResources().getColor(R.color.edittext_hint));
        phoneNum.setTextColor(getResources().getColor(R.color.edittext_hint));
        contactP.addTextChangedListener(this);
        phoneNum.addTextChangedListener(this);
        gv_pic = (GridView) view.findViewById(R.id.gvEventPic);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parentView, View arg1, int position, long arg3) {
                // Any cell opens the picker. A trailing placeholder is removed first, so the
                // picker receives only real photos.
                if ("baoshi_image".equals(attachList.get(attachList.size() - 1))) {
                    attachList.remove(attachList.size() - 1);
                }
                selectorPic();
            }
        });
        // The list starts as just the placeholder, which is one add cell.
        attachList = new ArrayList<String>();
        attachList.add("baoshi_image");
        adapter = new SelectedPicAdapter(getActivity(), attachList, new SelectedPicAdapter.ONItemDeleteListener() {

            @Override
            public void onDelete(int index) {
                // The adapter's delete callback removes from the same list that the grid and the
                // upload use.
                attachList.remove(index);
            }
        }, MAX_PHOTO_COUNT);
        gv_pic.setAdapter(adapter);
        commit.setOnClickListener(this);

    }

    /**
     * Trims all three fields into des, contact and phone, which onClick then reads. It is true
     * only when none of them is empty.
     */
    private boolean checkNull() {
        des = back_Des.getText().toString().trim();
        contact = contactP.getText().toString().trim();
        phone = phoneNum.getText().toString().trim();
        return !(TextUtils.isEmpty(des)) && !(TextUtils.isEmpty(contact)) && !(TextUtils.isEmpty(phone));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                if (checkNull()) {
                    info = new FeedbackInfo();
                    info.setDes(des);
                    info.setContact(contact);
                    info.setPhone(phone);
                    info.setItems_pic(attachList);
                    MyProgress.show("提交中", getActivity());
                    // Operate code 1 is the only case doInBackground handles.
                    new CsqRunnable(1, info).start();
                } else {
                    CsqToast.show("请填写", getActivity());
                }
                break;
        }
    }

    private void selectorPic() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SelectPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dataList", attachList);
        bundle.putInt("SEL_CAPACITY", MAX_PHOTO_COUNT);
        intent.putExtras(bundle);
        startActivityForResult(intent, PersonalCenterItem.GET_PIC_FEEDBACK);
    }

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        // Stays null for any operate other than 1.
        Boolean b = null;
        switch (operate) {
            case 1:
                FeedbackInfo info = (FeedbackInfo) objs[0];
                List<String> files = null;
                if (null != attachList) {
                    // Works on a copy, so removing the placeholder leaves the grid's list
                    // untouched.
                    files = new ArrayList<String>(attachList);
                    // drop the "add picture" placeholder before uploading
                    if (files.contains("baoshi_image")) {
                        files.remove("baoshi_image");
                    }
                }
                // The feedback is tied to the user's current community id.
                b = userBiz.setAdvice(info.getPhone(), info.getDes(), userBiz.getCurrentCommunityId(), info.getContact(),
                        files);
                break;

            default:
                break;
        }
        return b;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        // The toast reflects the boolean from setAdvice. On success the activity closes.
        if (result) {
            CsqToast.show("您的反馈提交成功", getActivity());
            getActivity().finish();
        } else {
            CsqToast.show("您的反馈提交失败了~", getActivity());
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == PersonalCenterItem.GET_PIC_FEEDBACK) {
            if (resultCode == Activity.RESULT_OK) {
                // 如果是从图片浏览则返回相应的Intent
                if (intent.getIntExtra("type", 102) == 101) {
                    // The returned list replaces the current one. A placeholder is appended only
                    // below the cap, so 2 photos become 3 cells and 3 photos stay at 3.
                    attachList = (ArrayList<String>) intent.getExtras().getSerializable("dataList");
                    if (attachList.size() < MAX_PHOTO_COUNT) {
                        attachList.add("baoshi_image");
                    }
                    adapter = new SelectedPicAdapter(getActivity(), attachList,
                            new SelectedPicAdapter.ONItemDeleteListener() {

                                @Override
                                public void onDelete(int index) {
                                    attachList.remove(index);
                                }
                            }, MAX_PHOTO_COUNT);
                    gv_pic.setAdapter(adapter);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 1500);
                }
                // 从照相页面得到的intent
                else {
                    // Here the list holds only real photos, because the placeholder was removed
                    // before the picker opened. Below the cap, the new photo is added, with a fresh
                    // placeholder while there is still room. At the cap, the new photo replaces the last one.
                    if (attachList.size() < MAX_PHOTO_COUNT) {
                        // For example, 1 photo becomes 2 photos plus a placeholder. 2 photos
                        // become 3 photos and no placeholder.
                        attachList.add(SelectPicActivity.mPhotoPath);
                        if (attachList.size() < MAX_PHOTO_COUNT) {
                            attachList.add("baoshi_image");
                        }
                    } else {
                        attachList.set(attachList.size() - 1, SelectPicActivity.mPhotoPath);
                    }

                    adapter = new SelectedPicAdapter(getActivity(), attachList,
                            new SelectedPicAdapter.ONItemDeleteListener() {

                                @Override
                                public void onDelete(int index) {
                                    attachList.remove(index);
                                }
                            }, MAX_PHOTO_COUNT);
                    gv_pic.setAdapter(adapter);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 1500);
                }
            } else {
                // On cancel, the placeholder removed before the picker opened is restored if it
                // fits. For example, 2 photos go back to 3 cells, while 3 photos get no
                // placeholder.
                if (attachList.size() < MAX_PHOTO_COUNT) {
                    attachList.add("baoshi_image");
                }
            }
            // The superclass sees only results for this request code.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a focused field turns black, so text set programmatically keeps the hint color
        // until the user types into that field.
        if (contactP.isFocused()) {
            contactP.setTextColor(getResources().getColor(android.R.color.black));
        }
        if (phoneNum.isFocused()) {
            phoneNum.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

}
