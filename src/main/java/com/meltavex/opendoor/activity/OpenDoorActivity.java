/*
 * Opens doors hands-free. It fetches the current user's keys, turns each into a virtual key for
 * MiaodouKeyAgent, and keeps the agent's sensor flag on while this screen is in front. The agent
 * then drives the screen through its callbacks: scaningDevices shows the opening dialog and plays
 * a sound, onComplete records a 1008 result on the server and shows the success screen, and
 * onError shows a message and the failure screen. Tapping opening_image hands over to OpenDoorAct
 * to pick a door from a list, forwarding the same image extras.
 */
package com.meltavex.opendoor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.common.util.DateUtil;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.user.User;
import com.meltavex.opendoor.NetUtil.NetUtil;
import com.meltavex.opendoor.base.BaseActivity;
import com.meltavex.opendoor.bean.KeyInfoBean;
import com.meltavex.opendoor.commonutils.ReturnCodeUtil;
import com.meltavex.opendoor.commonutils.VoiceUtil;
import com.meltavex.opendoor.commonutils.utils.T;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.opendoor.dialog.OpeningLoadingDialog;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.BitmapUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键开门
 */
public class OpenDoorActivity extends BaseActivity implements ExpandableListView.OnChildClickListener,MDActionListener {
    private Context mContext;
    private RelativeLayout titleLayout;
    private ImageView opening_image;
    private LinearLayout ll_opendoor;
    private RelativeLayout mBack;
    private String success_img;
    private String failure_img;
    private List<KeyInfoBean> conut=new ArrayList<>();
    private LoadingDialog mlLoadingDialog;
    private LinearLayout yaoyiyao;
    private TextView leftView;
    private TextView titleTextView;
    private static final int REQUEST_KEY = 101;
    private static final int SAVE_MES = 102;
    private OpeningLoadingDialog OpenDialog;
    /**
     * Background bitmap for the yaoyiyao layout; it is recycled in onDestroy.
     */
    private Bitmap bm;
    private UserBiz userBiz;
    /**
     * Keys built from each received list; result appends to this list and then assigns it to the
     * agent's static keyList.
     */
    private List<MDVirtualKey> keyList=new ArrayList<>();
    /**
     * Door user id captured in initData, so saveBandInfo can send it without reading the user
     * again.
     */
    private String doorUserId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opendoor);
        // The voice helper is initialised once here with the application context, so the callbacks
        // below call playVoice without getInstance.
        VoiceUtil.getInstance(MainApplication.getInstance());
        MiaodouKeyAgent.registerBluetooth(this);
        // The sensor flag is set here, in onResume and in result. It is cleared in onPause and
        // when no keys arrive.
        MiaodouKeyAgent.setNeedSensor(true);
        MainApplication.getInstance().addActivity(OpenDoorActivity.this);
        initView();
        initData();
    }
    @SuppressLint("NewApi")
    private void initView() {
        mContext=this;
        Intent intent=getIntent();
        if(intent.hasExtra("success_img")){
            success_img=intent.getStringExtra("success_img");
        }
        if(intent.hasExtra("failure_img")){
            failure_img=intent.getStringExtra("failure_img");
        }
        leftView=(TextView) findViewById(R.id.leftView);
        titleTextView = (TextView)findViewById(R.id.titleTextView);
        ll_opendoor=(LinearLayout)findViewById(R.id.ll_opendoor);
        titleLayout=(RelativeLayout)findViewById(R.id.titleLayout);
        opening_image=(ImageView)findViewById(R.id.opening_image);
        //开门动画
        yaoyiyao = (LinearLayout) findViewById(R.id.yaoyiyao);
        bm = BitmapUtil.readBitMap(mContext, R.drawable.yaoyiyao04);
        // Wraps the decoded bitmap so the same bm can be recycled later.
        yaoyiyao.setBackgroundDrawable(new BitmapDrawable(bm));
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        opening_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the manual list screen. That screen makes itself the agent's listener,
                // which is why onResume registers this activity again on return.
                Intent intent=new Intent(OpenDoorActivity.this.mContext,OpenDoorAct.class);
                if(success_img!=null){
                    intent.putExtra("success_img",success_img);
                }
                if(failure_img!=null){
                    intent.putExtra("failure_img",failure_img);
                }
                startActivity(intent);
            }
        });
    }


    @Override
    public void onPause() {
        // Clearing the flag on pause keeps the sensor off while another screen, such as
        // OpenDoorAct, is in front.
        MiaodouKeyAgent.setNeedSensor(false);
        super.onPause();
    }
    @Override
    public void onResume(){
        MiaodouKeyAgent.setNeedSensor(true);
        // Set on every resume, not only at creation, because OpenDoorAct replaces the agent's
        // listener with itself.
        MiaodouKeyAgent.setMDActionListener(this);
        super.onResume();
    }
    /**
     * 在页面初始化后请求数据
     */
    private void initData() {
        String field = "/key_findByUserPhone";
        Map<String, Object> map = new HashMap<String, Object>();
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
        User user = userBiz.getCurrentUser();
        // Without a current user, doorUserId stays null and no key request is sent.
        if (user != null) {
            doorUserId = user.getDoor_user_id();
            map.put("phone", user.getPhone());
            map.put("pksmallarea",userBiz.getCurrentCommunityId());
            // Both branches send the same request; the last flag is true only when NetUtil reports
            // a connection.
            if(NetUtil.isConnected(getApplication())){
                request(mContext, field, map, KeyInfoBean.class, REQUEST_KEY, false, true);
            }else{
                request(mContext, field, map, KeyInfoBean.class, REQUEST_KEY, false, false);
            }
        }
    }

    @Override
    public void result(int requestType, int code, Object data, String json, boolean isCache) {
        switch (requestType) {
            case REQUEST_KEY:
                if (mlLoadingDialog != null) {
                    mlLoadingDialog.remove();
                }
                // Accepted when code is 0 or the data came from cache. Otherwise nothing here
                // changes, and only ReturnCodeUtil reacts to the code.
                if (code==0||isCache) {
                    List<KeyInfoBean> mList = (List<KeyInfoBean>) data;
                    if (mList!=null&&mList.size()!=0){
                        MiaodouKeyAgent.setNeedSensor(true);
                        conut=mList;
                        if(conut.size()==0){
                            T.showShort(mContext,"没有钥匙");
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2 * 1000);
                        }
                        // Each key's fields go to makeVirtualKey in the order autel, lock name,
                        // community, lock id, the same order OpenDoorAct passes to openDoor.
                        for (int i=0;i<conut.size();i++){
                            //将通行证信息添加到虚拟钥匙实体中
                            MDVirtualKey key = MiaodouKeyAgent.makeVirtualKey(mContext, conut.get(i).getAutel(),conut.get(i).getLock_name(),conut.get(i).getCommunity(),conut.get(i).getLock_id());
                            MiaodouKeyAgent.makeVirtualKey(mContext, conut.get(i).getAutel(),conut.get(i).getLock_name(),conut.get(i).getCommunity(),conut.get(i).getLock_id());
                            keyList.add(key);
                        }
                        MiaodouKeyAgent.keyList =keyList;
                    }else{
                        MiaodouKeyAgent.setNeedSensor(false);
                        T.showShort(mContext,"没有钥匙");
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2 * 1000);
                    }

                }
                break;
        }
        // Runs after every request type, including the SAVE_MES reply to saveBandInfo.
        ReturnCodeUtil.hasFailed(mContext, code);
    }
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
        return false;
    }
    @Override
    public void findAvaliableKey(MDVirtualKey key) {
    }
    /**
     * 完成回调 开门是否成功
     * @param status
     * @param v_key
     */
    @Override
    public void onComplete(int status, MDVirtualKey v_key) {
         // The dialog opened by scaningDevices is closed first, whatever the status.
         if(OpenDialog!=null){
            OpenDialog.remove();
        }
        // Only status 1008 counts as an opened door; any other status just closes the dialog.
        if(status== 1008){
            saveBandInfo(v_key);
            // Needs no getInstance call because onCreate already initialised the voice helper.
            VoiceUtil.playVoice(2);
            Toast.makeText(mContext, "开门成功!", Toast.LENGTH_SHORT).show();
            Intent intent=new Intent(mContext,OpenedDoorAct.class);
            intent.putExtra("opendoor",1);
            if(success_img!=null){
                intent.putExtra("success_img",success_img);
            }
            startActivity(intent);
        }
    }
    /*
            保存开门信息
             */
    private void saveBandInfo(MDVirtualKey v_key) {
        String field = "/openDoor_save";
        Map<String, Object> map = new HashMap<String,Object>();
        // Besides the lock name and door user id, this save sends the current time in the pattern
        // yyyy-MM-dd HH:mm:ss, from four-digit year down to seconds.
        map.put("lock_name", v_key.name);
        map.put("userid", doorUserId);
        map.put("time", DateUtil.getDate(new Date(),"yyyy-MM-dd HH:mm:ss"));
        request(mContext, field, map, null, SAVE_MES);
    }

    @Override
    public void onError(int type, int status) {

        if (OpenDialog!=null){
            OpenDialog.remove();
        }
        // Listed statuses get their own message; others show none but still reach the failure
        // screen.
        switch (status) {
            case -2002:
                T.showShort(mContext,"蓝牙未开启");
                break;
            case -2003:
                T.showShort(mContext,"设备失效");
                break;
            case -2004:
                T.showShort(mContext,"无法建立连接");
                break;
            case -2005:
                T.showShort(mContext,"开门失败");
                break;
            case -2006:
                T.showShort(mContext,"与设备断开连接");
                break;
            case -2007:
                T.showShort(mContext,"解析数据失败");
                break;
            case -2009:
                T.showShort(mContext,"附近没有可用设备");
                break;
        }
        // Every error leads to OpenedDoorAct with opendoor 2, plus the failure image when the
        // intent supplied one.
        Intent intent=new Intent(mContext,OpenedDoorAct.class);
        intent.putExtra("opendoor",2);
        if(failure_img!=null){
            intent.putExtra("failure_img",failure_img);
        }
        startActivity(intent);
    }
    //开始扫描
    @Override
    public void scaningDevices() {
        // The dialog is created once and reused across scans; onDestroy is where it is released.
        if(OpenDialog==null){
            OpenDialog=new OpeningLoadingDialog(this,R.style.dialog_white);
        }
        OpenDialog.show();
        VoiceUtil.playVoice(1);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (OpenDialog!=null) {//dialog销毁掉
            if (OpenDialog.isShowing()) {
                OpenDialog.remove();
            }
            OpenDialog=null;
        }
        // Recycling frees the bitmap's memory, and the isRecycled check keeps a second recycle
        // from being attempted.
        if(bm!=null&&!bm.isRecycled())
        {
            bm.recycle();
        }
        MainApplication.getInstance().removeActivity(OpenDoorActivity.this);
    }
}
