package o;

import android.widget.TextView;

/** The toolbar title view of a payment SDK screen (BaseActivity.titleHolder). */
public final class TitleHolder {
    public final TextView titleView;

    public TitleHolder(TextView titleView) {
        this.titleView = titleView;
    }
}
