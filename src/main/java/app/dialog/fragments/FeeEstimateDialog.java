/*
 * Bottom-anchored, full-width dialog fragment that shows a SKU's title, its first image, a
 * description, a quantity input and a fee line. Callers set sku, price, description and callback
 * before showing. onCreateView creates the binding that onViewCreated, updateFee and the click
 * listeners read. The fee is computed once when the view is created and again through the mode-2
 * DialogClickListener whenever the quantity changes.
 */
package app.dialog.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.AbstractNumInputBinding;
import app.location.system.DeviceHelper;

import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.SpanBuilder;

/**
 * 商品详情的金额预估弹窗
 */
public class FeeEstimateDialog extends DialogFragment {

   public static final int DEFAULT_INDEX = 0;

   public String description;
   public AbstractNumInputBinding binding;
   public String price;
   public SkuDetailsBean sku;
    /**
     * When null, confirm only closes the dialog.
     */
    public FeeDialogCallback callback;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Nullable
   @Override
   public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
      // A transparent window background leaves only the inflated layout visible.
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      this.binding = AbstractNumInputBinding.inflate(layoutInflater, viewGroup, false);
      return this.binding.getRoot();
   }

   @Override
   public final void onStart() {
      super.onStart();
      if (this.getDialog() != null) {
         Window window = this.getDialog().getWindow();
         // Full width and content height. The size is set here because the window exists by
         // onStart.
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
   }

   @Override
   public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
      super.onViewCreated(view, bundle);
        // decrementButton closes the dialog (mode 0) and labelView confirms the quantity (mode 1);
        // both are wired even when sku is null.
        this.binding.decrementButton.setOnClickListener(new DialogClickListener(this, 0));
        this.binding.labelView.setOnClickListener(new DialogClickListener(this, 1));
      // Without a sku, no change listener is attached and no fee is computed, so the fee text
      // keeps its layout value.
      if (this.sku != null) {
         this.binding.valueText.setText(this.sku.getTitle());
         // Uses the first image, or an empty string when the image list is null or empty.
         ImageLoader.loadImage(this.sku.getImgs() != null && this.sku.getImgs().size() > 0 ? this.sku.getImgs().get(0) : "", this.binding.incrementButton);
         this.binding.maxText.setText(this.description);
         this.binding.numInput.setOnChangeListener(new DialogClickListener(this, 2));
         this.updateFee();
      }
   }

   public interface FeeDialogCallback {
   }

   /**
    * Fee is the parsed price times the input quantity, rendered as a fixed label followed by a
    * colored yuan amount with two decimals.
    */
   public final void updateFee() {
      float f2;
      try {
         f2 = Float.parseFloat(this.price);
      }
      catch (NumberFormatException numberFormatException) {
         numberFormatException.printStackTrace();
         // A price that does not parse as a float gives a fee of 0, shown as ¥0.00.
         f2 = 0.0f;
      }
      // Example: price "12.5" and quantity 3 give 37.5, formatted below as ¥37.50.
      f2 *= (float)this.binding.numInput.getNum();
      SpanBuilder spanTextBuilder = new SpanBuilder();
      spanTextBuilder.append("\u8d39\u7528\u8bc4\u4f30\uff1a");
        spanTextBuilder.appendColored(new StringBuilder("\u00a5").append(String.format("%.2f", f2)).toString(), Color.parseColor("#fff64a4a"));
      // The size span uses 16sp converted to pixels for the current context.
      SpannableStringBuilder spannableStringBuilder = spanTextBuilder.setAbsoluteSize(DeviceHelper.spToPx(this.getContext(), 16.0f)).builder;
      this.binding.minText.setText(spannableStringBuilder);
   }
}
