/*
 * Click listener that ignores the clicked view and passes its stored layer to the static
 * u1.valueOf call.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.u1;

public final class ClickListenerHolder implements View.OnClickListener {
    public final u1 layer;

    public ClickListenerHolder(u1 layer) {
        this.layer = layer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        u1.valueOf(layer);
    }
}
