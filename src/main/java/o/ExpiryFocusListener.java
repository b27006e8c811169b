/*
 * Forwards each focus change of a view to AddCardFragment.validateExpiry, passing the held
 * fragment and whether focus was gained.
 */
package o;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class ExpiryFocusListener implements View.OnFocusChangeListener {
    public final AddCardFragment fragment;

    public ExpiryFocusListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        AddCardFragment.validateExpiry(this.fragment, b);
    }
}
