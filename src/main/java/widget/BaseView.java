/*
 * Builds a view holder from its subclass's annotations. The @PageLayout name is looked up as a
 * layout resource in the app's package and inflated without a parent, then each @ViewInject field
 * gets the view whose id resource has that name.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

import inject.PageLayout;
import inject.ViewInject;

/**
 * A view built from its @PageLayout, by resource name, with its @ViewInject fields filled from it;
 * {@link #root} is its root.
 */
public abstract class BaseView {
    public final Context context;
    public final View root;

    public BaseView(Context context) {
        this.context = context;
        String pkg = context.getPackageName();
        // Subclasses must carry @PageLayout, or layout is null here and the constructor throws.
        PageLayout layout = getClass().getAnnotation(PageLayout.class);
        this.root = LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier(layout.value(), "layout", pkg), null);
        // Only fields declared on the concrete class are filled, not those of its superclasses.
        for (Field field : getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject != null) {
                field.setAccessible(true);
                try {
                    field.set(this, root.findViewById(context.getResources().getIdentifier(inject.value(), "id", pkg)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
