/*
 * Declares the base binding for a chat message row: it keeps a bindable ChatMessageVM and two text
 * views taken from the inflated layout. The subclass maps the views and applies the view model's
 * values to them.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class AdapterChatSelfDynamicTeamCardBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timeText;

    protected AdapterChatSelfDynamicTeamCardBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.messageText = linkableCustomTextView;
        this.timeText = customTextView;
    }
}
