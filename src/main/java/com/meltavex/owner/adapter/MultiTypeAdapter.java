/*
 * Binds many unrelated row kinds through one adapter class, choosing a branch by the integer type
 * fixed at construction. Each type expects its own item class, and the layout must contain every
 * view id its branch touches. Two constructors derive the layout from type, and the third takes it
 * from the caller. Types 1 and 2 share convertApply, types 8 and 9 share convertLifeData, and
 * types 5 and 10 go through the String overload of convert.
 */
package com.meltavex.owner.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;
import app.location2.LocationUtils;

import com.meltavex.owner.bean.AccountAccessApplyBean;
import com.meltavex.owner.bean.CarNoBean;
import com.meltavex.owner.bean.FaceDataManageBean;
import com.meltavex.owner.bean.FamilyBean;
import com.meltavex.owner.bean.KeyValueBean;
import com.meltavex.owner.bean.PermissionBean;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.bean.UseToolBean;
import com.meltavex.owner.bean.homeinfo.LifeData;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;

import java.util.List;

public final class MultiTypeAdapter extends BaseQuickAdapter {
    /**
     * Selects the bind branch in convert and, in the first two constructors, the layout. It is
     * final, so an adapter never switches kinds.
     */
    public final int type;

    public MultiTypeAdapter(List list, int type) {
        // Type 8 uses adapter_info_item, type 9 uses adapter_info_item2, and every other type uses
        // adapter_faceimgs.
        super(type == 8 ? R.layout.adapter_info_item : type == 9 ? R.layout.adapter_info_item2 : R.layout.adapter_faceimgs, list);
        this.type = type;
    }

    public MultiTypeAdapter(int type) {
        // This constructor passes no list to the base. Type 12 gets the access-information layout,
        // type 13 the ticket layout, and any other type the address layout.
        super(type == 12 ? R.layout.adapter_accessformation_item : type == 13 ? R.layout.adapter_icool_ticket : R.layout.adapter_address_item);
        this.type = type;
    }

