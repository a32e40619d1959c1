/*
 * Abstract binding that stores a frame container, an included toolbar binding and a web view
 * passed in by a subclass. It reserves one local field for change tracking.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final WebView webView;

    public WebFrameBinding(Object _bindingComponent, View _root, FrameLayout container, ToolbarLayoutCommonBinding toolbarLayout, WebView webView) {
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

}
