package com.meltavex.owner.ui.main;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.KeyInfoBeanList;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.db.AppDatabase;
import com.meltavex.owner.manager.LopeManager;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.ValueHolder;
import com.meltavex.owner.widget.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * One observer class serves several LiveData streams. kind decides how the untyped value is cast,
 * so an instance must only observe a stream of the matching type.
 */
public final class HomeLiveDataObserver implements Observer<Object> {
    public final HomeMainFragment host;
    public final int kind; // 0-keys 1-unread count 2-banners other-activity marquee
    public HomeLiveDataObserver(HomeMainFragment host,int kind){
        this.host = host;
        this.kind = kind;
    }
    @Override
    public void onChanged(Object o) {
        switch (kind){
            case 0:
                //预加载 开门锁
                List<KeyInfoBean> newKeyList = (List<KeyInfoBean>)o;
                long currentTimeMillis = System.currentTimeMillis();
                // An empty or missing list clears the in-memory keys and the SDK list, but leaves
                // cachedKeyList, the saved prefs and the database unchanged.
                if (newKeyList == null || newKeyList.size() == 0) {
                    MiaodouKeyAgent.keyList = null;
                    host.keyList.clear();
                    return;
                }
                // Both lists are rebuilt from scratch so keys from an earlier emission do not
                // survive.
                host.keyList.clear();
                host.cachedKeyList.clear();
                for (KeyInfoBean info : newKeyList) {
                    // Keys whose community is "face" go only to the prefs cache. Every other key
                    // goes to keyList, the database and the door supplier.
                    if("face".equals(info.community)){
                        host.cachedKeyList.add(info);
                    }else{
                        host.keyList.add(info);
                    }

                }

                KeyInfoBeanList keyInfoBeanList = new KeyInfoBeanList(host.cachedKeyList);
                // 缓存钥匙
                PrefsUtil.Holder.INSTANCE.putPrefObject("KEY_USER_KEY_LIST", keyInfoBeanList, App.instance.prefs, KeyInfoBeanList.class);
                // Clearing before inserting makes the table hold exactly the current non-face
                // keys.
                AppDatabase.getInstance(App.instance).roomDao().cleanKeyList();
                AppDatabase.getInstance(App.instance).roomDao().insertAll(host.keyList);
                // When only face keys arrived, there is nothing to hand to a door SDK.
                if (host.keyList.size() == 0) {
                    MiaodouKeyAgent.keyList = null;
                    return;
                }

                host.doorKeyList.clear();
                // The supplier decides the key format: miaodou virtual keys, dnake lock ids
                // wrapped in ValueHolder, or plain lock ids for LopeManager otherwise.
                if("imiaodou".equals(host.doorSupplier)){
                    for (int i = 0; i < host.keyList.size(); i++) {
                        // ikey and dnake keys are not turned into miaodou virtual keys.
                        if(!"ikey".equals(host.keyList.get(i).community) && !"dnake".equals(host.keyList.get(i).community)) {
                            MDVirtualKey key = MiaodouKeyAgent.makeVirtualKey(
                                    host.getContext(),
                                    host.keyList.get(i).autel,
                                    host.keyList.get(i).lock_name,
                                    host.keyList.get(i).community,
                                    host.keyList.get(i).lock_id);
                            host.scannedKeyList.add(key);
                        }
                    }
                    MiaodouKeyAgent.keyList = host.scannedKeyList;
                }else if("dnake".equals(host.doorSupplier)){
                    ValueHolder valueHolder = null;
                    for(int i = 0; i < host.keyList.size(); i++){
                        valueHolder = new ValueHolder();
                        valueHolder.value = host.keyList.get(i).lock_id;
                        host.doorKeyList.add(valueHolder);
                    }
                }else{
                    ArrayList<String> lockIdList = new ArrayList<>();
                    for(int i = 0; i < host.keyList.size(); i ++){
                        lockIdList.add(host.keyList.get(i).lock_id);
                    }
                    LopeManager.getInstance().setLockSet(lockIdList);
                }



                break;
            case 1:
                //更新消息
                int unreadCount = Integer.parseInt(host.viewModel.messageList.getUnread_count());
                TextView hint = host.binding.titleView;
                if (unreadCount > 0){
                    if (hint != null) {
                        String countText = !TextUtils.isEmpty(hint.getText().toString()) ? hint.getText().toString() : "0";
                        if (countText.contains("+")) {
                        } else {
                            int count = Integer.parseInt(countText);
                        }
                        // A count above 99 shows "99+" so the badge stays short. Zero or less
                        // hides the badge.
                        hint.setVisibility(View.VISIBLE);
                        hint.setText(unreadCount > 99 ? "99+" : unreadCount+"");
                    }
                }else{
                    //消息数量<=0
                    if(hint != null){
                        hint.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                //BannerItem
                List<Banner> newList = (List<Banner>)o;
                // The banner view is only rebuilt when the list differs, so repeated emissions of
                // equal data do not reset the carousel.
                if (host.banners ==null || !host.banners.equals(newList)){
                    host.banners = (List<Banner>) o;
                            host.imageCycleView = host.binding.bannerView;
                                //比例一开始需要重新写定义
                                host.imageCycleView.getViewTreeObserver().addOnGlobalLayoutListener(new AspectRatioLayoutListener(host.imageCycleView));
                                host.imageCycleView.setCycle_T(ImageCycleView.CYCLE_T.CYCLE_VIEW_NORMAL);
                                BannerClickHandler clickHandler = new BannerClickHandler(host);
                                host.imageCycleView.setImages(host.banners, clickHandler);
                }
                break;
            default:
                PropertyActivitiesListBean activeListBean = (PropertyActivitiesListBean) o;
                // Only the first activity title is shown.
                if (activeListBean !=null&& activeListBean.getList().size() >0) {
                    Paint paint = host.marqueeTextView.getPaint();
                    paint.setTextSize(host.marqueeTextView.getTextSize());
                    int txtWidth = (int)paint.measureText(activeListBean.getList().get(0).getTitle());
                            // The item is removed and re-added so the marquee takes the new text.
                            host.binding.marqueeView.removeItem(host.marqueeTextView);
                            host.marqueeTextView.setText(activeListBean.getList().get(0).getTitle());
                            host.binding.marqueeView.addItem(host.marqueeTextView);
                            // Text narrower than the marquee stays still and wider text scrolls.
                            // An empty or missing list shows blank text and stops.
                            if(txtWidth < host.binding.marqueeView.getWidth()){
                                //不需要滚动
                                host.binding.marqueeView.stop(true);
                            }else{
                                //需要滚动
                                host.binding.marqueeView.startScroll();
                            }
                }else{
                    host.binding.marqueeView.removeItem(host.marqueeTextView);
                    host.marqueeTextView.setText("");
                    host.binding.marqueeView.addItem(host.marqueeTextView);
                    host.binding.marqueeView.stop(true);
                }
                break;
        }


    }
}
