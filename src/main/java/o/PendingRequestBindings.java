/*
 * Data binding adapters that feed layout attributes into a pending-request carousel component: one
 * passes menu data and an optional refresh trigger, the other a chat-list-filled flag. Null
 * components and values are tolerated, so a partial binding does nothing for the missing parts
 * instead of failing.
 */
package o;

import androidx.databinding.BindingAdapter;

import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

public final class PendingRequestBindings {
    /**
     * requireAll false lets any subset of the three attributes call this adapter; attributes that
     * are not set arrive as null.
     */
    @BindingAdapter(
            requireAll = false,
            value = {"pendingRequestBarData", "refreshPendingRequestBarComponent", "refreshListener"}
    )
    public static final void setPendingRequestBarData(PendingRequestCarousalComponent pendingRequestCarousalComponent,
                                                      MenuData data,
                                                      Boolean refreshPendingRequestBarComponent,
                                                      RefreshListener refreshListener) {
        if (data != null && pendingRequestCarousalComponent != null) {
            pendingRequestCarousalComponent.setData(data);
        }

        // Refresh runs only when the flag equals true; the listener is notified even when the
        // component is null.
        if (Intrinsics.areEqual(refreshPendingRequestBarComponent, true)) {
            if (pendingRequestCarousalComponent != null) {
                pendingRequestCarousalComponent.refresh();
            }

            if (refreshListener != null) {
                refreshListener.onRefreshStarted();
            }
        }
    }

    @BindingAdapter({"chatListFilled"})
    public static final void setChatListFilled(PendingRequestCarousalComponent pendingRequestCarousalComponent,
                                               Boolean chatListFilled) {
        if (pendingRequestCarousalComponent != null) {
            pendingRequestCarousalComponent.setChatListFilled(chatListFilled);
        }

    }
}
