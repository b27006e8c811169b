/*
 * Adds a fixed gap after every RecyclerView item and before the item at adapter position 0.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;

	public SpacingItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(outRect, "outRect");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		// With spacing 8, item 0 gets left 8 and right 8, and later items get right 8 only, so
		// adjacent items are 8 apart and both ends also get 8.
		outRect.right = this.spacing;
		if (parent.getChildAdapterPosition(view) == 0) {
			outRect.left = this.spacing;
		}
	}
}
