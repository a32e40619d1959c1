/*
 * Gives screen code typed, final references to the feedback form's views and its toolbar binding,
 * each handed in once through the constructor and never reassigned, so callers read fields instead
 * of looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the product feedback form (activity_product_recommend), with the binding of its
 * toolbar.
 */
public abstract class ProductRecommendBinding extends ViewDataBinding {

    /**
     * This is a nested binding, not a view; the toolbar's buttons and title are reached through
     * its own fields.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final EditText opinion;
    public final RecyclerView imageList;
    public final EditText contactName;
    public final EditText contactPhone;
    public final TextView submitButton;

    public ProductRecommendBinding(Object bindingComponent, View root, ToolbarLayoutCommonBinding toolbar, EditText opinion, RecyclerView imageList, EditText contactName, EditText contactPhone, TextView submitButton) {
        // The last argument tells ViewDataBinding to reserve one local observable field slot,
        // where the toolbar's own binding reserves none.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.opinion = opinion;
        this.imageList = imageList;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.submitButton = submitButton;
    }
}
