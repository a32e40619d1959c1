/*
 * Exposes an invoice detail layout with an email input, an edit image, download and send
 * TextViews, texts for amount, creation time, name, organization code and title, and an included
 * toolbar binding. Every view is passed in by the concrete subclass and stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class InvoiceDetailBinding extends ViewDataBinding {

    /**
     * This is the only EditText among these fields; every other detail value is held as a
     * TextView.
     */
    public final EditText emailText;
    public final ImageView editButton;
    public final ToolbarLayoutCommonBinding toolbarInclude;
    public final TextView amountText;
    public final TextView createTimeText;
    public final TextView downloadButton;
    public final TextView nameText;
    public final TextView organizationCodeText;
    public final TextView sendButton;
    public final TextView titleText;

    /**
     * Ten views follow the root, seven of them TextViews, so position alone decides which text
     * ends up in which field.
     */
    public InvoiceDetailBinding(Object bindingComponent, View root, EditText emailText, ImageView editButton, ToolbarLayoutCommonBinding toolbarInclude, TextView amountText, TextView createTimeText, TextView downloadButton, TextView nameText, TextView organizationCodeText, TextView sendButton, TextView titleText) {
        // One local field, for the included toolbar binding.
        super(bindingComponent, root, 1);
        this.emailText = emailText;
        this.editButton = editButton;
        this.toolbarInclude = toolbarInclude;
        this.amountText = amountText;
        this.createTimeText = createTimeText;
        this.downloadButton = downloadButton;
        this.nameText = nameText;
        this.organizationCodeText = organizationCodeText;
        this.sendButton = sendButton;
        this.titleText = titleText;
    }
}
