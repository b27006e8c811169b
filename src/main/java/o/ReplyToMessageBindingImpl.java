/*
 * Binds a reply preview to a ReplyToMessageVM: sender name with its styling, message text and its
 * width, an optional GIF, an optional rounded image, and a long-press listener on the container.
 * The view model is not observed; setViewModel sets bit 1 and invalidateAll sets bit 2, and
 * executeBindings takes and clears them. When either is set, it reads all view-model values,
 * derives width, typeface and color, then writes every view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.google.android.flexbox.FlexboxLayout;

import common.ViewUtils;

public class ReplyToMessageBindingImpl extends ReplyToMessageBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final FlexboxLayout replyContainer;

    static {
        // One extra id maps to slot 5 and gets no bound value. That is why mapBindings is asked
        // for 6 slots while only slots 0 to 4 are read.
        sViewsWithIds.put(2131363170, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (85 != variableId) {
            return false;
        }
        setViewModel((ReplyToMessageVM) variable);
        return true;
    }

    public ReplyToMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ReplyToMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are 0 flex container root, 1 sender name, 2 message text, 3 reply image, 4 media
        // view.
        super(dataBindingComponent, view, 0, (Dream11GPHMediaView) bindings[4], (ImageView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mediaView.setTag(null);
        this.replyImage.setTag(null);
        this.replyContainer = (FlexboxLayout) bindings[0];
        this.replyContainer.setTag(null);
        this.messageText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(ReplyToMessageVM replyToMessageVM) {
        this.viewModel = replyToMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyToMessageVM replyToMessageVM = this.viewModel;
        long changed = dirtyFlags & 3;
        boolean hasViewModel;
        int maxWidth;
        int senderNameColor;
        String senderName;
        String gifMediaId;
        boolean shouldShowGif;
        String typeface;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        String filePath;
        boolean hasImage;
        if (changed != 0) {
            ReplyMessage replyToMessage;
            // A null view model leaves every value null or false.
            if (replyToMessageVM != null) {
                senderName = replyToMessageVM.getSenderName();
                shouldShowGif = replyToMessageVM.getShouldShowGif();
                viewLongPressListener = replyToMessageVM.getViewLongPressListener();
                filePath = replyToMessageVM.getFilePath();
                hasImage = replyToMessageVM.getHasImage();
                replyToMessage = replyToMessageVM.getReplyToMessage();
                message = replyToMessageVM.getMessageText();
            } else {
                senderName = null;
                shouldShowGif = false;
                viewLongPressListener = null;
                filePath = null;
                hasImage = false;
                replyToMessage = null;
                message = null;
            }
            if (changed != 0) {
                dirtyFlags |= hasImage ? 128 : 64;
            }
            hasViewModel = replyToMessageVM != null;
            // The message text's maximum width uses one dimension when there is an image and
            // another when there is not. getDimension returns pixels as a float, which is
            // truncated to int below.
            float width = hasImage ? this.messageText.getResources().getDimension(2131165919) : this.messageText.getResources().getDimension(2131165287);
            boolean isSupportedReplyMessage;
            // The reply message decides the style and the GIF id. With no reply message, the
            // unsupported branch is taken.
            if (replyToMessage != null) {
                isSupportedReplyMessage = replyToMessage.isSupportedReplyMessage();
                gifMediaId = replyToMessage.getMediaId();
            } else {
                gifMediaId = null;
                isSupportedReplyMessage = false;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isSupportedReplyMessage ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isSupportedReplyMessage ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            maxWidth = (int) width;
            // Supported and unsupported replies each get their own typeface string and their own
            // color resource for the sender name.
            typeface = isSupportedReplyMessage ? this.senderNameText.getResources().getString(2131886094) : this.senderNameText.getResources().getString(2131886093);
            senderNameColor = isSupportedReplyMessage ? getColorFromResource(this.senderNameText, 2131099873) : getColorFromResource(this.senderNameText, 2131099868);
        } else {
            hasViewModel = false;
            maxWidth = 0;
            senderNameColor = 0;
            senderName = null;
            gifMediaId = null;
            shouldShowGif = false;
            typeface = null;
            message = null;
            viewLongPressListener = null;
            filePath = null;
            hasImage = false;
        }
        if ((dirtyFlags & 3) != 0) {
            // The GIF view's visibility comes from shouldShowGif alone, while the GIF is loaded
            // from the reply's media id either way, and that id may be null.
            VisibilityBindingAdapters.setVisible(this.mediaView, Boolean.valueOf(shouldShowGif));
            ImageBindingAdapters.loadGif(this.mediaView, gifMediaId, null, null);
            VisibilityBindingAdapters.setVisible(this.replyImage, Boolean.valueOf(hasImage));
            // The corner radius is 8 dp, converted to pixels with the root view's context.
            ImageBindingAdapters.loadRoundedImage(this.replyImage, filePath, null, null, (int) ViewUtils.dpToPx(getRoot().getContext(), 8.0f));
            // The whole container is hidden when there is no view model.
            VisibilityBindingAdapters.setVisible(this.replyContainer, Boolean.valueOf(hasViewModel));
            ChatMessageBindingAdapters.setLongPressListener(this.replyContainer, viewLongPressListener);
            this.messageText.setMaxWidth(maxWidth);
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
            this.senderNameText.setTextColor(senderNameColor);
            // The typeface is applied by name through CustomTextView's static setter.
            CustomTextView.setTypeface(this.senderNameText, typeface);
        }
    }
}
