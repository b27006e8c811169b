/*
 * Focus listener that ignores which view changed and calls AddCardFragment.validateExpiry with the
 * held fragment and the new focus state.
 */
package o;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class CardFocusChangeListener implements View.OnFocusChangeListener
{
    public final AddCardFragment fragment;
    
    public CardFocusChangeListener(final AddCardFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean b) {
        AddCardFragment.validateExpiry(this.fragment, b);
    }
}
