/*
 * Forwards every click to the static $values call of u1, passing the layer view it was built with.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.u1;

public final class LayerClickListener implements View.OnClickListener {
    public final u1 layerView;

    public LayerClickListener(u1 layerView) {
        this.layerView = layerView;
    }

    @Override
    public final void onClick(View view) {
        u1.$values(this.layerView);
    }
}
