package o;

import android.view.View;

/** The click listener o.AccessibilityClickDelegate sets on a host without one: it does nothing. */
final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
