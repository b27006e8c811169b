/*
 * Abstract data binding for a list layout. The constructor stores the container, recycler view and
 * empty-text view it is given, and subclasses set the bindable ItemViewModel field mItem.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ListContentBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final DreamRecyclerView recyclerView;

    public final D11TextView emptyText;

    @Bindable
    protected ItemViewModel mItem;

    protected ListContentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, DreamRecyclerView dreamRecyclerView, 
        D11TextView emptyText) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.recyclerView = dreamRecyclerView;
        this.emptyText = emptyText;
    }
}
