/*
 * Lists the door keys the server returns for the current user's phone and community, and opens the
 * tapped door over Bluetooth through MiaodouKeyAgent. initData sends the key request. result hands
 * the list to the adapter and to conut, and onItemClick reads the tapped row's fields from conut
 * by position. The agent reports back through onComplete, onError and scaningDevices because
 * initView makes this activity its listener. A success is recorded on the server, and both
 * outcomes lead to OpenedDoorAct with an opendoor value of 1 or 2.
 */
package com.meltavex.opendoor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.user.User;
import com.meltavex.opendoor.NetUtil.NetUtil;
import com.meltavex.opendoor.adapter.DoorAdapter;
import com.meltavex.opendoor.base.BaseActivity;
import com.meltavex.opendoor.bean.KeyInfoBean;
import com.meltavex.opendoor.commonutils.ReturnCodeUtil;
import com.meltavex.opendoor.commonutils.VoiceUtil;
import com.meltavex.opendoor.commonutils.utils.T;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.opendoor.dialog.OpeningLoadingDialog;
import com.meltavex.util.StringUtil;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手动开门
 * 手动开门
 */
public class OpenDoorAct extends BaseActivity implements MDActionListener,AdapterView.OnItemClickListener {
    private UserBiz userBiz;
    /**
     * Virtual keys built from each received key list. result appends to this list and then assigns
     * it to the agent's static keyList; nothing here clears it, so a later result adds to the
     * entries already present.
     */
    private List<MDVirtualKey> keyList=new ArrayList<>();
    private static final int REQUEST_KEY = 101;
    private static final int SAVE_MES = 102;
    private OpeningLoadingDialog OpenDialog;
    private ListView key_list;
    private TextView visitor_open;
    private List<KeyInfoBean> list=new ArrayList<>();
    private DoorAdapter mAdapter = null;
    private Context mContext;
    private RelativeLayout titleLayout;
    private LinearLayout ll_open_door;
    private LoadingDialog mlLoadingDialog;
    private RelativeLayout mBack;
    private TextView leftView;
    private TextView rightView;
    private TextView titleTextView;
    /**
     * Image strings taken from the launching intent and passed on unchanged to OpenedDoorAct for
     * the success or failure screen.
     */
    private String success_img;
    private String failure_img;
    /**
     * Key list currently shown. setAdapter replaces it, and onItemClick indexes it by row
     * position, so it must be the same list the adapter holds.
     */
    private List<KeyInfoBean> conut=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_open_door);
        MiaodouKeyAgent.registerBluetooth(this);
        // Paired with removeActivity in onDestroy, so the application's activity registry drops
        // this screen when it is destroyed.
        MainApplication.getInstance().addActivity(OpenDoorAct.this);
        initView();
        initData();
    }
    private void initView() {
        mContext=this;
        Intent intent=getIntent();
        if(intent.hasExtra("success_img")){
            success_img=intent.getStringExtra("success_img");
        }
        if(intent.hasExtra("failure_img")){
            failure_img=intent.getStringExtra("failure_img");
        }
        leftView=(TextView)findViewById(R.id.leftView);
        titleTextView = (TextView)findViewById(R.id.titleTextView);
        rightView = (TextView)findViewById(R.id.rightView);
        rightView.setVisibility(View.VISIBLE);
        titleTextView.setText("手动开门");
        key_list=(ListView) findViewById(R.id.key_list);
        ll_open_door=(LinearLayout)findViewById(R.id.ll_open_door);
        titleLayout=(RelativeLayout)findViewById(R.id.titleLayout);
        // Routes the agent's onComplete, onError, findAvaliableKey and scaningDevices callbacks to
        // this activity.
        MiaodouKeyAgent.setMDActionListener(this);
        key_list.setOnItemClickListener(this);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    private void initData() {
        // The loading dialog is shown before the user check; result removes it when the key
        // response arrives.
        mlLoadingDialog = new LoadingDialog(mContext, R.style.dialog_white);
        mlLoadingDialog.show();
        String field = "/key_findByUserPhone";
        Map<String, Object> map = new HashMap<String, Object>();
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
        User user = userBiz.getCurrentUser();
        // Without a current user no request is sent, so result never receives a key list.
        if (user != null) {
            map.put("phone", user.getPhone());
            map.put("pksmallarea",userBiz.getCurrentCommunityId());
            // Both branches send the same request; only the last flag differs, true when NetUtil
            // reports a connection and false otherwise.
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
                // Data is accepted when the server code is 0, or when it came from cache whatever
                // the code. A null or empty list leaves the screen and the keys unchanged.
                if (code==0||isCache) {
                    List<KeyInfoBean> mList = (List<KeyInfoBean>) data;
                    if (mList!=null&&mList.size()!=0){
                        // setAdapter must run before the loop because it assigns conut, which the
                        // loop reads; before this call conut still holds the previous list.
                        setAdapter(mList);
                        for (int i=0;i<conut.size();i++){
                            //将通行证信息添加到虚拟钥匙实体中
                            MDVirtualKey key = MiaodouKeyAgent.makeVirtualKey(mContext, conut.get(i).getAutel(),conut.get(i).getLock_name(),conut.get(i).getCommunity(),conut.get(i).getLock_id());
                            MiaodouKeyAgent.makeVirtualKey(mContext, conut.get(i).getAutel(),conut.get(i).getLock_name(),conut.get(i).getCommunity(),conut.get(i).getLock_id());
                            keyList.add(key);
                        }
                        // Replaces whatever list the agent's static keyList held with the
                        // accumulated keys.
                        MiaodouKeyAgent.keyList =keyList;
                    }

                }
                break;
        }
        // Runs for every request type, including the SAVE_MES reply to saveBandInfo, which has no
        // case of its own.
        ReturnCodeUtil.hasFailed(mContext, code);
    }
    /**
     * Adapter处理
     *
     * @param list
     */
    private void setAdapter(List<KeyInfoBean> list) {
        // The adapter is created once; later lists go through setDataChange, so the ListView keeps
        // its existing adapter.
        conut=list;
        if (mAdapter == null) {
            mAdapter = new DoorAdapter(mContext,conut);
            key_list.setAdapter(mAdapter);
        } else {
            mAdapter.setDataChange(conut);
        }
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
        if(OpenDialog!=null){
            OpenDialog.remove();
        }
        // Only status 1008 is treated as an opened door; any other status just closes the dialog.
        if(status== 1008){
            // Sends the open record before navigating; this relies on userBiz having been set in
            // initData.
            saveBandInfo(v_key);
            VoiceUtil.getInstance(mContext);
            // Voice 2 plays on success, while voice 1 plays when scanning starts or a row is
            // tapped.
            VoiceUtil.playVoice(2);
            Intent intent=new Intent(mContext,OpenedDoorAct.class);
            intent.putExtra("opendoor",1);
            if(success_img!=null){
                intent.putExtra("success_img",success_img);
            }
            startActivity(intent);
            Toast.makeText(mContext, "开门成功!", Toast.LENGTH_SHORT).show();
        }
    }
    /*
    保存开门信息
     */
    private void saveBandInfo(MDVirtualKey v_key) {
        String field = "/openDoor_save";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lock_name", v_key.name);
        // The current user is read again at save time, so it must still be non-null when the
        // opening completes.
        map.put("userid", userBiz.getCurrentUser().getDoor_user_id());
        // The result type is null, and the reply comes back to result under SAVE_MES.
        request(mContext, field, map, null, SAVE_MES);
    }

    /**
     * 开门错误吗
     *
     * @param type
     * @param status
     */
    @Override
    public void onError(int type, int status) {
        if (OpenDialog!=null){
            OpenDialog.remove();
        }
        // Each listed status shows its own message. Any other status shows none but still opens
        // the failure screen below.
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
        // Every error, listed or not, leads to OpenedDoorAct with opendoor 2, plus the failure
        // image when one was supplied.
        Intent intent=new Intent(mContext,OpenedDoorAct.class);
        intent.putExtra("opendoor",2);
        if(failure_img!=null){
            intent.putExtra("failure_img",failure_img);
        }
        startActivity(intent);
    }
    /**
     * 开始扫描
     */
    @Override
    public void scaningDevices() {
        VoiceUtil.getInstance(mContext);
        VoiceUtil.playVoice(1);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only if it is still showing, then dropped, so a dialog from the
        // last tap does not outlive the activity.
        if (OpenDialog!=null) {//dialog销毁掉
            if (OpenDialog.isShowing()) {
                OpenDialog.remove();
            }
            OpenDialog=null;
        }
        MainApplication.getInstance().removeActivity(OpenDoorAct.this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each tap makes a new opening dialog and replaces the field, so onComplete and onError
        // close the most recent one.
        OpenDialog=new OpeningLoadingDialog(this,R.style.dialog_white);
        OpenDialog.show();
        VoiceUtil.getInstance(mContext);
        VoiceUtil.playVoice(1);
        // Position i indexes conut, the list the adapter displays; for example, tapping the third
        // row uses the key at index 2.
        KeyInfoBean keyInfoBean = conut.get(i);
        // All four fields must be non-empty before the agent is asked to open the door. Otherwise
        // the dialog closes at once and no message is shown.
        if (!StringUtil.isEmpty(keyInfoBean.getLock_name()) && !StringUtil.isEmpty(keyInfoBean.getCommunity())&& !StringUtil.isEmpty(keyInfoBean.getLock_id()) && !StringUtil.isEmpty(keyInfoBean.getAutel())) {
            MiaodouKeyAgent.openDoor(mContext
                    , keyInfoBean.getAutel()
                    , keyInfoBean.getLock_name()
                    , keyInfoBean.getCommunity()
                    , keyInfoBean.getLock_id());
        } else {
            OpenDialog.remove();
        }
    }
}
