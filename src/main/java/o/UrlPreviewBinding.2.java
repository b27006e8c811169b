package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binds UrlPreviewVM to the URL preview layout. Dirty bit 1 means the view model changed; bit 2
 * means rebind everything.
 */
public class UrlPreviewBinding extends UrlPreviewLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView2;
    private final CustomTextView mboundView3;
    private final CustomTextView mboundView4;

    static {
        // The view with this id is mapped to slot 5 but is never bound here.
        viewsWithIds.put(2131363172, 5);
    }

    public UrlPreviewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    private UrlPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot map: 0 root layout, 1 preview image, 2 description, 3 title, 4 host text.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (CustomTextView) objArr[4]);
        // Starts with all bits set, so the invalidateAll() below replaces it with the full-rebind
        // bit.
        this.mDirtyFlags = -1;
        this.previewImage.setTag(null);
        this.mboundView2 = (ConstraintLayout) objArr[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) objArr[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) objArr[3];
        this.mboundView4.setTag(null);
        this.hostText.setTag(null);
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
    public boolean setVariable(int i, Object obj) {
        // Only variable id 116 is accepted; every other id returns false without changing state.
        if (116 != i) {
            return false;
        }
        setViewModel((UrlPreviewVM) obj);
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change made during binding sets new
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UrlPreviewVM urlPreviewVM = this.viewModel;
        String image = null;
        String host = null;
        String description = null;
        String title = null;
        boolean hasImage = false;
        boolean hasViewModel = false;
        // Mask 3 covers both the view-model bit and the full-rebind bit.
        if ((dirtyFlags & 3) != 0) {
            // A null view model hides the root layout and the image and clears all three texts.
            if (urlPreviewVM != null) {
                image = urlPreviewVM.getImage();
                host = urlPreviewVM.getHost();
                description = urlPreviewVM.getDescription();
                title = urlPreviewVM.getTitle();
            }
            hasViewModel = urlPreviewVM != null;
            hasImage = image != null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(this.previewImage, Boolean.valueOf(hasImage));
            ImageBindingAdapters.loadImage(this.previewImage, image, null, null, false, null, null, null);
            BindingAdapters.setVisible(this.mboundView2, Boolean.valueOf(hasViewModel));
            TextViewBindingAdapter.setText(this.mboundView3, description);
            TextViewBindingAdapter.setText(this.mboundView4, title);
            TextViewBindingAdapter.setText(this.hostText, host);
        }
    }
}
