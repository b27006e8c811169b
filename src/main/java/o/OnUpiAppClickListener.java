package o;

import com.alralin.commons.upi.UpiApp;

/** A tap on a UPI app row of the UPI options list (UpiAppListAdapter); the fragment pays with that app. */
public interface OnUpiAppClickListener {
    void onUpiAppClick(UpiApp upiApp);
}
