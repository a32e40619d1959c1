/*
 * Forwards a tap on one of several image views to MultiImages.onImageClick, turning the action
 * number given at construction into the index of the image to open.
 */
package app.dialog;

import android.view.View;

import com.meltavex.owner.widget.MultiImages;

public final class MultiImagesClickListener implements View.OnClickListener {
    public final int action;
    public final MultiImages images;

    public MultiImagesClickListener(MultiImages multiImages, int action) {
        this.action = action;
        this.images = multiImages;
    }

    @Override
    public final void onClick(View view) {
        // Several actions lead to the same image. 0, 1 and 3 open index 0; 2 and 4 open index 1;
        // any other action opens index 2.
        switch (this.action) {
            // Example: a listener built with action 3 opens index 0, the same image as actions 0
            // and 1.
            case 0:
                images.onImageClick(0);
                return;
            case 1:
                images.onImageClick(0);
                return;
            case 2:
                images.onImageClick(1);
                return;
            case 3:
                images.onImageClick(0);
                return;
            case 4:
                images.onImageClick(1);
                return;
            default:
                images.onImageClick(2);
                return;
        }
    }
}
