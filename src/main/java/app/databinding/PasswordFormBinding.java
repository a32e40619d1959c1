/*
 * Keeps typed references to a password entry view, an optional icon binding and three text views.
 * The constructor assigns each one once from what a subclass resolves, and ViewDataBinding tracks
 * one observed local field for this layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordFormBinding extends ViewDataBinding {

    @NonNull
    public final com.meltavex.owner.widget.PasswordEditText passwordInput;
    /**
     * Unlike the other fields, this may be null, so callers must check before using the icon
     * binding.
     */
    @Nullable
    public final app.databinding.ImageOnlyBinding2 iconBinding;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView actionView;

    public PasswordFormBinding(Object bindingComponent, View root
        , com.meltavex.owner.widget.PasswordEditText passwordInput
        , app.databinding.ImageOnlyBinding2 iconBinding
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView
        ) {
        super(bindingComponent, root, 1);
        this.passwordInput = passwordInput;
        this.iconBinding = iconBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
