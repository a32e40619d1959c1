// Stand-in for androidx.viewbinding's ViewBinding (the view-binding library is not served):
// only the member the app calls.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {

    /** The outermost view of the layout. */
    View getRoot();
}
