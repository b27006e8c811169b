/*
 * Click listener that forwards every click on its view to the fragment's static collect handler,
 * passing along the fragment it was built with.
 */
package common;

import android.view.View;

import com.alralin.ui.upi.UPICollectFragment;

public final class UpiCollectClickListener implements View.OnClickListener {
    public final UPICollectFragment fragment;

    public UpiCollectClickListener(UPICollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UPICollectFragment.handleCollectClick(this.fragment);
    }
}
