/*
 * One list adapter binds ten kinds of rows, chosen once by the type code passed to the constructor
 * rather than per item. Each branch casts the item to the bean it expects and writes its fields
 * into views of the layout given by layoutResId. It also registers child click ids so the host's
 * child-click handling can react. Server status strings such as audit, gs_status, is_read and
 * invoice status become Chinese labels and colors here. The caller must pair the layout with the
 * type, since each branch looks up ids from its own layout.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.AccountAccessApplyBean;
import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.MyMessageBean;
import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.bean.bill.InvoiceBillHistory;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.bean.bill.PropertyAllHistoryObject;
import com.meltavex.owner.bean.bill.PropertyOwing;
import com.meltavex.owner.model.EventTypeModel;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;
import app.location.system.DeviceHelper;

import java.util.List;

public final class MultiItemAdapter extends BaseQuickAdapter {
    public Context context;
    /**
     * Fixed for the adapter's life, so one instance renders only one kind of row; the item list
     * must hold only that kind's bean type.
     */
    public final int type;
    public MultiItemAdapter(int layoutResId, List data, Context context, int type) {
        super(layoutResId, data);
        this.type=type;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // The default label sits first but still runs only when type matches none of 0 to 8,
        // binding invoice titles; for example, type 9 or -1 lands here.
        switch (type) {
            default:
                InvoiceTitleBean invoiceTitleBean = (InvoiceTitleBean) item;
                RadioButton rb = baseViewHolder.findView(R.id.rb_content);
                rb.setChecked(invoiceTitleBean.isCheck());
                baseViewHolder.addOnClickListener(R.id.rb_content);

                // Audit "1" shows the plain title in the normal color, and "0" and "-1" append a
                // suffix in the pending color; any other value leaves the radio button's text and
                // color as they were.
                if ("1".equals(invoiceTitleBean.getAudit())) {
                    rb.setText(invoiceTitleBean.getTitle());
                    rb.setTextColor(context.getResources().getColor(R.color.text_normal));
                } else if ("0".equals(invoiceTitleBean.getAudit())) {
                    rb.setText(invoiceTitleBean.getTitle() + "(审核中)");
                    rb.setTextColor(context.getResources().getColor(R.color.radio_text_pending));
                } else if ("-1".equals(invoiceTitleBean.getAudit())) {
                    rb.setText(invoiceTitleBean.getTitle() + "(未通过)");
                    rb.setTextColor(context.getResources().getColor(R.color.radio_text_pending));
                }
                break;
            case 8:
                // The header joins month, "月" and title, so month "3" with title "物业费" gives
                // "3月物业费"; one child row per owing entry follows.
                PropertyAllHistoryObject allHistoryObject = (PropertyAllHistoryObject) item;
                baseViewHolder.setText(R.id.tv_month_title, allHistoryObject.getMonth() + "月" + allHistoryObject.getTitle());
                TextView tvAll = baseViewHolder.findView(R.id.tv_all);
                tvAll.setText(allHistoryObject.getMoney());
                List<PropertyOwing> list = allHistoryObject.getList();
                LinearLayout lvItem = baseViewHolder.findView(R.id.ll_content);
                // Recycled holders still carry the previous item's child rows, so they are cleared
                // first; otherwise rows would pile up on each rebind.
                lvItem.removeAllViews();
                // The list must not be null; an empty list leaves the container empty.
                for (PropertyOwing propertyOwing : list) {
                    View view = View.inflate(context, R.layout.item_bill_arrears_history_list, null);
                    // Both dp values are converted for each child, which gets 15 dp on the left
                    // and right, 10 dp on top and no bottom padding.
                    int padding = DeviceHelper.dpToPx(context, 15);
                    int padding10 = DeviceHelper.dpToPx(context, 10);
                    view.setPadding(padding, padding10, padding, 0);
                    TextView tvTitle = view.findViewById(R.id.text_title);
                    TextView tvContent = view.findViewById(R.id.text_content);
                    tvTitle.setText(propertyOwing.getName());
                    tvContent.setText(propertyOwing.getMoney());
                    lvItem.addView(view);
                }
                break;
            case 7:
                MyOrderBean bean = (MyOrderBean) item;
                // A null order number leaves the view's current text in place; the optional fields
                // below behave the same way when empty.
                if (bean.getOrder_sn() != null) {
                    baseViewHolder.setText(R.id.tv_order_sn, bean.getOrder_sn());
                }
                // Both visibility flags are reset before the status chain, so a recycled row does
                // not keep the evaluation view of a "comment" order; only "comment" swaps them.
                baseViewHolder.setInvisible(R.id.tv_status,true);
                baseViewHolder.setInvisible(R.id.tv_evaluation,false);
                if("prerefund".equals(bean.getGs_status())){
                    baseViewHolder.setText(R.id.tv_status,"退款中");
                    baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,R.color.red));
                }else if("refund".equals(bean.getGs_status())){
                    baseViewHolder.setText(R.id.tv_status,"已退款");
                    baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,R.color.coloraa));
                }else if("comment".equals(bean.getGs_status())){
                    baseViewHolder.setInvisible(R.id.tv_status,false);
                    baseViewHolder.setInvisible(R.id.tv_evaluation,true);
                }else if("success".equals(bean.getGs_status())){
                    baseViewHolder.setText(R.id.tv_status,"待服务");
                    baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,R.color.red));
                }else if("finish".equals(bean.getGs_status())){
                    baseViewHolder.setText(R.id.tv_status,"已完成");
                    baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,R.color.red));
                }

                if (!TextUtils.isEmpty(bean.getTitle())) {
                    baseViewHolder.setText(R.id.tv_title, bean.getTitle());
                }
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    baseViewHolder.setText(R.id.tv_price, bean.getPrice());
                }

                if (!TextUtils.isEmpty(bean.getAddress())) {
                    baseViewHolder.setText(R.id.tv_home_address, bean.getAddress());
                }
                if (!TextUtils.isEmpty(bean.getCreate_time())) {
                    baseViewHolder.setText(R.id.tv_create_time, bean.getCreate_time());
                }
                // tv_total gets the same raw price as tv_price, with no prefix.
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    baseViewHolder.setText(R.id.tv_total, bean.getPrice());
                }

                // Only the first image is shown; with no images the view is cleared.
                if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                    ImageView imageView = baseViewHolder.findView(R.id.iv_image);
                    ImageLoader.load(bean.getImgs().get(0),imageView);
                } else {
                    ImageView imageView = baseViewHolder.findView(R.id.iv_image);
                    imageView.setImageDrawable(null);
                }
                // Both clicks are registered on every order row, whatever its status.
                baseViewHolder.addOnClickListener(R.id.tv_evaluation);
                baseViewHolder.addOnClickListener(R.id.ll_item_layout);
                break;

            case 6:
                MyMessageBean myMessageBean = (MyMessageBean) item;
                baseViewHolder.setText(R.id.tv_message, myMessageBean.getContent());
                // Only is_read "0" passes true for the read-status view; any other value,
                // including null, passes false.
                if ("0".equals(myMessageBean.getIs_read())) {
                    baseViewHolder.setInvisible(R.id.iv_read_status, true);
                } else {
                    baseViewHolder.setInvisible(R.id.iv_read_status, false);
                }
                baseViewHolder.addOnClickListener(R.id.item_message);
                break;
            case 5:
                String url = (String) item;
                ImageView imageView = baseViewHolder.findView(R.id.civ_avatar);
                // The literal "default" selects the bundled default avatar directly; any other
                // string is loaded with that drawable passed as a placeholder. The item must be a
                // non-null String.
                if (url.equals("default")) {
                    imageView.setImageResource(R.drawable.ic_user_default);
                } else {
                    ImageLoader.load(url, R.drawable.ic_user_default, imageView);
                }
                baseViewHolder.addOnClickListener(R.id.civ_avatar);
                break;
            case 4:
                InvoiceBillHistory invoiceBillHistory = (InvoiceBillHistory) item;
                baseViewHolder.addOnClickListener(R.id.ll_item_click);
                baseViewHolder.setText(R.id.text_title, invoiceBillHistory.getTitle());
                // The raw amount goes through AppUtils.formatPrice before display.
                baseViewHolder.setText(R.id.text_content, AppUtils.formatPrice(invoiceBillHistory.getKphjje()));
                baseViewHolder.setText(R.id.tv_create_time, invoiceBillHistory.getCreate_time());
                TextView status = (TextView) baseViewHolder.findView(R.id.tv_invoice_status);
                // coloraa is the baseline and is kept for status "1"; "-1" switches to red, and
                // every other status, including null, reads as in progress in coloraf.
                status.setTextColor(context.getResources().getColor(R.color.coloraa));
                if ("1".equals(invoiceBillHistory.getStatus())) {
                    status.setText("已开票");
                } else if ("-1".equals(invoiceBillHistory.getStatus())) {
                    status.setText("开票失败");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    status.setTextColor(context.getResources().getColor(R.color.coloraf));
                    status.setText("开票中");
                }
                break;
            case 3:
                EventTypeModel eventTypeModel = (EventTypeModel) item;
                // Both background and name color are set in each branch, so a recycled cell never
                // keeps the other state.
                if (eventTypeModel.isSelect()) {
                    baseViewHolder.findView(R.id.cl_itemLayout).setBackgroundResource(R.mipmap.bj_event_type_select);
                    baseViewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.text_color2));
                } else {
                    baseViewHolder.findView(R.id.cl_itemLayout).setBackgroundResource(R.mipmap.bj_event_type_normal);
                    baseViewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.coloraa));
                }
                baseViewHolder.setText(R.id.tv_name, eventTypeModel.getName());
                baseViewHolder.addOnClickListener(R.id.cl_itemLayout);
                break;

            case 2:
                KeyInfoBean keyInfo = (KeyInfoBean) item;
                // Reads install_lock_name directly as a field; types 1 and 2 share the tv_key_name
                // and lin_select ids.
                baseViewHolder.setText(R.id.tv_key_name, keyInfo.install_lock_name);
                baseViewHolder.addOnClickListener(R.id.lin_select);
                break;
            case 1:
                HaiKangLanviFenBean haiKangKey = (HaiKangLanviFenBean) item;
                baseViewHolder.setText(R.id.tv_key_name, haiKangKey.getName());
                baseViewHolder.addOnClickListener(R.id.lin_select);
                break;
            case 0:
                AccountAccessApplyBean application = (AccountAccessApplyBean) item;
                baseViewHolder.setText(R.id.tv_address, application.getAddress());
                baseViewHolder.setText(R.id.tv_identity, application.getIdentity());
                String statusText = application.getStatus();
                TextView tvStatus = baseViewHolder.findView(R.id.tv_status);
                // Codes 0 to 3 map to labels; any other status string is shown unchanged.
                if ("0".equals(statusText)) {
                    statusText = "待审核";
                } else if ("1".equals(statusText)) {
                    statusText = "审核通过";
                } else if ("2".equals(statusText)) {
                    statusText = "已拒绝";
                } else if ("3".equals(statusText)) {
                    statusText = "已回收";
                }
                tvStatus.setText(statusText);
                break;
        }
    }
}
