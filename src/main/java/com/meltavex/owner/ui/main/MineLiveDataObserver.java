/*
 * Reacts to MineFragment's LiveData values, either toasting a posted message or offering a
 * smart-home module download in a non-cancelable dialog built from a layout.
 */
package com.meltavex.owner.ui.main;

import com.meltavex.owner.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.ClickDispatcher;
import app.dialog.UpgradeClickListener;
import app.dialog.UpgradeDialog;
import app.location2.LocationUtils;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

/**
 * LiveData observer for MineFragment. Type 0 shows the posted string as a toast. Any other type
 * handles the version-check result for the smart-home module.
 */
public final class MineLiveDataObserver implements Observer {
   // selects which observer this instance acts as
   public final int type;
   public final MineFragment fragment;

   @Override
   public void onChanged(Object value) {
      switch(this.type) {
      case 0: {
         MineFragment fragment = this.fragment;
         String message = (String)value;
         // The context result is discarded; the toast needs only the message.
         fragment.getContext();
         ToastUtil.showMessageAsync(message);
         return;
      }
      default: {
         MineFragment fragment = this.fragment;
         AppUpgradeInfoBean bean = (AppUpgradeInfoBean)value;
         // Without a house in the same area the auth dialog is shown, even when a download URL is
         // present.
         if (!LocationUtils.hasHouseInSameArea()) {
            DialogUtils.showAuthDialog(fragment.getContext());
         } else if (bean != null && !TextUtils.isEmpty(bean.getV_url())) {
            Context context = fragment.getContext();
            UpgradeDialog dialog = new UpgradeDialog(context);
            // Inflated with a null root, so no parent layout params are applied to the view.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                  .inflate(R.layout.activity_setting_version, null);
            (dialog.progressText = (TextView) view.findViewById(R.id.activity_setting_version_1))
                  .setText("\u5f53\u524d\u7248\u672c\u6682\u4e0d\u652f\u6301\u667a\u80fd\u5bb6\u5177\u529f\u80fd\uff0c\u8bf7\u70b9\u51fb\u4e0b\u8f7d\u66f4\u65b0\u667a\u80fd\u5bb6\u5177\u56fa\u4ef6\u3002\uff08\u9700\u914d\u5957\u8bbe\u5907\u4f7f\u7528\uff09");
            // The dialog's view fields are filled before any listener is set, since both listeners
            // receive the dialog itself.
            dialog.actionButton = (TextView) view.findViewById(R.id.activity_setting_version_4);
            dialog.secondaryText = (TextView) view.findViewById(R.id.save_button);
            dialog.progressContainer = view.findViewById(R.id.local_field_count_2);
            dialog.actionButton.setText("\u4e0b\u8f7d");
            // The secondary text gets ClickDispatcher type 16, and the action button is wired to
            // UpgradeClickListener type 1 with the bean and context.
            dialog.secondaryText.setOnClickListener(new ClickDispatcher(dialog, 16));
            dialog.actionButton.setOnClickListener(new UpgradeClickListener(bean, context, dialog, 1));
            // Not cancelable, so the back key does not dismiss the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(view);
            dialog.show();
         } else {
            fragment.getContext();
            ToastUtil.showMessageAsync("\u672a\u83b7\u53d6\u5230\u667a\u80fd\u5bb6\u5c45\u6a21\u5757\u7248\u672c\uff01");
         }
         return;
      }
      }
   }

   public MineLiveDataObserver(MineFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
}
