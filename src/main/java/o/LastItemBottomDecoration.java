/*
 * Item decoration that pushes the adapter's last item to the bottom of the RecyclerView. The last
 * item gets a top offset equal to the parent height minus the heights of the laid-out children. If
 * that item has not been measured during a structure change, a large temporary offset is used and
 * the adapter is refreshed after layout.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemBottomDecoration
  extends RecyclerView.ItemDecoration
{
  private static boolean isLastItem(RecyclerView parent, View view, int itemCount)
  {
    return parent.getChildAdapterPosition(view) == itemCount - 1;
  }
  
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
    RecyclerView.Adapter adapter = parent.getAdapter();
    int itemCount = adapter.getItemCount();
    if (isLastItem(parent, view, itemCount)) {
      // A zero height during a structure change means the view has no measured size yet, so the
      // remaining space cannot be computed.
      if ((view.getHeight() == 0) && (state.didStructureChange())) {
        applyFallbackOffset(outRect, view, parent);
      } else {
        // Example: parent height 1000, two earlier children of 300 each and a last view of 200
        // give a top offset of 1000 - 800 = 200.
        outRect.set(0, computeRemainingHeight(parent, view, itemCount), 0, 0);
      }
    }
  }
  
  private static int computeChildrenHeight(RecyclerView parent, View view, int itemCount)
  {
    // Sums the first count - 1 children and then adds the given view's own height in place of the
    // last slot.
    int count = Math.min(parent.getChildCount(), itemCount);
    int i = 0;
    int height = i;
    while (i < count - 1)
    {
      height += parent.getChildAt(i).getHeight();
      i += 1;
    }
    return height + view.getHeight();
  }
  
  private static int computeRemainingHeight(RecyclerView parent, View view, int itemCount)
  {
    int remaining = parent.getHeight() - computeChildrenHeight(parent, view, itemCount);
    // When the content is taller than the parent, the offset is 0 instead of negative.
    if (remaining < 0) {
      return 0;
    }
    return remaining;
  }
  
  // The view is not measured yet: use a large offset and refresh once it has been laid out.
  private static void applyFallbackOffset(Rect outRect, View view, RecyclerView parent)
  {
    outRect.set(0, 5000, 0, 0);
    // Posting the refresh makes it run after the current layout pass, when the view has a real
    // height and offsets are computed again.
    view.post(() -> notifyAdapterChanged(parent));
  }
  
  private static void notifyAdapterChanged(RecyclerView parent)
  {
    RecyclerView.Adapter adapter = parent.getAdapter();
    adapter.notifyDataSetChanged();
  }
}
