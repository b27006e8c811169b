/*
 * Passes each check-state change of a compound button to the activity's static
 * handleCheckedChange, with the stored activity and the new state; the button itself is not passed
 * on.
 */
package o;

import android.widget.CompoundButton;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class NetBankingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NetBankingWebViewActivity activity;

    public NetBankingCheckListener(NetBankingWebViewActivity netBankingWebViewActivity) {
        this.activity = netBankingWebViewActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NetBankingWebViewActivity.handleCheckedChange(this.activity, isChecked);
    }
}
