/*
 * Routes home-screen events back into HomeMainFragment through one class that acts as an RxJava
 * Consumer and Action, a swipe-refresh listener and two item-click listeners. The kind passed at
 * construction decides what accept does. Kind 0 reloads user info, the community subtitle,
 * notifications and the feed. Kind 1 rebuilds the community-buy tiles, door lock, service list and
 * activity images from the cached home info. Kind 2 starts a door unlock through the configured
 * supplier, and any other kind stores a permission result, which run later reads to decide whether
 * to open the door.
 */
package com.meltavex.owner.ui.main;

import com.tbruyelle.rxpermissions2.Permission;
import app.adapter.BaseQuickAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.CommunityBuyTagBean;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.bean.homeinfo.LifeData;
import com.meltavex.owner.manager.LopeManager;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.widget.MultiImages;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class HomeEventHandler implements Consumer, BaseQuickAdapter.OnItemClickListener ,MultiImages.OnClickItemListener, SwipeRefreshLayout.OnRefreshListener, Action {
    public final HomeMainFragment host;
    public final int kind; //0:用户信息 1:刷新首页视图 2:开门 其他:权限结果

    public HomeEventHandler(HomeMainFragment host,int kind){
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Object aBoolean) {
        switch (kind){
            case 0:
                Boolean refresh = (Boolean)aBoolean;
                // The user is re-read on every such event, so later handlers in this class see the
                // current user; the subtitle keeps its old text when no community name is found.
                host.userInfo = LocationUtils.getUserInfo();
                String userCommmunity = LocationUtils.getCommunityName(host.userInfo);
                if (null!=userCommmunity) {
                    host.binding.subtitleView.setVisibility(View.VISIBLE);
                    host.binding.subtitleView.setText(userCommmunity);
                }
                // Without a user, neither notifications nor the feed are requested.
                if (host.userInfo !=null) {
                    //存在用户的情况
                    //fetch数据
                    host.viewModel.loadNotifications(host.userInfo.getUser_id(), "1");
                    host.viewModel.loadFeed("notice",host.userInfo.getUser_id(),"-1", LocationUtils.getBuddingId(), LocationUtils.getPksmallarea(), LocationUtils.getServicecenterId(),String.valueOf(1));
                }
                break;
            case 1:
                // The survey bar is visible only when a survey link exists, and the other branches
                // of this case do not touch it.
                host.binding.frameBottom.setVisibility(TextUtils.isEmpty(LocationUtils.getSurveyLink()) ? View.GONE : View.VISIBLE);

                if(LocationUtils.getHomeInfo() !=null && LocationUtils.getHomeInfo().getSq_tuan_shop() != null) {
                    // Old tiles are removed first, so repeated refreshes rebuild the row instead
                    // of stacking duplicates.
                    host.binding.containerTop.removeAllViews();
                    List<HomeInfoBean.SqTuanShop> sqTuanShops = LocationUtils.getHomeInfo().getSq_tuan_shop();
                    View view = null;
                    ImageView imageView;
                    for (int i = 0; i < sqTuanShops.size(); i++) {
                        view = View.inflate(host.getContext(), R.layout.fragment_item_community_buy, null);
                        imageView = (ImageView) view;
                        // Each tile is 120 dp tall, with 18 dp side margins and a 10 dp top
                        // margin, all converted to pixels for the device.
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceHelper.dpToPx(host.getContext(), 120));
                        params.setMargins(DeviceHelper.dpToPx(host.getContext(), 18), DeviceHelper.dpToPx(host.getContext(), 10), DeviceHelper.dpToPx(host.getContext(), 18), 0);
                        imageView.setLayoutParams(params);
                        ImageLoader.loadImage(sqTuanShops.get(i).getImage(), imageView);
                        // clickType 4 reaches ButtonClickListener's default branch, which reads
                        // the tag set next; its index i is the list position that picks the
                        // analytics event name.
                        imageView.setOnClickListener((View.OnClickListener)new ButtonClickListener(host, 4));
                        CommunityBuyTagBean commonBean = new CommunityBuyTagBean(i, sqTuanShops.get(i).getMiniurl());
                        imageView.setTag(commonBean);
                        host.binding.containerTop.addView(imageView);
                    }
                }

                host.initDoorLock();

                //刷新生活助手的数据
                if (LocationUtils.getHomeInfo() != null) {
                    List<LifeData> shFuwu = LocationUtils.getHomeInfo().getSh_fuwu();
                    // The list is cleared even when the server sends no service items, so an empty
                    // response empties the grid once the adapter is notified.
                    host.serviceItems.clear();
                    if (shFuwu != null && !shFuwu.isEmpty()) {
                        host.serviceItems.addAll(shFuwu);
                    }
                    host.serviceAdapter.notifyDataSetChanged();
                }

                //防止服务器返回的数据缺失
                if (LocationUtils.getHomeInfo() != null && LocationUtils.getHomeInfo().getHd_wuye() != null) {
                    List<LifeData> items = LocationUtils.getHomeInfo().getHd_wuye();
                    final MultiImages ivArea = host.binding.imagesView;
                    // The items are assigned even when the list is empty, but visibility and
                    // images are updated only for a non-empty list, so an empty list leaves the
                    // earlier layout in place.
                    ivArea.items = items;
                    if (null != items && !items.isEmpty()) {
                        int areaSize = items.size();
                        // Exactly one layout is shown for each count: 1 item shows firstImage, 2
                        // shows layoutOne, 3 shows layoutTwo, and 4 or more show the recycler
                        // list; for example, 5 items show the list and all five go to its adapter.
                        ivArea.binding.recyclerView.setVisibility(areaSize > 3 ? View.VISIBLE : View.GONE);
                        ivArea.binding.layoutTwo.setVisibility(areaSize == 3 ? View.VISIBLE : View.GONE);
                        ivArea.binding.layoutOne.setVisibility(areaSize == 2 ? View.VISIBLE : View.GONE);
                        ivArea.binding.firstImage.setVisibility(areaSize == 1 ? View.VISIBLE : View.GONE);

                        switch (items.size()) {
                            case 1:
                                ImageLoader.load(items.get(0).image_url, ivArea.binding.firstImage);
                                break;
                            case 2:
                                ImageLoader.load(items.get(0).image_url, ivArea.binding.secondImage);
                                ImageLoader.load(items.get(1).image_url, ivArea.binding.thirdImage);
                                break;
                            case 3:
                                ImageLoader.load(items.get(0).image_url, ivArea.binding.fourthImage);
                                ImageLoader.load(items.get(1).image_url, ivArea.binding.fifthImage);
                                ImageLoader.load(items.get(2).image_url, ivArea.binding.sixthImage);
                                break;
                            default:
                                ivArea.adapter.setNewData(items);
                                break;

                        }

                    }
                }
                break;
            case 2:
                final KeyInfoBean keyInfoBean  = (KeyInfoBean) aBoolean;
                // The lock id is stored before the supplier check, so it is kept even when key
                // initialization is still pending.
                host.assignedKey = keyInfoBean.lock_id;
                if (TextUtils.isEmpty(host.doorSupplier)) {
                    // With no supplier yet, event 23 is published with true on RxBus, and the
                    // method returns before the spinner starts.
                    ToastUtil.showMessageAsync( "正在初始化钥匙，请重试！");
                    RxBus.publish(23, true);
                    return;
                }
                //开锁时图片旋转
                final Animation operatingAnim  = AnimationUtils.loadAnimation(host.getContext(), R.anim.rotate);
                host.binding.iconSeventh.setAnimation(operatingAnim);
                host.binding.iconSeventh.startAnimation(operatingAnim);
                // Message 1 is posted after 20 s (20 * 1000 ms) as the unlock timeout; the error
                // branches below remove it and stop the spinning icon themselves.
                host.timeoutHandler.sendEmptyMessageDelayed(1, 20 * 1000
                );

                //蕉易开锁
                if (null != host.doorSupplier && "ikey".equals(host.doorSupplier)) {//蕉易
                    // For the ikey supplier, all four key fields must be non-empty; otherwise
                    // nothing is sent and the icon spins until the timeout message arrives.
                    if (!TextUtils.isEmpty(keyInfoBean.lock_name) && !TextUtils.isEmpty(keyInfoBean.community)
                            && !TextUtils.isEmpty(keyInfoBean.lock_id) && !TextUtils.isEmpty(keyInfoBean.autel)) {
                        MobclickAgent.onEvent(host.getContext(), "N_ikeyOpenDoor");
                        //call oppen service
                        host.viewModel.unlockDoor("opendoor");
                        //call open door
                        LopeManager.getInstance().lock(keyInfoBean.lock_id);
                    }

                } else if (null != host.doorSupplier && "dnake".equals(host.doorSupplier)){//点触
                    if (!TextUtils.isEmpty(keyInfoBean.lock_name) && !TextUtils.isEmpty(keyInfoBean.community)
                            && !TextUtils.isEmpty(keyInfoBean.lock_id) && !TextUtils.isEmpty(keyInfoBean.autel)) {
                        // The dnake path unlocks by lock id alone, but it still requires all four
                        // fields; a missing field cancels the timeout at once and reports the key
                        // as not found.
                        host.dnakeManager.unlock(keyInfoBean.lock_id);
                        host.viewModel.unlockDoor("opendoor");
                        MobclickAgent.onEvent(host.getContext(), "N_dnakeOpenDoor");
                    }else{
                        //异常
                        host.timeoutHandler.removeMessages(1);
                        host.binding.iconSeventh.clearAnimation();
                        ToastUtil.showMessageAsync( "未找到指定钥匙");
                    }
                }else {
                    // Any other supplier goes through the Miaodou SDK with the key's autel, lock
                    // name, community and lock id; a key whose community is "ikey" is refused
                    // there with an error, and its timeout is cancelled.
                    if (!TextUtils.isEmpty(keyInfoBean.lock_name) && !TextUtils.isEmpty(keyInfoBean.community)
                            && !TextUtils.isEmpty(keyInfoBean.lock_id) && !TextUtils.isEmpty(keyInfoBean.autel)) {
                        //跳过ikey的开门
                        if (!"ikey".equals(keyInfoBean.community)){
                            //call mio
                            MiaodouKeyAgent.openDoor(host.getContext(), keyInfoBean.autel, keyInfoBean.lock_name, keyInfoBean.community, keyInfoBean.lock_id);
                            //埋点
                            host.viewModel.unlockDoor("opendoor");
                            MobclickAgent.onEvent(host.getContext(), "N_miudouOpenDoor");
                        }else{
                            host.timeoutHandler.removeMessages(1);
                            host.binding.iconSeventh.clearAnimation();
                            ToastUtil.showMessageAsync( "非妙兜设备!");
                        }
                    }
                }
                break;
            default:
                final Permission info = (Permission) aBoolean;
                // Only the granted flag is kept, on the host, where run reads it.
                host.pendingPermissionRequest = info.granted ;
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes host.serviceItems, the same list kind 1 refills for the service
        // adapter; false marks a service-list click, while onClickItem passes true for the image
        // area.
        host.onItemClicked((LifeData) host.serviceItems.get(position), false);
    }

    @Override
    public void onClickItem(LifeData item) {
        host.onItemClicked(item, true);
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is cleared at once rather than after the reloads finish.
        host.binding.refreshLayout.setRefreshing(false);
        if (host.userInfo != null) {
            // Ads are reloaded only when the user has a space, but event 8 is published for any
            // logged-in user.
            if(host.userInfo.getUserSpace() != null ) {
                host.binding.iconThird.setVisibility(View.GONE);
                host.viewModel.loadAds(host.userInfo.getUserSpace().getPksmallarea(),host.userInfo.getUserSpace().getServicecenter_id());
            }
            RxBus.publish(8, true);
        }

        // An empty subtitle falls back to a placeholder community name.
        if(TextUtils.isEmpty(host.binding.subtitleView.getText().toString())){
            host.binding.subtitleView.setText("示例小区");
        }
    }

    /**
     * 开门相关监听
     */
    @Override
    public void run() {
        // When permission was granted, location starts and the host is marked as permitted before
        // openDoor runs; otherwise only the GPS-permission dialog is shown.
        if (host.pendingPermissionRequest) {
            App.instance.startLocation();
            host.permissionGranted = true;
            host.openDoor();
        } else {
            AppUtils.showSimpleDialog(host.getContext(), host.getString(R.string.msg_gps_permission_required));
        }
    }
}
