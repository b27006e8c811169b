/*
 * RecyclerView decoration that gives every item the same bottom offset, in pixels, fixed in the
 * constructor.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArraySetKt extends RecyclerView.ItemDecoration {

    private final int bottom;

    public ArraySetKt(int bottom){
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottom;
    }
}
