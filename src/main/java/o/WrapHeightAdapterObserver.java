/*
 * Data observer that repeats each change it receives on the BaseAdapter it was built with, using
 * the same positions and counts. This lets an outer adapter reflect its inner adapter's changes
 * without translating positions. A full change becomes notifyDataSetChanged, and range inserts,
 * removals and changes map to their matching notify calls.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class WrapHeightAdapterObserver extends RecyclerView.AdapterDataObserver {
   final BaseAdapter adapter;

   WrapHeightAdapterObserver(BaseAdapter adapter) {
      this.adapter = adapter;
   }

   @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
   public void onChanged() {
      super.onChanged();
      this.adapter.notifyDataSetChanged();
   }

   @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
   public void onItemRangeChanged(int i, int i2) {
      super.onItemRangeChanged(i, i2);
      this.adapter.notifyItemRangeChanged(i, i2);
   }

   @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
   public void onItemRangeChanged(int i, int i2, Object obj) {
      super.onItemRangeChanged(i, i2, obj);
      // The payload is passed along so that partial rebinds still receive their change data.
      this.adapter.notifyItemRangeChanged(i, i2, obj);
   }

   @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
   public void onItemRangeInserted(int i, int i2) {
      super.onItemRangeInserted(i, i2);
      this.adapter.notifyItemRangeInserted(i, i2);
   }

   @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
   public void onItemRangeRemoved(int i, int i2) {
      super.onItemRangeRemoved(i, i2);
      this.adapter.notifyItemRangeRemoved(i, i2);
   }

   @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
   public void onItemRangeMoved(int i, int i2, int i3) {
      super.onItemRangeMoved(i, i2, i3);
      // notifyItemMoved takes only a source and a target position, so the item count i3 is not
      // passed on.
      this.adapter.notifyItemMoved(i, i2);
   }
}
