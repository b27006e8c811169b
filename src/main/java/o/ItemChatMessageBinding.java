/*
 * Data-binding base for a chat message row. It keeps final references to the row's container
 * layout, circular avatar image and text view, plus a bindable ChatMessageVM field for the
 * layout's expressions.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ItemChatMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mChatMessageVM;
    public final CircularImageView avatar;
    public final LinearLayout container;
    public final CustomTextView textView;

    /**
     * The views arrive in the order container, avatar, text; the other three arguments go to
     * ViewDataBinding unchanged.
     */
    protected ItemChatMessageBinding(Object obj, View view, int i, LinearLayout linearLayout, CircularImageView circularImageView, CustomTextView customTextView) {
        super(obj, view, i);
        this.container = linearLayout;
        this.avatar = circularImageView;
        this.textView = customTextView;
    }
}
