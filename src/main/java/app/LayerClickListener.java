/*
 * A click listener that keeps a layer and an index and, on each click, passes both to the static
 * b2.valueOf.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.b2;

public final class LayerClickListener implements View.OnClickListener {
    public final b2 layer;
    public final int storyLayerIndex;

    public LayerClickListener(b2 layer, int i) {
        this.layer = layer;
        this.storyLayerIndex = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        b2.valueOf(this.layer, this.storyLayerIndex);
    }
}