    /**
     * The caller supplies the layout id. It must contain every view id used by the branch for type.
     */
    public MultiTypeAdapter(int layoutId, List list, int type) {
        super(layoutId, list);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Each case casts item to the bean class for that type, so an item of the wrong class
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                ServicesAddressBean servicesAddressBean = (ServicesAddressBean) item;
                baseViewHolder.setText(R.id.tv_name, servicesAddressBean.getAddress_name());
                baseViewHolder.setText(R.id.tv_phone, servicesAddressBean.getAddress_phone());
                baseViewHolder.setText(R.id.tv_desc, servicesAddressBean.getAddress());
                baseViewHolder.addOnClickListener(R.id.tv_edit);
                baseViewHolder.addOnClickListener(R.id.swipeDeleteHorizontal);
                baseViewHolder.addOnClickListener(R.id.contentView);
                return;
            case 1:
                convertApply(baseViewHolder, (AccountAccessApplyBean) item);
                return;
            case 2:
                convertApply(baseViewHolder, (AccountAccessApplyBean) item);
                return;
            case 3:
                UseToolBean useToolBean = (UseToolBean) item;
                ((ImageView) baseViewHolder.findView(R.id.iv_iamge)).setImageResource(useToolBean.imgId);
                ((TextView) baseViewHolder.findView(R.id.tv_tool)).setText(useToolBean.textId);
                // The tool's useTag is stored as the tag of fl_root, where a click handler can
                // read it with getTag.
                baseViewHolder.findView(R.id.fl_root).setTag(useToolBean.useTag);
                baseViewHolder.addOnClickListener(R.id.fl_root);
                return;
            case 4:
                CarNoBean carNoBean = (CarNoBean) item;
                baseViewHolder.addOnClickListener(R.id.delete_imv);
                baseViewHolder.setText(R.id.tv_car_num, carNoBean.getCar_num());
                return;
            case 5:
                // The String overload checks type again to decide between the thumbnail branch and
                // the add-cell branch.
                convert(baseViewHolder, (String) item);
                return;
            case 6:
                FaceDataManageBean faceDataManageBean = (FaceDataManageBean) item;
                TextView reviewText = (TextView) baseViewHolder.findView(R.id.tv);
                baseViewHolder.setText(R.id.tv_name, faceDataManageBean.getFace_name());
                baseViewHolder.setText(R.id.tv_phone, faceDataManageBean.getFace_phone());
                View certificateView = baseViewHolder.findView(R.id.tv_iden);
                View numberLabel = baseViewHolder.findView(R.id.tv_no);
                // A null or empty certificate number hides the ID views with INVISIBLE, which
                // keeps their space. Only for the one supplier value checked below is the review
                // label set: state 0, state 1, or anything else.
                if (TextUtils.isEmpty(faceDataManageBean.getFace_certificateno())) {
                    certificateView.setVisibility(View.INVISIBLE);
                    numberLabel.setVisibility(View.INVISIBLE);
                    if ("tongtong".equals(LocationUtils.getDjcompanySupplier())) {
                        int state = faceDataManageBean.getState();
                        if (state == 0) {
                            reviewText.setText("审核中");
                        } else if (state == 1) {
                            reviewText.setText("审核通过");
                        } else {
                            reviewText.setText("审核失败");
                        }
                    }
                } else {
                    certificateView.setVisibility(View.VISIBLE);
                    numberLabel.setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.tv_iden, faceDataManageBean.getFace_certificateno());
                }
                ImageLoader.load(faceDataManageBean.getFace_pic(), R.drawable.ic_default_head_icon, (ImageView) baseViewHolder.findView(R.id.iv));
                baseViewHolder.addOnClickListener(R.id.delete_lin);
                return;
            case 7:
                // Type 7 items are image path strings, loaded straight into iv, which is
                // registered for clicks.
                ImageLoader.load((String) item, (ImageView) baseViewHolder.findView(R.id.iv));
                baseViewHolder.addOnClickListener(R.id.iv);
                return;
            case 8:
                convertLifeData(baseViewHolder, (LifeData) item);
                return;
            case 9:
                convertLifeData(baseViewHolder, (LifeData) item);
                return;
            case 10:
                convert(baseViewHolder, (String) item);
                return;
            case 11:
                KeyValueBean keyValueBean = (KeyValueBean) item;
                baseViewHolder.setText(R.id.tv_key, keyValueBean.key);
                baseViewHolder.setText(R.id.tv_value, keyValueBean.value);
                return;
            case 12:
                PermissionBean permissionBean = (PermissionBean) item;
                baseViewHolder.setText(R.id.tv_key, permissionBean.getTitle());
                baseViewHolder.setText(R.id.tv_value, permissionBean.getContent());
                // Permission rows reuse the key and value ids for the title and content and load
                // the icon into iv_icon.
                ImageLoader.load(permissionBean.getIcon(), (ImageView) baseViewHolder.findView(R.id.iv_icon));
                return;
            default:
                FamilyBean familyBean = (FamilyBean) item;
                baseViewHolder.setText(R.id.tv_member, familyBean.createMember());
                // The delete button shows only when the current user's identity is "owner" and the
                // listed member's identity is not "owner". With no user space it stays hidden.
                if (LocationUtils.getUserSpace() != null) {
                    baseViewHolder.setVisible(R.id.delete_imv, "owner".equals(LocationUtils.getUserSpace().getIdentity()) && !"owner".equals(familyBean.getIdentity()));
                } else {
                    baseViewHolder.setVisible(R.id.delete_imv, false);
                }
                // The click listener is registered even when the button is hidden.
                baseViewHolder.addOnClickListener(R.id.delete_imv);
                return;
        }
    }

    /**
     * Type 1 binds an incoming application. Status "0" shows approve and refuse actions; any other
     * status shows a status label and a revoke view. Every other type binds an audited record with
     * its audit time. Status "1" shows an agree button, and any other status shows the revoke-time
     * and audit sections.
     */
    public final void convertApply(BaseViewHolder baseViewHolder, AccountAccessApplyBean accountAccessApplyBean) {
        String status;
        if (this.type == 1) {
            baseViewHolder.setText(R.id.tv_iden, accountAccessApplyBean.getIdentity());
            baseViewHolder.setText(R.id.tv_name, accountAccessApplyBean.getUser_name());
            baseViewHolder.setText(R.id.tv_phone, accountAccessApplyBean.getPhone());
            baseViewHolder.setText(R.id.tv_time, accountAccessApplyBean.getApply_time());
            // Status "0" shows the ok and cancel views and hides status and revoke. Listeners go
            // on tv_refuse and tv_approve. Visibility is set both ways because holders are reused.
            if ("0".equals(accountAccessApplyBean.getStatus())) {
                baseViewHolder.findView(R.id.tv_ok).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.tv_cance).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.tv_status).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.tv_revoke).setVisibility(View.GONE);
                baseViewHolder.addOnClickListener(R.id.tv_refuse);
                baseViewHolder.addOnClickListener(R.id.tv_approve);
                return;
            }
            // Every other status reverses the visibility: the action views are hidden, and status
            // and revoke are shown.
            baseViewHolder.findView(R.id.tv_ok).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.tv_cance).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.tv_status).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.tv_revoke).setVisibility(View.VISIBLE);
            // Codes "1", "2" and "3" map to fixed labels. Any unmatched code is shown as it is.
            String statusCode = accountAccessApplyBean.getStatus();
            if ("0".equals(statusCode)) {
                status = "待审核";
            } else if ("1".equals(statusCode)) {
                status = "审核通过";
            } else if ("2".equals(statusCode)) {
                status = "已拒绝";
            } else {
                status = "3".equals(statusCode) ? "已回收" : statusCode;
            }
            baseViewHolder.setText(R.id.tv_status, status);
        } else {
            baseViewHolder.setText(R.id.tv_name1, accountAccessApplyBean.getIdentity());
            baseViewHolder.setText(R.id.tv_name, accountAccessApplyBean.getUser_name());
            baseViewHolder.setText(R.id.tv_phone, accountAccessApplyBean.getPhone());
            baseViewHolder.setText(R.id.tv_time, accountAccessApplyBean.getAudit_time());
            // Status "1" hides the revoke-time views and the audit layout and shows tv_agree,
            // which is registered for clicks.
            if ("1".equals(accountAccessApplyBean.getStatus())) {
                baseViewHolder.findView(R.id.undotime_title_name).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.tv_revoke_time).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.tv_agree).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.audit_lay).setVisibility(View.GONE);
                baseViewHolder.addOnClickListener(R.id.tv_agree);
                return;
            }
            // Any status other than "1" shows the revoke-time views and the audit layout and hides
            // tv_agree.
            baseViewHolder.findView(R.id.undotime_title_name).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.tv_revoke_time).setVisibility(View.VISIBLE);
            baseViewHolder.findView(R.id.tv_agree).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.audit_lay).setVisibility(View.VISIBLE);
            // Only status "3" writes getUndo_time into undotime_title_name.
            if ("3".equals(accountAccessApplyBean.getStatus())) {
                baseViewHolder.setText(R.id.undotime_title_name, accountAccessApplyBean.getUndo_time());
            }
        }
    }

    /**
     * Hides the divider on the last row, where the adapter position equals getData().size() - 1.
     * Example: with 4 items, position 3 hides line_lay and positions 0 to 2 show it. Types 8 and 9
     * run identical steps.
     */
    public final void convertLifeData(BaseViewHolder baseViewHolder, LifeData lifeData) {
        boolean lineVisible = true;
        switch (this.type) {
            case 8:
                baseViewHolder.setVisible(R.id.line_lay, baseViewHolder.getAdapterPosition() == getData().size() - 1 ? false : lineVisible);
                ImageLoader.loadImage(lifeData.image_url, (ImageView) baseViewHolder.findView(R.id.image_iv));
                return;
            default:
                baseViewHolder.setVisible(R.id.line_lay, baseViewHolder.getAdapterPosition() == getData().size() - 1 ? false : lineVisible);
                ImageLoader.loadImage(lifeData.image_url, (ImageView) baseViewHolder.findView(R.id.image_iv));
                return;
        }
    }

    /**
     * Type 5 skips loading a thumbnail for null or empty paths. On the branch for types other than
     * 5 and 7, image must be non-null, and the literal "add" marks the add-button cell.
     */
    public final void convert(BaseViewHolder baseViewHolder, String image) {
        if (this.type == 5) {
            if (!TextUtils.isEmpty(image)) {
                ImageLoader.load(image, (ImageView) baseViewHolder.findView(R.id.iv_img));
            }
            // The delete area is registered for clicks even when no thumbnail was loaded.
            baseViewHolder.addOnClickListener(R.id.delit_lay);
        } else if (this.type != 7) {
            // The "add" cell returns before any image load and registers only iv_add. Both groups
            // are toggled in each branch because a reused holder may last have shown the other
            // kind of cell.
            if (image.equals("add")) {
                baseViewHolder.findView(R.id.iv_add).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.lay_img).setVisibility(View.GONE);
                baseViewHolder.addOnClickListener(R.id.iv_add);
                return;
            }
            baseViewHolder.findView(R.id.iv_add).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.lay_img).setVisibility(View.VISIBLE);
            baseViewHolder.addOnClickListener(R.id.delete_lin);
            baseViewHolder.addOnClickListener(R.id.iv);
            ImageLoader.load(image, (ImageView) baseViewHolder.findView(R.id.iv));
        } else {
            ImageLoader.load(image, (ImageView) baseViewHolder.findView(R.id.iv));
            baseViewHolder.addOnClickListener(R.id.iv);
        }
    }
}
