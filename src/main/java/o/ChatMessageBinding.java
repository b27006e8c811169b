/*
 * Abstract data binding base for a chat message row, exposing its profile image, container, name,
 * time and message text views, plus a bindable ChatMessageVM that subclasses set.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CircularImageView profileImage;
    @Bindable
    protected ChatMessageVM viewModel;
    public final CustomTextView timeText;
    public final CustomTextView nameText;
    public final LinkableCustomTextView messageText;

    /**
     * The view arguments do not follow the field order: the first CustomTextView becomes timeText
     * and the second becomes nameText, so callers must pass them in that order.
     */
    protected ChatMessageBinding(Object obj, View view, int i, CircularImageView circularImageView, LinearLayout linearLayout, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView,
                                 CustomTextView customTextView2) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.container = linearLayout;
        this.messageText = linkableCustomTextView;
        this.timeText = customTextView;
        this.nameText = customTextView2;
    }
}
