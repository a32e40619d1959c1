/*
 * Builds a personal-center screen of six tappable rows, each opening another screen or, for the
 * last row, asking to log out. initView inflates the layout, shows the app version if the layout
 * has a field for it, fetches the UserBiz service and then calls init, which binds every row to
 * onClick. onClick picks the action from the tapped row's id. Confirming logout sends the user to
 * the login screen and closes the host activity, even when logout throws.
 */
package com.meltavex.view.v4.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.Util;
import com.meltavex.view.LoginActivity;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.base.BaseFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.view.user.FindPwdActivity;
import com.meltavex.widget.MyDialog;

@SuppressLint("InflateParams")
public class Fg_Person_6 extends BaseFragment implements View.OnClickListener {
    View view;
    RelativeLayout rl1;
    RelativeLayout rl2;
    RelativeLayout rl3;
    RelativeLayout rl4;
    RelativeLayout rl5;
    RelativeLayout rl6;
    protected UserBiz userBiz;

    /**
     * Needs view to be inflated first, so it is called only at the end of initView. Each of the
     * six rows sends its clicks to this fragment's onClick.
     */
    public void init() {
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);

        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Rows rl2, rl3 and rl5 open the same PersonalCenterItem screen and differ only in the
        // "what" extra they pass ("10", "11" or "13").
        switch (v.getId()) {
            case R.id.rl1:
                startActivity(new Intent(getActivity(), FindPwdActivity.class));
                break;
            case R.id.rl2:
                intent = new Intent(getActivity(), PersonalCenterItem.class);
                intent.putExtra("what", "10");
                startActivity(intent);
                break;
            case R.id.rl3:
                intent = new Intent(getActivity(), PersonalCenterItem.class);
                intent.putExtra("what", "11");
                startActivity(intent);
                break;
            case R.id.rl4:
                // 关于我们
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "http://community.example/wm.html");
                intent.putExtra("TITLE", "关于我们");
                startActivity(intent);
                break;
            case R.id.rl5:
                intent = new Intent(getActivity(), PersonalCenterItem.class);
                intent.putExtra("what", "13");
                startActivity(intent);
                break;
            case R.id.rl6:
                // Logout needs a confirmation first. The first button gets a null listener, and
                // only the second button runs the logout listener below.
                MyDialog.show(getActivity(), null, Util.getString(R.string.dialog_logout), "取消", "退出登录",
                        null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                try {
                                    // A CsqException from logout is caught and ignored, so the
                                    // user still goes to the login screen when the logout call
                                    // throws.
                                    userBiz.logout(userBiz.getCurrentUserID());
                                } catch (CsqException e) {
                                }
                                Intent intent=new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity removes this screen, so Back from
                                // the login screen cannot return to it.
                                getActivity().finish();

                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, which is why the class carries the InflateParams suppression.
        view = inflater.inflate(R.layout.fg_person_6, null);
        TextView versionName = (TextView) view
                .findViewById(R.id.versionName);
        // The layout may lack a versionName view, and this check skips the text in that case.
        if (null != versionName) {
            versionName.setText(AppUtils.getVersionName(MainApplication.getInstance()));
        }
        // Fetched before init and used later only by the logout listener in onClick.
        userBiz = (UserBiz) CsqManger.getInstance().get(
                CsqManger.Type.USERBIZ);
        init();
        return view;
    }

}
