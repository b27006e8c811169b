/*
 * The constructor finds the search field, tag row and grid, then installs a text watcher that
 * copies each edit into the view model's typed text. onVariable swaps the view model, moving both
 * property callbacks from the old model to the new one so that only the current model can
 * invalidate the binding. bindViews writes out the text, the tag visibility and the grid callback.
 * With no model, the tags are hidden and the grid callback is cleared.
 */
package o;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11Pro.R;
import com.giphy.sdk.ui.views.GiphyGridView;

/**
 * Binding of bottomsheet_chat_gif: the GIF picker sheet (variable 24, gifBottomSheetVM); its search
 * box is two-way bound to the sheet's typed text (property 111), its suggested tags show while the
 * view model's shouldShowSearchTags is set, and its grid reports to the view model's giphyCallback
 * (results count and picks).
 */
public class BottomsheetChatGifBinding extends SimpleLayoutBinding {
    private final EditText searchInput;
    private final View tags;
    private final GiphyGridView grid;
    private GifBottomSheetVM viewModel;
    private final Observable.OnPropertyChangedCallback typedTextChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Property changes other than 111 on the model are ignored, so unrelated updates don't
            // rebind.
            if (propertyId == 111) invalidateAll();
        }
    };
    private final Observable.OnPropertyChangedCallback tagsShownChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Registered on shouldShowSearchTags alone, which holds one value, so any change
            // rebinds.
            invalidateAll();
        }
    };

    public BottomsheetChatGifBinding(DataBindingComponent component, View root) {
        super(component, root, 24);
        searchInput = root.findViewById(R.id.et_search);
        tags = root.findViewById(R.id.tl_tags);
        grid = root.findViewById(R.id.giphy_view);
        // Each edit pushes the field's current string into the model; with no model bound, the
        // edit is dropped.
        TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, () -> {
            if (viewModel != null) viewModel.setTypedText(TextViewBindingAdapter.getTextString(searchInput));
        });
    }

    @Override
    protected void onVariable(Object value) {
        // Detach from the old model first, or it would keep invalidating this binding after being
        // replaced.
        if (viewModel != null) {
            viewModel.removeOnPropertyChangedCallback(typedTextChanged);
            viewModel.getShouldShowSearchTags().removeOnPropertyChangedCallback(tagsShownChanged);
        }
        viewModel = (GifBottomSheetVM) value;
        if (viewModel != null) {
            viewModel.addOnPropertyChangedCallback(typedTextChanged);
            viewModel.getShouldShowSearchTags().addOnPropertyChangedCallback(tagsShownChanged);
        }
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
        // which keeps the watcher from looping back into setTypedText.
        if (viewModel != null) TextViewBindingAdapter.setText(searchInput, viewModel.getTypedText());
        // Boolean.TRUE.equals treats a null observable value as false, so the tags stay hidden.
        tags.setVisibility(viewModel != null && Boolean.TRUE.equals(viewModel.getShouldShowSearchTags().get()) ? View.VISIBLE : View.GONE);
        grid.setCallback(viewModel != null ? viewModel.getGiphyCallback() : null);
    }
}
