package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Base of the bindings whose page model pages one PaginationRecyclerView of the layout: the list
 * asks the model's pagination listener for the next page while the model's pagination is enabled,
 * and is bound again when that flag, or another flag the layout shows (watchedFlags), changes.
 */
public abstract class PagedListBinding<T> extends SimpleLayoutBinding {
    private final PaginationRecyclerView list;
    private final Observable.OnPropertyChangedCallback flagChanged = new Observable.OnPropertyChangedCallback() {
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

    /** The model's other flags whose change binds the layout again: none unless the layout shows some. */
    protected Observable[] watchedFlags(T viewModel) {
        return new Observable[0];
    }

    protected final T viewModel() {
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onVariable(Object value) {
        if (viewModel != null) {
            paginationEnabled(viewModel).removeOnPropertyChangedCallback(flagChanged);
            for (Observable flag : watchedFlags(viewModel)) flag.removeOnPropertyChangedCallback(flagChanged);
        }
        viewModel = (T) value;
        if (viewModel != null) {
            paginationEnabled(viewModel).addOnPropertyChangedCallback(flagChanged);
            for (Observable flag : watchedFlags(viewModel)) flag.addOnPropertyChangedCallback(flagChanged);
        }
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        PaginationRecyclerView.setPaginationListener(list, viewModel != null ? paginationListener(viewModel) : null);
        PaginationRecyclerView.setPagination(list, viewModel != null && paginationEnabled(viewModel).get());
    }
}
