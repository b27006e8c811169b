/*
 * A RecyclerView adapter that shows a list of bullet points. onCreateViewHolder inflates one row
 * layout and wraps it in a BulletPointViewHolder, which builds its view binding once.
 * onBindViewHolder then takes the item at the given position and the holder writes its text and
 * marker visibility into that binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class BulletPointAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy; getItemCount and bindViewHolder read it
     * directly.
     */
    private final ArrayList<BulletPoint> pointers;

    public BulletPointAdapter(ArrayList<BulletPoint> pointersList) {
        super();
        ExpressionChecks.InstrumentAction(pointersList, "pointersList");
        this.pointers = pointersList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a BulletPointViewHolder.
        bindViewHolder((BulletPointViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout.
        return createViewHolder(viewGroup);
    }

    public BulletPointViewHolder createViewHolder(ViewGroup parent) {
        ExpressionChecks.InstrumentAction(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply to the row.
        View inflate = from.inflate(com.lib.dreampay.R.layout.view_consent_bullet_pointers, parent, false);
        ExpressionChecks.$values(inflate, "from(parent.context)\n            .inflate(com.lib.dreampay.R.layout.view_consent_bullet_pointers, parent, false)");
        return new BulletPointViewHolder(inflate);
    }

    public void bindViewHolder(BulletPointViewHolder holder, int i) {
        ExpressionChecks.InstrumentAction(holder, "holder");
        // The position must lie in [0, size); otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        BulletPoint bulletPoint = this.pointers.get(i);
        ExpressionChecks.$values(bulletPoint, "pointersList[position]");
        holder.bind(bulletPoint);
    }

    @Override
    public int getItemCount() {
        return this.pointers.size();
    }

    public final class BulletPointViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built once in the constructor, so rebinding a recycled holder does not look up its views
         * again.
         */
        private BulletPointBinding binding;

        public BulletPointViewHolder(View view) {
            super(view);
            ExpressionChecks.InstrumentAction(view, "view");
            BulletPointBinding viewBinding = BulletPointBinding.bind(view);
            ExpressionChecks.$values(viewBinding, "bind(view)");
            this.binding = viewBinding;
        }

        public final void bind(BulletPoint bulletPoint) {
            ExpressionChecks.InstrumentAction(bulletPoint, "bulletPoint");
            this.binding.text.setText(bulletPoint.getText());
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden marker also gives up its layout
            // space.
            this.binding.marker.setVisibility(bulletPoint.isVisible() ? 0 : 8);
        }
    }
}
