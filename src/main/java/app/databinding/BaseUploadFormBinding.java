/*
 * Abstract holder for an upload form's views: a submit button, five CellInputView fields, two
 * photos, two rows, a file list, the included toolbar binding and two UploadFilePanelView panels.
 * A subclass maps its layout and passes each view in constructor order. The fields are final, so
 * the set of views is fixed once the binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.CellInputView;
import com.meltavex.owner.kt.widget.RoundTextView;
import com.meltavex.owner.kt.widget.UploadFilePanelView;

public abstract class BaseUploadFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VIEW_INDEX = 0;

    public final RoundTextView submitButton;
    public final CellInputView nameInput;
    public final CellInputView phoneInput;
    public final CellInputView addressInput;
    public final CellInputView emailInput;
    public final CellInputView idInput;
    public final ImageView photoOne;
    public final ImageView photoTwo;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final RecyclerView fileList;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final UploadFilePanelView uploadPanelOne;
    public final UploadFilePanelView uploadPanelTwo;
    /**
     * Five parameters in a row are CellInputView, so their order alone decides which field gets
     * which input. A swapped argument still compiles.
     */
    public BaseUploadFormBinding(Object BC, View v,RoundTextView submitButton, CellInputView nameInput, CellInputView phoneInput, CellInputView addressInput, CellInputView emailInput, CellInputView idInput, ImageView photoOne, ImageView photoTwo, LinearLayout rowOne, LinearLayout rowTwo, RecyclerView fileList, ToolbarLayoutCommonBinding toolbarBinding, UploadFilePanelView uploadPanelOne, UploadFilePanelView uploadPanelTwo) {
        // A local field count of 1 gives ViewDataBinding one observable slot for change tracking.
        super(BC, v, 1);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.emailInput = emailInput;
        this.idInput = idInput;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.fileList = fileList;
        this.toolbarBinding = toolbarBinding;
        this.uploadPanelOne = uploadPanelOne;
        this.uploadPanelTwo = uploadPanelTwo;
    }

}
