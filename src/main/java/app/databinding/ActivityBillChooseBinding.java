/*
 * Abstract data binding base that holds final references to one screen's views: a check box, a
 * frame container, a list layout, two recycler lists, two text views, a round button and the
 * included common toolbar binding. A subclass finds these views and passes them to the
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.RoundTextView;

public abstract class ActivityBillChooseBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final FrameLayout frameContainer;

    public final LinearLayout listContainer;

    public final RecyclerView topList;

    public final RecyclerView bottomList;

    public final ToolbarLayoutCommonBinding headerInclude;

    public final TextView titleText;

    public final TextView footerText;

    public final RoundTextView roundButton;

    /**
     * The round button comes first in the parameter list. Several parameters share a type, so
     * callers must keep this exact order; a swapped pair still compiles.
     */
    public ActivityBillChooseBinding(Object bindingComponent, View view, RoundTextView roundButton
            , CheckBox checkBox
            , FrameLayout frameContainer
            , LinearLayout listContainer
            , RecyclerView topList
            , RecyclerView bottomList
            , ToolbarLayoutCommonBinding headerInclude
            , TextView titleText
            , TextView footerText
    ) {
        // The third argument is the local field count, which gives the base class one slot for
        // observing a single dependency.
        super(bindingComponent, view, 1);
        this.roundButton = roundButton;
        this.checkBox = checkBox;
        this.frameContainer = frameContainer;
        this.listContainer = listContainer;
        this.topList = topList;
        this.bottomList = bottomList;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public static final int DEFAULT_ID = 0;
}
