/*
 * Android click listener that stores the action it is given at construction and exposes it through
 * a public final field.
 */
package app;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ActionHost.Action target;

    public ClickForwarder(ActionHost.Action value) {
        this.target = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ActionHost.Action) null).dispatch(this.target);
    }
}
