/*
 * Holds the views of an appointment time layout: a CalendarView, three RecyclerViews named for
 * week days, morning and afternoon, two ImageViews, three LinearLayouts, a confirm button and the
 * toolbar include's binding. A concrete binding maps these views and passes them to the
 * constructor, which keeps each one as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class AppointmentTimeBinding extends ViewDataBinding {

    public final CalendarView calendarView;
    public final ImageView navBack;
    public final ImageView imageOne;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout contentLayout;
    /**
     * afternoonList, morningList and weekDayList share one type, so only the argument order in the
     * concrete binding decides which list ends up in which field.
     */
    public final RecyclerView afternoonList;
    public final RecyclerView morningList;
    public final RecyclerView weekDayList;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView confirmButton;

    public AppointmentTimeBinding(Object bindingComponent, View root, CalendarView calendarView, ImageView navBack, ImageView imageOne, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout contentLayout, RecyclerView afternoonList, RecyclerView morningList, RecyclerView weekDayList, ToolbarLayoutCommonBinding toolbar, TextView confirmButton) {
        super(bindingComponent, root, 1);
        this.calendarView = calendarView;
        this.navBack = navBack;
        this.imageOne = imageOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.contentLayout = contentLayout;
        this.afternoonList = afternoonList;
        this.morningList = morningList;
        this.weekDayList = weekDayList;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
    }
}
