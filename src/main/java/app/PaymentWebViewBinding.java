package app;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the payment web-view layout's binding: the web view it holds.
 */
public abstract class PaymentWebViewBinding extends ViewDataBinding {
    public final WebView wvPayment;

    protected PaymentWebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView wvPayment) {
        super(bindingComponent, root, localFieldCount);
        this.wvPayment = wvPayment;
    }
}
