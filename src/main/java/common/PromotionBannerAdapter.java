/*
 * Shows promotion feed banners through data binding. createBinding inflates each row and sets the
 * offer view model and its handler, and bindItem sets the row position and banner item. setOfferVm
 * stores the view model and, when it is non-null, loads its response list as the items and
 * refreshes the whole list. Rows already created keep the view model that was set when they were
 * inflated.
 */
package common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.Collections;
import java.util.List;

public final class PromotionBannerAdapter extends BindingListAdapter<MyPromotionsQuery.PromotionFeedBanner> {
    private OfferVm offerVm;

    /**
     * Starts empty until setOfferVm supplies items.
     */
    public PromotionBannerAdapter() {
        super(Collections.emptyList());
    }

    // Binding variable ids: 33 = handler, 63 = view model, 79 = position, 64 = item
    @Override
    protected ViewDataBinding createBinding(ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558926, viewGroup, false);
        OfferVm offerVm = this.offerVm;
        // A null view model yields a null handler instead of a failure.
        binding.setVariable(33, offerVm != null ? offerVm.getHandler() : null);
        binding.setVariable(63, this.offerVm);
        return binding;
    }

    @Override
    protected void bindItem(ViewDataBinding viewDataBinding, int position) {
        viewDataBinding.setVariable(79, position);
        viewDataBinding.setVariable(64, getItems().get(position));
    }

    public final void setOfferVm(OfferVm offerVm) {
        this.offerVm = offerVm;
        // A null argument clears the view model but keeps the current items on screen.
        if (offerVm != null) {
            List<MyPromotionsQuery.PromotionFeedBanner> list = offerVm.response;
            setItems(list);
            notifyDataSetChanged();
        }
    }
}
