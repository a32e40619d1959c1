/*
 * Shows the details of one reported event. It first shows the number and a provisional status from
 * the Event in the hosting Activity's Intent, then fetches a fresh copy by that number for the
 * current user and community in background operation 1. handleResult swaps in the fetched event
 * and fills the order section, the evaluation section (status 2 with a non-zero score) and the job
 * list, then sets the status label and the handler row by status. Pictures and voice clips are
 * loaded from stored paths joined to a fixed server prefix, and tapping a picture opens a
 * full-screen viewer on the whole list.
 */
package com.meltavex.view.v4.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.adapter.JobAdapter;
import com.meltavex.biz.EventBiz;
import com.meltavex.biz.UserBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Event;
import com.meltavex.model.event.EventRecoder;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyProgress;
import com.meltavex.widget.RecoderView2;
import com.meltavex.widget.viewimage.ViewImagesActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人中心-订单详情-报事中，已完成，已评价
 *
 */
public class Fg_Person_14 extends BaseThreadFragment implements View.OnClickListener {

    View view;
    ListView lv;
    
    private TextView tvEventStatus;
    private TextView tvEventNo;
    private TextView tvEventDealInfo;
    private ImageView ivEventDealInfo;
    private View rlEventDealInfo;
    /**
     * Starts as the Intent's "event" extra and is replaced in handleResult by the fetched object,
     * which may be null.
     */
    private Event event;
    
    // 声明异步图片加载类
    private ImageLoader loader = ImageLoader.getInstance();
    
