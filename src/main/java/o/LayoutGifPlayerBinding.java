package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.ui.Dream11GPHMediaView;

import common.GifMessageViewModel;

/**
 * Binding of layout_gif_player, the GIF player the GIF and sticker rows include: the first
 * commit's MediaViewBinding, whose media view shows the GIF of the row's media id (the layouts'
 * gifMedia adapter) and tells the row's listener how the load went.
 */
public class LayoutGifPlayerBinding extends MediaViewBinding {
    private boolean dirty = true;

    public LayoutGifPlayerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LayoutGifPlayerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Dream11GPHMediaView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        mediaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGifMediaVM(GifMessageViewModel mediaViewModel) {
        this.mediaViewModel = mediaViewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        GifMessageViewModel vm = mediaViewModel;
        if (vm != null) {
            ImageBindingAdapters.loadGif(mediaView, vm.getGifId(), null, vm.getGifMediaListener());
        }
    }
}
