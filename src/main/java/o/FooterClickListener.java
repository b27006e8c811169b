/*
 * Click listener that ignores the clicked view and passes its stored target to the static
 * Instrument method of that target's class.
 */
package o;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.values target;

    public FooterClickListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.values target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        com.fentavio.storyly.storylypresenter.storylyfooter.a.values.Instrument(this.target);
    }
}
