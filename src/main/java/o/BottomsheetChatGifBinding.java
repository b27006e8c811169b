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
 * box is two-way bound to the sheet's typed text (property 111), and its grid reports to the view
 * model's giphyCallback (results count and picks).
 */
public class BottomsheetChatGifBinding extends SimpleLayoutBinding {
    private final EditText searchInput;
    private final GiphyGridView grid;
    private GifBottomSheetVM viewModel;
    private final Observable.OnPropertyChangedCallback typedTextChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == 111) invalidateAll();
        }
    };

    public BottomsheetChatGifBinding(DataBindingComponent component, View root) {
        super(component, root, 24);
        searchInput = root.findViewById(R.id.et_search);
        grid = root.findViewById(R.id.giphy_view);
        TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, () -> {
            if (viewModel != null) viewModel.setTypedText(TextViewBindingAdapter.getTextString(searchInput));
        });
    }

    @Override
    protected void onVariable(Object value) {
        if (viewModel != null) viewModel.removeOnPropertyChangedCallback(typedTextChanged);
        viewModel = (GifBottomSheetVM) value;
        if (viewModel != null) viewModel.addOnPropertyChangedCallback(typedTextChanged);
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        if (viewModel != null) TextViewBindingAdapter.setText(searchInput, viewModel.getTypedText());
        grid.setCallback(viewModel != null ? viewModel.getGiphyCallback() : null);
    }
}
