/*
 * Adds fixed horizontal gaps between RecyclerView items: every item gets the spacing on its right,
 * and the item at adapter position 0 also gets it on its left.
 */
package app;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o.ExpressionChecks;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ExpressionChecks.InstrumentAction((Object) rect, "outRect");
        ExpressionChecks.InstrumentAction((Object) view, "view");
        ExpressionChecks.InstrumentAction((Object) recyclerView, "parent");
        ExpressionChecks.InstrumentAction((Object) state, "state");
        // Example with spacing 8: item 0 gets left 8 and right 8, and item 1 gets right 8 only, so
        // the outer edges and each gap between items are all 8 pixels wide.
        rect.right = this.spacing;
        // Only the first item also gets spacing on its left side.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = this.spacing;
        }
    }
}
