/*
 * Wraps one FullScreenImagePreviewData as an observable view model for data binding, taking it at
 * construction and exposing it through getImagePreviewData; nothing shown reassigns it afterwards.
 */
package o;

import androidx.databinding.BaseObservable;

import com.app.dream11.chat.models.FullScreenImagePreviewData;

public final class FullScreenImagePreviewViewModel extends BaseObservable {
    private FullScreenImagePreviewData imagePreviewData;

    public FullScreenImagePreviewViewModel(FullScreenImagePreviewData fullScreenImagePreviewData) {
        super();
        NullChecks.checkNotNullParameter(fullScreenImagePreviewData, "imagePreviewData");
        this.imagePreviewData = fullScreenImagePreviewData;
    }

    public final FullScreenImagePreviewData getImagePreviewData() {
        return this.imagePreviewData;
    }
}
