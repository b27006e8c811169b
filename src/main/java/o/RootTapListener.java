/*
 * Click listener that forwards every tap on its view to the static onRootTapped, passing the
 * fragment given at construction.
 */
package o;

import android.view.View;

import com.app.dream11.leaguelisting.brightcovepip.BrightCovePipFragment;

public final class RootTapListener implements View.OnClickListener {
    public RootTapListener(BrightCovePipFragment fragment) {
        this.fragment = fragment;
    }

    public final BrightCovePipFragment fragment;

    @Override
    public final void onClick(View view) {
        BrightCovePipFragment.onRootTapped(this.fragment);
    }
}
