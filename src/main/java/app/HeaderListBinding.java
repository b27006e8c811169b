/*
 * Holds data-binding references to a list screen made of an included header binding, a recycler
 * view and an empty-state text view, plus a bindable ListItemModel. The constructor takes the
 * recycler view before the empty view, unlike the field order.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final ListHeaderBinding headerView;

    public final D11TextView emptyView;

    @Bindable
    protected ListItemModel item;

    public final DreamRecyclerView recyclerView;

    protected HeaderListBinding(Object obj, View view, int i, ListHeaderBinding headerView, DreamRecyclerView recyclerView, D11TextView emptyView) {
        super(obj, view, i);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
