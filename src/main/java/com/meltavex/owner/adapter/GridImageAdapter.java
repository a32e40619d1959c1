/*
 * Binds a grid of picture cells plus two add-entry cells, each with its own layout keyed by item
 * type; convert only registers child click ids, so the host's child-click handling decides what
 * each tap does.
 */
package com.meltavex.owner.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.adapter.ExpandableAdapter;
import app.adapter.BaseViewHolder;
import app.ui.expandable.MultiItem;

import com.meltavex.owner.bean.GirdImageBean;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;

import java.util.List;

/**
 * 展示网格图片的适配器
 *
 */

public class GridImageAdapter extends ExpandableAdapter {

    /**
     * Shows or hides each picture's delete flag; a change reaches a cell only when that cell is
     * bound again.
     */
    public boolean deletable = false;

    public GridImageAdapter(List data) {
        super(data);

        // 100 图片，101 拍照入口，102 直接添加入口
        setLayoutId(100, R.layout.grid_image_image_add_item);
        setLayoutId(101, R.layout.grid_image_camera_add_item);
        setLayoutId(102, R.layout.grid_iamge_seperate_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MultiItem multi = (MultiItem)item;
        // Items must implement MultiItem, and type 100 items must also be GirdImageBean, or the
        // casts throw; other types bind nothing.
        switch (multi.getItemType()) {
            case 100:
                GirdImageBean dataBean = (GirdImageBean) multi;
                if(!TextUtils.isEmpty(dataBean.getPathOrUrl()))
                    ImageLoader.load(dataBean.getPathOrUrl(), (ImageView) helper.findView(R.id.imv_image));
                helper.addOnClickListener(R.id.fl_image_area);
                helper.setVisible(R.id.iv_delete_flag, deletable);
                helper.addOnClickListener(R.id.iv_delete_flag);
                break;
            case 101:
                helper.addOnClickListener(R.id.iv_take_pic);
                break;
            case 102:
                helper.addOnClickListener(R.id.iv_directly_add);
                break;
            default:
                break;
        }
    }

}
