/*
 * Binds the full-screen image page to a FullScreenImagePreviewViewModel. Each rebind pushes the
 * preview data's title and subtitle into the included toolbar binding, loads its image URL into
 * the PhotoView with loading and error placeholders, and sets the caption, showing it only when
 * non-empty. Setting or changing the model raises dirty flag 1, invalidateAll sets flag 2, and
 * executeBindings consumes either before rebinding. The included toolbar binding is invalidated,
 * given the lifecycle owner and executed alongside this one.
 */
package o;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.FullScreenImagePreviewData;
import com.app.dream11.ui.CustomTextView;
import com.github.chrisbanes.photoview.PhotoView;

public class FullScreenImageBindingImpl extends FullScreenImageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ToolbarFullScreenImageBinding toolbarFullScreenImage;
    private final PhotoView photoView;

    static {
        // Five bound slots; the toolbar view in slot 1 hosts the included
        // toolbar_full_screen_image layout, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"toolbar_full_screen_image"}, new int[]{4}, new int[]{2131559007});
        sViewsWithIds = null;
    }

    public FullScreenImageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots: 0 root ConstraintLayout, 1 toolbar, 2 PhotoView, 3 caption, 4 included toolbar
     * binding; the 1 passed to super is the single observed field, the view model.
     */
    private FullScreenImageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (androidx.appcompat.widget.Toolbar) bindings[1], (CustomTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.toolbar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbarFullScreenImage = (ToolbarFullScreenImageBinding) bindings[4];
        setContainedBinding(this.toolbarFullScreenImage);
        this.photoView = (PhotoView) bindings[2];
        this.photoView.setTag(null);
        this.captionText.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with flag 2 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not or-ed; a pending flag 1 is not lost, since executeBindings treats 1
            // and 2 alike through the mask 3.
            this.mDirtyFlags = 2;
        }
        this.toolbarFullScreenImage.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts too, because executeBindings runs
        // it.
        if (this.toolbarFullScreenImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 62 returns false and leaves the binding unchanged.
        if (62 != variableId) {
            return false;
        }
        setItemView((FullScreenImagePreviewViewModel) variable);
        return true;
    }

    public void setItemView(FullScreenImagePreviewViewModel item) {
        // Moves the change listener of observed slot 0 from the old model to the new one, so
        // onFieldChange hears the new model.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same lifecycle owner.
        this.toolbarFullScreenImage.setLifecycleOwner(lifecycleOwner);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemView(fieldId);
    }

    private boolean onChangeItemView(int fieldId) {
        // Only change id 0 marks the binding dirty; notifications for any other property id return
        // false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        boolean captionVisible;
        String title;
        String subTitle;
        String caption;
        // Flags are read and cleared under the lock, so a change arriving mid-binding sets fresh
        // flags for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String captionText = null;
        String imageUrl = null;
        String previewImageUrl = null;
        FullScreenImagePreviewViewModel item = this.viewModel;
        if ((((long) dirtyFlags) & 3) != 0) {
            FullScreenImagePreviewData fullScreenImagePreviewData = null;
            if (item != null) {
                fullScreenImagePreviewData = item.getImagePreviewData();
            }
            // With no model or no preview data, title, subtitle, caption and URL all stay null and
            // the caption is hidden.
            if (fullScreenImagePreviewData != null) {
                title = fullScreenImagePreviewData.getTitle();
                subTitle = fullScreenImagePreviewData.getSubTitle();
                caption = fullScreenImagePreviewData.getCaption();
                previewImageUrl = fullScreenImagePreviewData.getImageUrl();
            } else {
                caption = null;
                title = null;
                subTitle = null;
            }
            // Example: a caption of "" or null hides the caption view, while "Nice shot" shows it;
            // the text itself is set either way.
            if (!TextUtils.isEmpty(caption)) {
                captionVisible = true;
                captionText = caption;
            } else {
                captionVisible = false;
                captionText = caption;
            }
            imageUrl = previewImageUrl;
        } else {
            previewImageUrl = null;
            title = null;
            subTitle = null;
            captionVisible = false;
        }
        // Mask 3 covers flag 1 (model set or changed) and flag 2 (invalidateAll).
        if ((dirtyFlags & 3) != 0) {
            this.toolbarFullScreenImage.setTitle(title);
            this.toolbarFullScreenImage.setSubTitle(subTitle);
            ImageBindingAdapters.loadImage(this.photoView, imageUrl, AppCompatResources.getDrawable(this.photoView.getContext(), com.app.dream11Pro.R.drawable.ic_loading_placeholder), AppCompatResources.getDrawable(this.photoView.getContext(), com.app.dream11Pro.R.drawable.ic_error_placeholder));
            TextViewBindingAdapter.setText(this.captionText, captionText);
            VisibilityBindingAdapters.setVisible(this.captionText, Boolean.valueOf(captionVisible));
        }
        // Runs outside the dirty check, so the toolbar binding applies its own pending changes
        // even when this binding had none.
        executeBindingsOn(this.toolbarFullScreenImage);
    }
}
