package o;

import android.view.View;

import com.alralin.commons.upi.UpiApp;

/** The click listener of a UPI app row: hands the row's app to the list's listener. */
public final class AppClickListener implements View.OnClickListener {
    private final OnUpiAppClickListener clickListener;
    private final UpiApp appInfo;

    public AppClickListener(OnUpiAppClickListener clickListener, UpiApp appInfo) {
        this.clickListener = clickListener;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        UpiAppListAdapter.AppViewHolder.dispatchClick(clickListener, appInfo);
    }
}
