// Stand-in for the R class of androidx.databinding's runtime library (not served). Its one id,
// dataBinding (the view tag that holds a layout's binding), is an app resource
// (res/values/ids_binding.xml); like the R that tools/resources.sh writes for each library, this
// one reads the app's.
package androidx.databinding.library;

public final class R {
    public static class id extends com.meltavex.owner.R.id {}
}
