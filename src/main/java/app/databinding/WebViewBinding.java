/*
 * Abstract binding base holding the included toolbar's binding and a WebView, with one observed
 * local field declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ToolbarLayoutCommonBinding toolbar;
    public final WebView webView;

    public WebViewBinding(Object bindingComponent, View root, ToolbarLayoutCommonBinding toolbar, WebView webView) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
