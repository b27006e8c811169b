package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Base of the bindings whose page model pages one PaginationRecyclerView of the layout: the list
 * asks the model's pagination listener for the next page while the model's pagination is enabled,
 * and is bound again when that flag changes.
 */
public abstract class PagedListBinding<T> extends SimpleLayoutBinding {
    private final PaginationRecyclerView list;
    private final Observable.OnPropertyChangedCallback paginationChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };
    private T viewModel;

    protected PagedListBinding(DataBindingComponent component, View root, int variableId, int listId) {
        super(component, root, variableId);
        list = root.findViewById(listId);
    }

    protected abstract ObservableBoolean paginationEnabled(T viewModel);

    protected abstract PaginationRecyclerView.Listener paginationListener(T viewModel);

    @Override
    @SuppressWarnings("unchecked")
    protected void onVariable(Object value) {
        if (viewModel != null) paginationEnabled(viewModel).removeOnPropertyChangedCallback(paginationChanged);
        viewModel = (T) value;
        if (viewModel != null) paginationEnabled(viewModel).addOnPropertyChangedCallback(paginationChanged);
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        PaginationRecyclerView.setPaginationListener(list, viewModel != null ? paginationListener(viewModel) : null);
        PaginationRecyclerView.setPagination(list, viewModel != null && paginationEnabled(viewModel).get());
    }
}
