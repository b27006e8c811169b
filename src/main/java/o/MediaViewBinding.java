/*
 * Abstract binding base that exposes the layout's media view as a public final field and holds one
 * bindable GIF message view model. Subclasses supply setGifMediaVM.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.Dream11GPHMediaView;

import common.GifMessageViewModel;

public abstract class MediaViewBinding extends ViewDataBinding {
    @Bindable
    protected GifMessageViewModel mediaViewModel;
    public final Dream11GPHMediaView mediaView;

    public abstract void setGifMediaVM(GifMessageViewModel mediaViewModel);

    protected MediaViewBinding(Object bindingComponent, View view, int localFieldCount, Dream11GPHMediaView mediaView) {
        super(bindingComponent, view, localFieldCount);
        this.mediaView = mediaView;
    }
}
