/*
 * Shows a list of SubSection items in a RecyclerView. Each row is inflated from view_benefits and
 * wrapped in a BenefitViewHolder, whose bind loads the item's icon with Glide and sets its heading
 * text. The adapter keeps the list passed to its constructor rather than a copy, and getItemCount
 * reads its size on each call, so later changes to that list appear only once the adapter is
 * notified.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.wallets.Icon;
import com.alralin.commons.wallets.SubSection;
import com.app.dream11.R;

import java.util.List;

public final class BenefitsAdapter extends RecyclerView.Adapter {

    private final List<SubSection> benefits;

    public BenefitsAdapter(List<SubSection> benefitsList) {
        super();

        NullChecks.checkParameter(benefitsList, "benefitsList");

        benefits = benefitsList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BenefitViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        // The view type argument is ignored, so every row uses the same layout and holder class.
        return (RecyclerView.ViewHolder) createViewHolder(viewGroup);
    }

    public BenefitViewHolder createViewHolder(ViewGroup parent) {
        NullChecks.checkParameter(parent, "parent");

        // The parent is passed so the row's layout params resolve against it, but attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_benefits, parent, false);
        NullChecks.checkExpression(view, "from(parent.context).inflate(R.layout.view_benefits, parent, false)");

        return new BenefitViewHolder(view);
    }

    public void bindItem(BenefitViewHolder viewHolder, int index) {
        NullChecks.checkParameter(viewHolder, "holder");

        // An index outside the list makes get throw; a null element is passed on, and bind then
        // returns without touching the row's views.
        viewHolder.bind(benefits.get(index));
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public final class BenefitViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private ItemBenefitBinding binding;

        public BenefitViewHolder(View view) {
            super(view);
            NullChecks.checkParameter(BenefitsAdapter.this, "this$0");
            NullChecks.checkParameter(view, "view");

            this.view = view;

            // The binding is created once per holder and reused on every later bind of a recycled
            // row.
            ItemBenefitBinding viewBindings = ItemBenefitBinding.bind(view);
            NullChecks.checkExpression(viewBindings, "bind(view)");

            this.binding = viewBindings;
        }

        public final View getView() {
            return this.view;
        }

        public final void bind(SubSection model) {
            if (model == null) {
                return;
            }

            Icon icon = model.getIcon();
            // A missing icon or source still reaches load as null rather than skipping the call,
            // so the request on binding.icon is always replaced.
            Glide.with(getView().getContext())
                    .load(icon == null ? null : icon.getSrc())
                    .into(binding.icon);

            binding.heading.setText(model.getHeading());
        }
    }
}
