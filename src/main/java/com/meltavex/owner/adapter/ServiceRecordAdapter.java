/*
 * Binds service-record rows, each showing an order number prefixed with "订单：", its creation time
 * and a phone number from one ServiceeRealizedDTO item.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.R;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import java.util.List;

public final class ServiceRecordAdapter extends BaseQuickAdapter {
    public ServiceRecordAdapter(List list) {
        super(R.layout.item_service_record, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        OrderDetailsBean.ServiceeRealizedDTO serviceeRealizedDTO = (OrderDetailsBean.ServiceeRealizedDTO) item;
        // StringBuilder.append writes a null order_sn as "null", so the row would read "订单：null".
        baseViewHolder.setText(R.id.tv_order_no, new StringBuilder("订单：").append(serviceeRealizedDTO.getOrder_sn()).toString());
        baseViewHolder.setText(R.id.tv_time, serviceeRealizedDTO.getCreate_time());
        baseViewHolder.setText(R.id.tv_phone, serviceeRealizedDTO.getPhone());
    }
}
