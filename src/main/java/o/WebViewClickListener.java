/*
 * Forwards a dialog button click to BaseWebViewActivity.handleDialogClick with the stored activity
 * and the dialog; the clicked button index is not passed on.
 */
package o;

import android.content.DialogInterface;

import com.alralin.webview.BaseWebViewActivity;

public final class WebViewClickListener implements DialogInterface.OnClickListener {
    public final BaseWebViewActivity activity;

    public WebViewClickListener(BaseWebViewActivity baseWebViewActivity) {
        this.activity = baseWebViewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseWebViewActivity.handleDialogClick(this.activity, dialogInterface);
    }
}