    /**
     * Pictures are cached on disk but not in memory; every displayImage call in this class uses
     * these options.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
                                        .cacheOnDisk(true)// 开启硬盘缓存
                                        .cacheInMemory(false)// 关闭内存缓存
                                        .build();

    
    EventBiz eventBiz;
    
    
    UserBiz userBiz;
    
    
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_person_14, null);
        // Both business objects must be fetched before init(), because init() starts background
        // operation 1, which calls them.
        eventBiz = (EventBiz) CsqManger.getInstance().get(CsqManger.Type.EVENTBIZ);
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
        init();
        return view;
    }

    private void init() {
        // Requires the hosting Activity's Intent to carry a Serializable Event under "event"; its
        // number is the key for the later fetch.
        event = (Event) getActivity().getIntent().getSerializableExtra("event");
        lv = (ListView) view.findViewById(R.id.lv);
        tvEventStatus = (TextView) view.findViewById(R.id.tvEventStatus);
        tvEventNo = (TextView) view.findViewById(R.id.tvEventNo);
        tvEventDealInfo = (TextView) view.findViewById(R.id.tvEventDealInfo);
        ivEventDealInfo = (ImageView) view.findViewById(R.id.ivEventDealInfo);
        rlEventDealInfo = view.findViewById(R.id.rlEventDealInfo);
        // Stays hidden until handleResult sees status 1.
        rlEventDealInfo.setVisibility(View.GONE);
        tvEventNo.setText(event.getNo());
        // Provisional label from the passed-in event: status 2 gets one text and every other
        // status the second; handleResult overwrites it after the fetch.
        tvEventStatus.setText(event.getStatus() == 2 ? "已完成" : "处理中");
        
        MyProgress.show("加载中", getActivity());
        // Operation code 1 is the only one doInBackground handles.
        new CsqRunnable(1).start();

    }

    /**
     * Shared by all instances; formats creation and completion times as year-month-day with
     * 24-hour time and seconds.
     */
    private static SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    @Override
    public void onClick(View v) {
    }

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        // Looks the event up again by its number for the current user and community; any other
        // operation code returns null.
        if (operate == 1) {
            return eventBiz.getEventById(userBiz.getCurrentUserID(), 
                    userBiz.getCurrentCommunityCode(), event.getNo());
        }
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        // The return value is false on every path.
        if(result){
            // Replaces the Intent copy; a null result leaves the screen with only the provisional
            // status from init().
            event = (Event) obj;
            if(event != null){
                initOrderView(event);
                if(event.getStatus() == 2){
                    // The evaluation section is filled only for status 2 with a non-zero score, so
                    // a negative score still reaches initEvaluateView.
                    if(event.getEvaScore() != 0){
                        initEvaluateView(event);
                    }
                }
                lv.setAdapter(new JobAdapter(getActivity(), event));
            }
            // Repeats the null check so the status branches below never run on a missing event.
            if(event == null){
                return false;
            }
            // Status 0 and 1 set their labels here, and status 1 also shows the handler row; the
            // status 2 label depends on whether a score exists.
            if(event.getStatus() == 0){
                tvEventStatus.setText("待分派");
            }else if(event.getStatus() == 1){
                tvEventStatus.setText("处理中");
                rlEventDealInfo.setVisibility(View.VISIBLE);
                // The handler shown is the last entry of the process list.
                final EventRecoder recoder = event.getProcesses().get(event.getProcesses().size() - 1);
                tvEventDealInfo.setText(recoder.getPerName());
                // Without a mobile number the call icon keeps its space in the layout but is not
                // drawn.
                if(recoder.getPerMobile() == null){
                    ivEventDealInfo.setVisibility(View.INVISIBLE);
                }
                ivEventDealInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call directly instead of opening the dialer.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + recoder.getPerMobile())));
                    }
                });
            }else if(event.getStatus() == 2){
                // A score of zero or below counts as not yet rated: the label changes and, when
                // the host is a PersonalCenterItem, its showEva() and dialog() are called; a
                // positive score calls hideEva() instead.
                if(event.getEvaScore() <= 0){
                    tvEventStatus.setText("待评价");
                    if(getActivity() instanceof PersonalCenterItem){
                        ((PersonalCenterItem) getActivity()).showEva();
                        ((PersonalCenterItem) getActivity()).dialog();
                    }
                }else{
                    tvEventStatus.setText("已完成");
                    if(getActivity() instanceof PersonalCenterItem){
                        ((PersonalCenterItem) getActivity()).hideEva();
                    }
                }
                // Hides the handler row for status 2; status 0 keeps the GONE state set in init().
                rlEventDealInfo.setVisibility(View.GONE);
            }
        }
        return false;
    }
    
    /**
     * Fills the job_item3 section from the event: each row is hidden when its value is empty, the
     * divider is hidden when there are no process records, and up to three pictures and the voice
     * clips are shown.
     */
    private void initOrderView(Event mEvent){
        if(mEvent != null){
            View v = view.findViewById(R.id.job_item3);
            v.setVisibility(View.VISIBLE);
            if(mEvent.getProcesses() == null || mEvent.getProcesses().isEmpty()){
                v.findViewById(R.id.line).setVisibility(View.GONE);
            }
            
            LinearLayout llCreateOrderTime = (LinearLayout) v.findViewById(R.id.llCreateOrderTime);
            TextView tvCreateOrderTime = (TextView) v.findViewById(R.id.tvCreateOrderTime);
            
            LinearLayout llCreateOrderPerson = (LinearLayout) v.findViewById(R.id.llCreateOrderPerson);
            TextView tvCreateOrderPerson = (TextView) v.findViewById(R.id.tvCreateOrderPerson);
            
            LinearLayout llCreateOrderPhone = (LinearLayout) v.findViewById(R.id.llCreateOrderPhone);
            TextView tvCreateOrderPhone = (TextView) v.findViewById(R.id.tvCreateOrderPhone);
            
            LinearLayout llCreateOrderAdress = (LinearLayout) v.findViewById(R.id.llCreateOrderAdress);
            TextView tvCreateOrderAdress = (TextView) v.findViewById(R.id.tvCreateOrderAdress);
            
            LinearLayout llCreateOrderPhoto = (LinearLayout) v.findViewById(R.id.llCreateOrderPhoto);
            ImageView ivCreateOrderPhoto1 = (ImageView) v.findViewById(R.id.ivCreateOrderPhoto1);
            ImageView ivCreateOrderPhoto2 = (ImageView) v.findViewById(R.id.ivCreateOrderPhoto2);
            ImageView ivCreateOrderPhoto3 = (ImageView) v.findViewById(R.id.ivCreateOrderPhoto3);
            
            LinearLayout llCreateOrderRecoder = (LinearLayout) v.findViewById(R.id.llCreateOrderRecoder);
            RecoderView2 llCreateOrderRecoderContent = (RecoderView2) v.findViewById(R.id.llCreateOrderRecoderContent);
            
            LinearLayout llCreateOrderContent = (LinearLayout) v.findViewById(R.id.llCreateOrderContent);
            TextView tvCreateOrderContent = (TextView) v.findViewById(R.id.tvCreateOrderContent);
            
            // Creation time falls back to getTime(); the row is hidden only when both are null.
            Date date = mEvent.getCreateTime();
            if(date == null){
                date = mEvent.getTime();
            }
            if (date != null) {
                tvCreateOrderTime.setText(formator.format(date));
            } else {
                llCreateOrderTime.setVisibility(View.GONE);
            }
            
            // Each text row below follows one rule: a value StringUtil.isNull flags hides the
            // whole row, otherwise the text is set.
            String data = mEvent.getContent();
            if (StringUtil.isNull(data)) {
                llCreateOrderContent.setVisibility(View.GONE);
            } else {
                tvCreateOrderContent.setText(data);
            }

            data = mEvent.getName();
            if (StringUtil.isNull(data)) {
                llCreateOrderPerson.setVisibility(View.GONE);
            } else {
                tvCreateOrderPerson.setText(data);
            }
            
            data = mEvent.getMobile();
            if (StringUtil.isNull(data)) {
                llCreateOrderPhone.setVisibility(View.GONE);
            } else {
                tvCreateOrderPhone.setText(data);
            }
            
            data = mEvent.getSpaceName();
            if (StringUtil.isNull(data)) {
                llCreateOrderAdress.setVisibility(View.GONE);
            } else {
                tvCreateOrderAdress.setText(data);
            }
            
            // Only the first three paths are displayed, but each click listener gets the full list
            // so the viewer can page through all of them; e.g. with two paths, photos 1 and 2 are
            // shown and photo 3 is hidden.
            List<String> pics = filterEmptyUrl(mEvent.getPictures());
            if(pics != null && !pics.isEmpty()){
                String data1 = pics.get(0);
                ivCreateOrderPhoto1.setOnClickListener(new OnViewImageClickListener(pics, 0));
                // Stored paths are relative and get the fixed server prefix before loading.
                loader.displayImage("http://203.0.113.10:8010".concat(data1), ivCreateOrderPhoto1, options);
                if(pics.size() > 1){
                    String data2 = pics.get(1);
                    ivCreateOrderPhoto2.setOnClickListener(new OnViewImageClickListener(pics, 1));
                    loader.displayImage("http://203.0.113.10:8010".concat(data2), ivCreateOrderPhoto2, options);
                    if(pics.size() > 2){
                        String data3 = pics.get(2);
                        ivCreateOrderPhoto3.setOnClickListener(new OnViewImageClickListener(pics, 2));
                        loader.displayImage("http://203.0.113.10:8010".concat(data3), ivCreateOrderPhoto3, options);
                    }else{
                        ivCreateOrderPhoto3.setVisibility(View.GONE);
                    }
                }else{
                    ivCreateOrderPhoto2.setVisibility(View.GONE);
                    ivCreateOrderPhoto3.setVisibility(View.GONE);
                }
            }else{
                llCreateOrderPhoto.setVisibility(View.GONE);
            }
            
            List<String> voice = filterEmptyUrl(mEvent.getVoice());
            initVoice(llCreateOrderRecoder, llCreateOrderRecoderContent, voice);
        }
    
    }

    /**
     * Turns each non-empty relative voice path into a full URL and hands the list to RecoderView2
     * on the UI thread; a null or empty list hides the whole recording row instead.
     */
    private void initVoice(LinearLayout llCreateOrderRecoder, final RecoderView2 llCreateOrderRecoderContent, List<String> voice) {
        if(voice != null && !voice.isEmpty()){
            
            final ArrayList<String> pathes = new ArrayList<String>();
            for (int i = 0; i < voice.size(); i++) {
                String path = voice.get(i);
                if (!StringUtil.isNull(path)) {
                    pathes.add("http://203.0.113.10:8010".concat(path));
                }
            }
            
            // The instanceof test fails only when getActivity() is null, so the clips are not set
            // up once the fragment is detached.
            if (getActivity() instanceof Activity) {
                ((Activity) getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first argument is passed as false for both the order section and the
                        // evaluation section.
                        llCreateOrderRecoderContent.init(false, pathes);
                    }
                });
            }
        }else{
            llCreateOrderRecoder.setVisibility(View.GONE);
        }
    }
    
    /**
     * Removes entries StringUtil.isNull flags from the given list in place and returns that same
     * list, so the event's own lists are changed; a null or empty list is returned as is.
     */
    private List<String> filterEmptyUrl(List<String> strs){
        if(strs == null || strs.isEmpty()){
            return strs;
        }
        
        for (int i = 0; i < strs.size(); i++) {
            if(StringUtil.isNull(strs.get(i))){
                strs.remove(strs.get(i));
                // Steps back so the element that shifted into slot i is also checked: for [x, y,
                // a] with x and y flagged, i stays at 0 for both removals and the result is [a].
                i--;
            }
        }
        
        return strs;
    }
    
    /**
     * Fills the job_item1 evaluation section with the completion time of the last process record,
     * the evaluation text, a five-star row from the score, and that record's pictures and voice
     * clips; without process records the photo and voice rows are hidden. handleResult ignores the
     * returned view.
     */
    private View initEvaluateView(Event mEvent){
        View v = view.findViewById(R.id.job_item1);
        v.setVisibility(View.VISIBLE);
        TextView tv_workorder_ok_time = (TextView) v.findViewById(R.id.tv_workorder_ok_time);
        if(mEvent.getProcesses() != null && !mEvent.getProcesses().isEmpty() 
                && (mEvent.getProcesses()).get(mEvent.getProcesses().size()-1) != null){
            // Uses the last record's getCLTime(); "-" is shown when there are no records or the
            // last one is null.
            tv_workorder_ok_time.setText(formator.format(mEvent.getProcesses().get(mEvent.getProcesses().size()-1).getCLTime()));
        }else{
            tv_workorder_ok_time.setText("-");
        }
        
        LinearLayout llEvaContent = (LinearLayout) v.findViewById(R.id.llEvaContent);
        TextView tvEvaContent = (TextView) v.findViewById(R.id.tvEvaContent);
        
        String data = mEvent.getEvaContent();
        if (StringUtil.isNull(data)) {
            llEvaContent.setVisibility(View.GONE);
        } else {
            tvEvaContent.setText(data);
        }

        ImageView ivEvaScore1 = (ImageView) v.findViewById(R.id.ivEvaScore1);
        ImageView ivEvaScore2 = (ImageView) v.findViewById(R.id.ivEvaScore2);
        ImageView ivEvaScore3 = (ImageView) v.findViewById(R.id.ivEvaScore3);
        ImageView ivEvaScore4 = (ImageView) v.findViewById(R.id.ivEvaScore4);
        ImageView ivEvaScore5 = (ImageView) v.findViewById(R.id.ivEvaScore5);
        
        float score = mEvent.getEvaScore();
        // Rounds to the nearest whole number, two steps per star; values above 10 wrap, so 13
        // becomes 3, while negative values fall to default and leave the images as the layout set
        // them.
        int count = Math.round(score); 
        if(count > 10){
            count = count % 10;
        }
        
        // For count n, the first n/2 stars get pj_sx_star, an odd n gives the next star
        // pj_bx_star, and the rest get pj_kx_star; e.g. a score of 6.6 rounds to 7, giving three
        // pj_sx_star, one pj_bx_star and one pj_kx_star.
        switch (count) {
        case 0:
            ivEvaScore1.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 1:
            ivEvaScore1.setImageResource(R.drawable.pj_bx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 2:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 3:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_bx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 4:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 5:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_bx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 6:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_kx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 7:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_bx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 8:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_kx_star);
            break;
        case 9:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_bx_star);
            break;
        case 10:
            ivEvaScore1.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore2.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore3.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore4.setImageResource(R.drawable.pj_sx_star);
            ivEvaScore5.setImageResource(R.drawable.pj_sx_star);
            break;

        default:
            break;
        }
        
        EventRecoder eventRecoder = null;
        // The same last process record supplies the handler's pictures and voice clips below.
        if(mEvent.getProcesses() != null && !mEvent.getProcesses().isEmpty()){
            eventRecoder = mEvent.getProcesses().get(mEvent.getProcesses().size() - 1);
        }
        
        LinearLayout llEvaPhoto = (LinearLayout) v.findViewById(R.id.llEvaPhoto);
        
        // Both ids are looked up inside job_item1, so they refer to its own recording views, not
        // those in job_item3; despite its variable name, the second is the recording row that
        // initVoice hides when there are no clips.
        RecoderView2 llCreateOrderRecoderContent = (RecoderView2) v.findViewById(R.id.llCreateOrderRecoderContent);
        LinearLayout llCreateOrderContent = (LinearLayout) v.findViewById(R.id.llCreateOrderRecoder);
        
        if(eventRecoder == null){
            llEvaPhoto.setVisibility(View.GONE);
            llCreateOrderContent.setVisibility(View.GONE);
        }else{
            List<String> pics = filterEmptyUrl(eventRecoder.getPerPictures());
            if(pics != null && !pics.isEmpty()){
                String data1 = pics.get(0);
                ImageView ivEvaPhoto1 = (ImageView) v.findViewById(R.id.ivEvaPhoto1);
                ImageView ivEvaPhoto2 = (ImageView) v.findViewById(R.id.ivEvaPhoto2);
                ImageView ivEvaPhoto3 = (ImageView) v.findViewById(R.id.ivEvaPhoto3);
                
                // All three listeners are set even when fewer pictures exist; the views for
                // missing pictures are hidden below.
                ivEvaPhoto1.setOnClickListener(new OnViewImageClickListener(pics, 0));
                ivEvaPhoto2.setOnClickListener(new OnViewImageClickListener(pics, 1));
                ivEvaPhoto3.setOnClickListener(new OnViewImageClickListener(pics, 2));
                
                loader.displayImage("http://203.0.113.10:8010".concat(data1), ivEvaPhoto1, options);
                if(pics.size() > 1){
                    String data2 = pics.get(1);
                    loader.displayImage("http://203.0.113.10:8010".concat(data2), ivEvaPhoto2, options);
                    if(pics.size() > 2){
                        String data3 = pics.get(2);
                        loader.displayImage("http://203.0.113.10:8010".concat(data3), ivEvaPhoto3, options);
                    }else{
                        ivEvaPhoto3.setVisibility(View.GONE);
                    }
                }else{
                    ivEvaPhoto2.setVisibility(View.GONE);
                    ivEvaPhoto3.setVisibility(View.GONE);
                }
            }else{
                llEvaPhoto.setVisibility(View.GONE);
            }
            
            List<String> voice = filterEmptyUrl(eventRecoder.getPerVoice());
            initVoice(llCreateOrderContent, llCreateOrderRecoderContent, voice);
        }
        
        
        return v;
    }
    
    /**
     * Opens ViewImagesActivity on the whole picture list, starting at the tapped index.
     */
    private class OnViewImageClickListener implements View.OnClickListener {
        private int index;
        private List<String> urls;

        public OnViewImageClickListener(List<String> urls, int index) {
            this.index = index;
            this.urls = urls;
        }

        @Override
        public void onClick(View v) {
            // A null or empty list makes the tap do nothing.
            if (urls == null || urls.isEmpty()) {
                return;
            }
            Intent intent = new Intent(getActivity(), ViewImagesActivity.class);
            String[] paths = new String[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (url.startsWith("http://") || url.startsWith("file://")) {
                    paths[i] = url;
                } else {
                    paths[i] = "http://203.0.113.10:8010".concat(url);
                }
            }
            intent.putExtra("images", paths);
            intent.putExtra("showIndex", index);
            getActivity().startActivity(intent);
        }
    }
}
