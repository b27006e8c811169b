/*
 * Adds spacing around RecyclerView grid items by splitting each gap between neighbouring columns,
 * so the columns' total insets stay about equal.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Column index, taking items to fill rows left to right; with spanCount 3, position 4 is
        // column 1.
        int i = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            // With edges at spacing 30 and 3 columns, column 0 gets left 30 and right 10, and
            // column 1 gets 20 and 20, so the outer edges get the full gap.
            rect.left = this.spacing - ((i * this.spacing) / this.spanCount);
            rect.right = ((i + 1) * this.spacing) / this.spanCount;
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges the outer sides get nothing: column 0 of 3 gets left 0 and right 20, and
        // only rows after the first get a top gap.
        rect.left = (this.spacing * i) / this.spanCount;
        rect.right = this.spacing - (((i + 1) * this.spacing) / this.spanCount);
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}
