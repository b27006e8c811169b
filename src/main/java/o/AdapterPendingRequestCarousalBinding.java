package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binding of adapter_pending_request_carousal: the pending request carousel (variable 12, the request
 * centre's page); its list, the root, shows the page's requests, each a card of
 * adapter_pending_request_carousal_item (variable 46).
 */
public class AdapterPendingRequestCarousalBinding extends SimpleLayoutBinding {
    public final RecyclerView requests;
    private final ItemBinding<RequestCenterItemVM> card = ItemBinding.of(46, R.layout.adapter_pending_request_carousal_item);
    private RequestCenterPageVM page;

    public AdapterPendingRequestCarousalBinding(DataBindingComponent component, View root) {
        super(component, root, 12);
        requests = (RecyclerView) root;
    }

    @Override
    protected void onVariable(Object value) {
        page = (RequestCenterPageVM) value;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        BindingRecyclerViewAdapters.setAdapter(requests, card, page != null ? page.getItems() : null, null, null, null, null);
    }
}
