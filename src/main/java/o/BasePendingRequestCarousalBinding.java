/*
 * Keeps the carousel component in a final field set once after the base binding is built; the
 * bindable mVm is left null for a subclass to assign.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

/** Base binding of the chat list's pending requests row: the carousel component and its view model. */
public abstract class BasePendingRequestCarousalBinding extends ViewDataBinding {
    public final PendingRequestCarousalComponent pendingRequestCarousal;
    /**
     * Layout expressions read mVm; this base never writes it, so a concrete binding must.
     */
    @Bindable
    protected PendingRequestCarousalVM mVm;

    protected BasePendingRequestCarousalBinding(Object component, View root, int localFieldCount,
                                                PendingRequestCarousalComponent pendingRequestCarousal) {
        super(component, root, localFieldCount);
        this.pendingRequestCarousal = pendingRequestCarousal;
    }
}
