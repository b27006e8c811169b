/*
 * Fills a link-preview card from a UrlPreviewVM: host, title, description, preview image and a
 * long-press listener. The view model is not observed; setViewModel sets bit 1 and invalidateAll
 * sets bit 2. executeBindings takes and clears the bits, then reads all values and writes all
 * views when either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public class UrlPreviewBindingImpl extends UrlPreviewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public UrlPreviewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private UrlPreviewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are 0 container root, 1 title, 2 preview image, 3 description, 4 host.
        super(dataBindingComponent, view, 0, (CustomTextView) bindings[4], (ImageView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.hostText.setTag(null);
        this.previewImage.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id that setViewModel notifies with is accepted; any other id returns false.
        if (116 != variableId) {
            return false;
        }
        setViewModel((UrlPreviewVM) variable);
        return true;
    }

    @Override
    public void setViewModel(UrlPreviewVM urlPreviewVM) {
        this.viewModel = urlPreviewVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so field changes never apply.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UrlPreviewVM urlPreviewVM = this.viewModel;
        long changed = dirtyFlags & 3;
        IMessageViewTouchListener viewLongPressListener;
        String image;
        String host;
        String description;
        String title;
        boolean hasImage;
        boolean hasDescription;
        boolean hasViewModel;
        if (changed != 0) {
            if (urlPreviewVM != null) {
                viewLongPressListener = urlPreviewVM.getViewLongPressListener();
                image = urlPreviewVM.getImage();
                host = urlPreviewVM.getHost();
                description = urlPreviewVM.getDescription();
                title = urlPreviewVM.getTitle();
            } else {
                viewLongPressListener = null;
                image = null;
                host = null;
                description = null;
                title = null;
            }
            // The visibility tests are null checks only: an empty image string still shows the
            // image view, and an empty description still shows its text view. Host and title have
            // no visibility rule.
            hasViewModel = urlPreviewVM != null;
            hasImage = image != null;
            hasDescription = description != null;
        } else {
            viewLongPressListener = null;
            image = null;
            host = null;
            description = null;
            title = null;
            hasImage = false;
            hasDescription = false;
            hasViewModel = false;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.hostText, host);
            VisibilityBindingAdapters.setVisible(this.previewImage, Boolean.valueOf(hasImage));
            // The corners are rounded by 8 dp, converted with DimensionUtils.dpToPx.
            ImageBindingAdapters.loadRoundedImage(this.previewImage, image, null, null, DimensionUtils.dpToPx(8));
            TextViewBindingAdapter.setText(this.descriptionText, description);
            VisibilityBindingAdapters.setVisible(this.descriptionText, Boolean.valueOf(hasDescription));
            TextViewBindingAdapter.setText(this.titleText, title);
            // Without a view model the whole card is hidden and the long-press listener is
            // cleared.
            VisibilityBindingAdapters.setVisible(this.container, Boolean.valueOf(hasViewModel));
            ChatMessageBindingAdapters.setLongPressListener(this.container, viewLongPressListener);
        }
    }
}
