/*
 * Turns any View click into a ClickDispatcher.dispatchClick call for the ClickTarget given at
 * construction, ignoring which view was clicked.
 */
package o;

import android.view.View;

public final class ImportantClickListener implements View.OnClickListener {
    public final ClickTarget target;

    public ImportantClickListener(ClickTarget imp) {
        target = imp;
    }

    @Override
    public final void onClick(View v) {
        ClickDispatcher.dispatchClick(target);
    }
}
