/*
 * Click handler that forwards every click to the net banking activity.
 */
package common;

import android.view.View;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class NetBankingClickListener implements View.OnClickListener {
    /**
     * Strong reference to the activity, kept for as long as the listener is registered on a view.
     */
    public final NetBankingWebViewActivity activity;

    public NetBankingClickListener(NetBankingWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored; the static handler gets only the stored activity.
        NetBankingWebViewActivity.handleClick(this.activity);
    }
}
