/*
 * Abstract data-binding holder for a layout with a CameraSurfaceView, a flash ImageView, a hint
 * TextView and an included toolbar binding. The constructor only stores what a subclass passes in,
 * one public final field per view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.utils.camera.CameraSurfaceView;

public abstract class CameraBindingBase extends ViewDataBinding {
    public final ImageView flashIcon;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView hintText;
    public final CameraSurfaceView cameraView;

    public CameraBindingBase(Object _bindingComponent, View _root
        , CameraSurfaceView cameraView
        , ImageView flashIcon
        , ToolbarLayoutCommonBinding toolbar
        , TextView hintText
        ) {
        // The count of 1 reserves one local field slot that ViewDataBinding watches for changes.
        super(_bindingComponent, _root, 1);
        this.cameraView = cameraView;
        this.flashIcon = flashIcon;
        this.toolbar = toolbar;
        this.hintText = hintText;
    }
}
