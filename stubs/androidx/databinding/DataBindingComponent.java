// Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime is not
// served). The app declares no binding adapters, so the component carries nothing.
package androidx.databinding;

/** Handed through inflation to every binding of a layout; no binding of this app reads it. */
public interface DataBindingComponent {
}
