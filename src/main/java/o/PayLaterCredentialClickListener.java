/*
 * A View click listener that ignores which view was clicked and hands the held
 * PayLaterCredentialInputFragment to its static handleClick, so one instance serves any view it is
 * set on.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class PayLaterCredentialClickListener implements View.OnClickListener
{
    public final PayLaterCredentialInputFragment fragment;
    
    public PayLaterCredentialClickListener(final PayLaterCredentialInputFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        PayLaterCredentialInputFragment.handleClick(this.fragment);
    }
}
