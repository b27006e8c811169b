package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The PDF viewer's state for its layout: whether the progress bar shows while the document loads.
 */
public class PdfViewModel extends BaseObservable {
    private final ObservableField<Boolean> showProgress = new ObservableField<>(Boolean.TRUE);

    public ObservableField<Boolean> getShowProgress() {
        return showProgress;
    }
}
