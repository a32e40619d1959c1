/*
 * Abstract base for a fitment form binding. It holds the form's title, agreement checkbox, four
 * cell views, two containers, three lists, step view, three texts and the included toolbar binding
 * as public final fields. Each field is assigned once in the constructor from views a subclass
 * maps, so callers reach views through these fields rather than looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;

public abstract class FitmentFormBinding extends ViewDataBinding {
  public final TextView titleText;
  public final CheckBox agreeCheckBox;
  public final CellView cellOne;
  public final CellView cellTwo;
  public final CellView cellThree;
  public final CellView cellFour;
  public final LinearLayout containerOne;
  public final LinearLayout containerTwo;
  public final RecyclerView listOne;
  public final RecyclerView listTwo;
  public final RecyclerView listThree;
  public final FitmentStepView stepView;
  /**
   * Generated binding of the included toolbar layout rather than a view; its root and views are
   * reached through it.
   */
  public final ToolbarLayoutCommonBinding toolbar;
  public final TextView textOne;
  public final TextView textTwo;
  public final TextView textThree;
  public FitmentFormBinding(Object bindingComponent, View root
, TextView titleText, CheckBox agreeCheckBox, CellView cellOne, CellView cellTwo
, CellView cellThree, CellView cellFour, LinearLayout containerOne, LinearLayout containerTwo
, RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, FitmentStepView stepView
, ToolbarLayoutCommonBinding toolbar, TextView textOne, TextView textTwo, TextView textThree
   ) {
// The 1 tells ViewDataBinding how many local observable fields to track, leaving one slot for a
// subclass to watch.
super(bindingComponent, root, 1);
this.titleText = titleText;
this.agreeCheckBox = agreeCheckBox;
this.cellOne = cellOne;
this.cellTwo = cellTwo;
this.cellThree = cellThree;
this.cellFour = cellFour;
this.containerOne = containerOne;
this.containerTwo = containerTwo;
this.listOne = listOne;
this.listTwo = listTwo;
this.listThree = listThree;
this.stepView = stepView;
this.toolbar = toolbar;
this.textOne = textOne;
this.textTwo = textTwo;
this.textThree = textThree;
  }
  public static final int sDefaultValue = 0;
  }
