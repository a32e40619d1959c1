/*
 * Holds the views of a search form for subclasses to fill: two edit fields, an embedded
 * ImageOnlyBinding2, a tip and a submit text view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBaseBinding extends ViewDataBinding {
    public final EditText nameInput;
    public final EditText phoneInput;

    public final ImageOnlyBinding2 searchBar;
    public final TextView submitView;

    public final TextView tipView;

    public SearchFormBaseBinding(Object _bindingComponent, View _root, EditText nameInput, EditText phoneInput, ImageOnlyBinding2 searchBar, TextView tipView, TextView submitView) {
        // The 1 sets up one observed field slot for a subclass to use.
        super(_bindingComponent, _root, 1);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.searchBar = searchBar;
        this.tipView = tipView;
        this.submitView = submitView;
    }
}
