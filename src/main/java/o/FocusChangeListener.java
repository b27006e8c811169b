/*
 * Forwards every focus change on the view it is attached to into g.$values, passing the held
 * target and the new focus state.
 */
package o;

import android.view.View;

import com.fentavio.storyly.util.ui.g;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final g target;

    public FocusChangeListener(g target) {
        this.target = target;
    }

    @Override
    public final void onFocusChange(View textView, boolean hasFocus) {
        g.$values(this.target, hasFocus);
    }
}
