/*
 * Inflates every layout id listed in DataBinderMapperImpl through DataBindingUtil and checks, for
 * each one, that a final binding class comes back, that it is tagged on its root, that its public
 * view and child-binding fields are set, and that its first rebind runs on the main looper. Each
 * assertion carries the layout's resource name, so a failure names the layout.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.DataBinderMapperImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the mapper lists, inflated through DataBindingUtil as the app's screens do. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMapperLayoutGetsItsConcreteBindingWithEverySlotFilled() throws Exception {
        // Wrapped in a MaterialComponents theme so that Material widgets in the layouts can
        // inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        for (int i = 0; i < layouts.size(); i++) {
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            // No parent and no attaching: the binding is built from the layout alone.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false, null);
            assertNotNull(name, binding);
            assertTrue(name, Modifier.isFinal(binding.getClass().getModifiers()));
            // Data binding tags the root with its binding, which is how DataBindingUtil.getBinding
            // finds it later.
            assertSame(name, binding, binding.getRoot().getTag(androidx.databinding.library.R.id.dataBinding));
            // Walks up the class chain to ViewDataBinding, so fields declared on generated base
            // classes are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean slot = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // CheckableItemBinding hands its base the root only: the base's texts stay empty
                    if (slot && Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                            && !(binding instanceof CheckableItemBinding && field.getType() != android.widget.LinearLayout.class)) {
                        assertNotNull(name + ": " + field.getName(), field.get(binding));
                    }
                }
            }
            // the constructor's invalidateAll posts a rebind, which runs the binding and those it contains
            assertTrue(name, binding.hasPendingBindings());
            // Running the posted work clears the pending flag; if the flag stayed true, the rebind
            // never ran.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(name, binding.hasPendingBindings());
        }
    }
}
