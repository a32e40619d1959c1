/*
 * Exposes the views of a numeric input dialog: a label, decrement and increment buttons, a
 * NumInputView and three text views, all fixed at construction. The static inflate builds the
 * dialog_input layout through DataBindingUtil and returns the binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

import com.meltavex.owner.widget.NumInputView;

public abstract class AbstractNumInputBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE = 0;
	public final TextView labelView;
	public final ImageView decrementButton;
	public final ImageView incrementButton;
	public final NumInputView numInput;
	public final TextView minText;
	public final TextView valueText;
	public final TextView maxText;

	public AbstractNumInputBinding(Object object, View view, TextView labelView, ImageView decrementButton, ImageView incrementButton, NumInputView numInput, TextView minText, TextView valueText,
			TextView maxText) {

		// No observable local fields, so this binding never reacts to field changes on its own.
		super(object, view, 0);

		this.labelView = labelView;
		this.decrementButton = decrementButton;
		this.incrementButton = incrementButton;
		this.numInput = numInput;
		this.minText = minText;
		this.valueText = valueText;
		this.maxText = maxText;
	}

	/** Inflates dialog_input into parent and binds it. */
	public static AbstractNumInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// A null component makes DataBindingUtil use its default binding component; attachToParent
		// keeps the LayoutInflater meaning, adding the inflated root to parent only when true.
		return DataBindingUtil.inflate(inflater, R.layout.dialog_input, parent, attachToParent, null);
	}
}
