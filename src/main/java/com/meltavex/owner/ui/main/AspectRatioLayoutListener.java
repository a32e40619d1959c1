/*
 * Resizes a view once, after its first global layout, so that its height follows its measured
 * width at a fixed ratio. The listener unregisters itself before it touches the layout params, so
 * the relayout it triggers does not call it again.
 */
package com.meltavex.owner.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final double ratio;
    public final View target;
    public final boolean keepRatio;

    public AspectRatioLayoutListener(View target) {
        //keepRatio 为 true 时按宽度计算高度，否则按高度计算宽度
        ratio = 0.4970667064189911;
        this.target = target;
        this.keepRatio = true;
    }
    @Override
    public void onGlobalLayout() {
        target.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int width = target.getWidth(),height = target.getHeight();
        if(keepRatio){
            // With a width of 1000 px this gives ceil(497.07) = 498 px, because ceil rounds any
            // fraction up.
            height = (int) Math.ceil(ratio * width);
        }else{
            width = (int) Math.ceil(ratio * height);
        }
        target.getLayoutParams().width = width;
        target.getLayoutParams().height = height;
        target.setLayoutParams(target.getLayoutParams());
        target.invalidate();
    }
}
