/*
 * RecyclerView adapter that shows a list of inbox messages, choosing one of four layouts and
 * holders for each message type. getItemViewType turns the message type into a code from 0 to 3,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the message, the
 * fragment and the position to the holder's bind. The list is held by reference, not copied, so
 * getItemCount and later binds read its current contents.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;

public class LongSparseArrayKt extends RecyclerView.Adapter {

    private ArrayList<CTInboxMessage> items;
    private CTInboxListViewFragment fragment;

    public LongSparseArrayKt(ArrayList<CTInboxMessage> items, CTInboxListViewFragment fragment) {
        InboxSetup.init();
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInboxViewHolder(parent, viewType);
    }

    public InboxViewHolder createInboxViewHolder(ViewGroup parent, int viewType) {
        InboxViewHolder retVal = null;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches item views itself; the
                // parent still supplies the layout params.
                View  v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_simple_message_layout, parent, false);
                retVal = new SimpleMessageViewHolder(v1);
                break;
            case 1:
                View  v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_icon_message_layout, parent, false);
                retVal = new IconMessageViewHolder(v2);
                break;
            case 2:
                View  v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_carousel_text_layout, parent, false);
                retVal = new CarouselTextViewHolder(v3);
                break;
            case 3:
                View  v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_carousel_layout, parent, false);
                retVal = new CarouselImageViewHolder(v4);
                break;
        }

        return retVal;
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public int getItemViewType(int position) {
        CTInboxMessage message = this.items.get(position);
        // These codes must match the cases in createInboxViewHolder: 0 simple, 1 icon, 2 carousel
        // text, 3 carousel image.
        switch (message.getType()) {
            case SimpleMessage:
                return 0;
            case IconMessage:
                return 1;
            case CarouselMessage:
                return 2;
            case CarouselImageMessage:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createInboxViewHolder.
        CTInboxMessage message = items.get(position);
        ((InboxViewHolder) holder).bind(message, fragment, position);
    }
}
