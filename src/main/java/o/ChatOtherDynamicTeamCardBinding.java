/*
 * Abstract data-binding base for a chat row that shows a team shared by another member. It holds
 * the row's container, sender picture, caption, time and sender name as final view references, and
 * a ChatMessageVM field that a generated subclass binds onto them.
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

/** Base binding of adapter_chat_other_dynamic_team_card: another member's team share row and its bindable ChatMessageVM. */
public abstract class ChatOtherDynamicTeamCardBinding extends ViewDataBinding {
    public final LinearLayout teamCardContainer;
    public final CircularImageView profileImage;
    public final LinkableCustomTextView teamShareCaption;
    public final CustomTextView messageTimestamp;
    public final CustomTextView senderNameText;
    @Bindable
    protected ChatMessageVM vm;

    /**
     * The generated subclass hands in the views after it maps the inflated layout. localFieldCount
     * goes to ViewDataBinding as the number of observable slots that subclass may register.
     */
    protected ChatOtherDynamicTeamCardBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout teamCardContainer, CircularImageView profileImage, LinkableCustomTextView teamShareCaption, CustomTextView messageTimestamp, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.teamCardContainer = teamCardContainer;
        this.profileImage = profileImage;
        this.teamShareCaption = teamShareCaption;
        this.messageTimestamp = messageTimestamp;
        this.senderNameText = senderNameText;
    }
}
