/*
 * A bottom sheet offering camera, album or cancel; the constructor wires the three rows to
 * ActionSheetClickListener with actions 0, 1 and 2, which close the sheet and report the choice
 * through listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltavex.owner.R;

//相机或图库选择器
public final class PhotoPickDialog extends BottomSheetDialog {
    /**
     * Left null by the constructor; the caller must set it before showing, since every row tap
     * calls it.
     */
    public PickActionListener listener;

    public interface PickActionListener {
        void clickAlbum();

        void clickCamera();

        void clickCancel();
    }

    public PhotoPickDialog(Context context) {
        super(context, R.style.BottomDialog);
        View view;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_bottom_menu, null);
        setContentView(inflate);

        view = findViewById(R.id.tv_camera);
        view.setOnClickListener(new ActionSheetClickListener(this, 0));
        view = findViewById(R.id.tv_album);
        view.setOnClickListener(new ActionSheetClickListener(this, 1));
        view = findViewById(R.id.tv_cancel);
        view.setOnClickListener(new ActionSheetClickListener(this, 2));
    }
}
