/*
 * Data-binding class that holds the views of a chat image-editing layout, which are three side
 * images, a send image, an edit text and a caption text, plus a bindable EditChatImageVM. The
 * views are assigned once in the constructor and kept in final fields, while the view model is set
 * separately.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class EditChatImageBinding extends ViewDataBinding {
    public final ImageView cameraImage;
    public final D11TextView captionText;
    public final CustomEditTextView editText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ImageView sendImage;
    @Bindable
    protected EditChatImageVM viewModel;

    protected EditChatImageBinding(Object obj, View view, int i, ImageView leftImage, CustomEditTextView editText, ImageView rightImage, ImageView cameraImage, ImageView sendImage, D11TextView captionText) {
        // obj, view and i go unchanged to ViewDataBinding; the remaining arguments are the
        // layout's child views kept for direct access.
        super(obj, view, i);
        this.leftImage = leftImage;
        this.editText = editText;
        this.rightImage = rightImage;
        this.cameraImage = cameraImage;
        this.sendImage = sendImage;
        this.captionText = captionText;
    }
}
