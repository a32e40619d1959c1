/*
 * Exposes the views of a form that combines a star rating, a tag layout, a text input and two
 * lists, plus its toolbar binding, as final fields assigned once in the constructor. Screen code
 * reads these fields instead of calling findViewById, and the subclass decides which view goes to
 * each parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class RatingAndTagsBaseBinding extends ViewDataBinding {

    public final EditText contentInput;
    public final LinearLayout layoutOne;
    public final ToolbarLayoutCommonBinding toolbar;
    /**
     * MaterialRatingBar comes from the me.zhanghai materialratingbar library rather than from the
     * platform widgets.
     */
    public final MaterialRatingBar ratingBar;
    /**
     * Two separate RecyclerViews, this one and photoRecyclerView below; each needs its own adapter
     * and layout manager before it shows anything.
     */
    public final RecyclerView evaluateRecyclerView;
    public final RecyclerView photoRecyclerView;
    /**
     * TagFlowLayout is from the com.zhy flowlayout library and lays its tag children out in rows
     * that wrap.
     */
    public final TagFlowLayout tagFlowLayout;
    public final TextView submitButton;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final RelativeLayout relativeLayoutOne;

    public RatingAndTagsBaseBinding(Object bindingComponent, View root, EditText contentInput, LinearLayout layoutOne, ToolbarLayoutCommonBinding toolbar, MaterialRatingBar ratingBar, RecyclerView evaluateRecyclerView, RecyclerView photoRecyclerView, TagFlowLayout tagFlowLayout, TextView submitButton, TextView textOne, TextView textTwo, TextView textThree, RelativeLayout relativeLayoutOne) {
        // Passes 1 as the local observable field count to ViewDataBinding, against 0 in the
        // toolbar binding it holds.
        super(bindingComponent, root, 1);
        this.contentInput = contentInput;
        this.layoutOne = layoutOne;
        this.toolbar = toolbar;
        this.ratingBar = ratingBar;
        this.evaluateRecyclerView = evaluateRecyclerView;
        this.photoRecyclerView = photoRecyclerView;
        this.tagFlowLayout = tagFlowLayout;
        this.submitButton = submitButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.relativeLayoutOne = relativeLayoutOne;
    }
}
