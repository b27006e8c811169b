/*
 * Forwards a click to the static CvvFragment.handleClick with the fragment given at construction;
 * the clicked View is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvClickListener implements View.OnClickListener {
    public final CvvFragment fragment;

    public CvvClickListener(CvvFragment cvvFragment) {
        this.fragment = cvvFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CvvFragment.handleClick(this.fragment);
    }
}
