/*
 * Binds an EditChatImageVM to a screen with an image preview, a title, a message field and cancel,
 * rotate and send buttons. Changes reported by the observed view model set bits in dirtyFlags
 * through onFieldChange. executeBindings then reads and clears those bits, fetches only the
 * affected values and pushes them to the views. Typed text flows back into the view model through
 * an inverse-binding listener, and the buttons reach the view model's handler through
 * ClickCallback ids. Every read or write of dirtyFlags happens under the instance lock.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.chat.ImageEditHandler;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public class ImageEditBinding extends ImageEditBindingBase implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Places four views by id at slots 7 to 10 of the array that mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131363846, 7);
        viewsWithIds.put(2131363738, 8);
        viewsWithIds.put(2131363483, 9);
        viewsWithIds.put(2131363482, 10);
    }

    private final View.OnClickListener sendClickListener;

    /**
     * Bit layout, as read off the masks in executeBindings: 0x1 is a new view model or all of its
     * properties, 0x2 title, 0x4 showTitle, 0x8 imagePath, 0x10 typedMessage and 0x20
     * fileSendingEnabled.
     */
    private long dirtyFlags;

    private final View.OnClickListener cancelClickListener;

    private final View.OnClickListener rotateClickListener;

    /**
     * Two-way link for the message field: on each text change it copies the field's text into
     * setTypedMessage, and it does nothing while no view model is set.
     */
    private InverseBindingListener messageInputTextChanged;

    public ImageEditBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private ImageEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observed-object slot, which setViewModel uses as slot 0 through
        // updateRegistration and onFieldChange matches.
        super(dataBindingComponent, view, 1, (ImageView) objArr[1], (CustomEditTextView) objArr[5], (ImageView) objArr[3], (ImageView) objArr[4], (ImageView) objArr[6], (D11TextView) objArr[2]);
        this.messageInputTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ImageEditBinding.this.messageInput);
                EditChatImageVM editChatImageVM = ImageEditBinding.this.viewModel;
                if ((editChatImageVM != null ? 1 : 0) != 0) {
                    editChatImageVM.setTypedMessage(textString);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.messageInput.setTag(null);
        this.rotateButton.setTag(null);
        this.imagePreview.setTag(null);
        this.sendButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.sendClickListener = new ClickCallback(this, 3);
        this.cancelClickListener = new ClickCallback(this, 1);
        this.rotateClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 instead of OR-ing loses no pending work, because every mask in
        // executeBindings includes 0x40.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 62 is the only variable id this binding accepts, and it carries the view model; any
        // other id returns false.
        if (62 != i) {
            return false;
        }
        setViewModel((EditChatImageVM) obj);
        return true;
    }

    public void setViewModel(EditChatImageVM editChatImageVM) {
        // Moves the observation in slot 0 to the new view model, so its property changes arrive in
        // onFieldChange as field 0.
        updateRegistration(0, editChatImageVM);
        this.viewModel = editChatImageVM;
        synchronized (this) {
            // Bit 0x1 is in every value mask, so all five values are reread. With a null view
            // model the texts and image path become null, the title is hidden and send is
            // disabled.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModel(i2);
    }

    /**
     * Property ids map to bits as follows: 0 (all properties) to 0x1, 107 to 0x2, 94 to 0x4, 34 to
     * 0x8, 110 to 0x10 and 23 to 0x20. Returning true asks for a rebind, and an unknown id returns
     * false without setting a bit.
     */
    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (i == 107) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (i == 94) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (i == 34) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (i == 110) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (i != 23) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    // Bit 0x40 marks the initial bind; the lower bits track changed view model properties.
    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditChatImageVM viewModel = this.viewModel;
        Drawable sendDrawable;
        String title;
        String typedMessage;
        String imagePath;
        int titleVisibility;
        boolean fileSendingEnabled;
        // Example: a title-only change gives flags 0x2. Only mask 0x43 shares a bit with it, so
        // just the title text is fetched and reapplied.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Mask 0x61 covers a new view model, fileSendingEnabled and the full bind; the send
            // drawable and the button's clickability both come from this one value.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    fileSendingEnabled = viewModel.isFileSendingEnabled();
                } else {
                    fileSendingEnabled = false;
                }
                dirtyFlags |= fileSendingEnabled ? 256L : 128L;
                sendDrawable = AppCompatResources.getDrawable(this.sendButton.getContext(),
                        fileSendingEnabled ? com.app.dream11Pro.R.drawable.ic_vector_circular_send_black
                        : com.app.dream11Pro.R.drawable.ic_vector_send_disabled);
            } else {
                sendDrawable = null;
                fileSendingEnabled = false;
            }
            title = (dirtyFlags & 0x43L) != 0L && viewModel != null ? viewModel.getTitle() : null;
            if ((dirtyFlags & 0x51L) != 0L && viewModel != null) {
                typedMessage = viewModel.getTypedMessage();
            } else {
                typedMessage = null;
            }
            if ((dirtyFlags & 0x49L) != 0L && viewModel != null) {
                imagePath = viewModel.getImagePath();
            } else {
                imagePath = null;
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                boolean showTitle;
                if (viewModel != null) {
                    showTitle = viewModel.getShowTitle();
                } else {
                    showTitle = false;
                }
                dirtyFlags |= showTitle ? 1024L : 512L;
                // 8 is View.GONE and 0 is View.VISIBLE, so a hidden title takes no layout space.
                titleVisibility = !showTitle ? 8 : 0;
            } else {
                titleVisibility = 0;
            }
        } else {
            // These defaults are never applied, since every block below also needs a bit inside
            // 0x7f.
            sendDrawable = null;
            title = null;
            typedMessage = null;
            imagePath = null;
            titleVisibility = 0;
            fileSendingEnabled = false;
        }
        // The click listeners and the text watcher are attached only on the full bind, not on each
        // property change.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.messageInputTextChanged);
            this.rotateButton.setOnClickListener(this.rotateClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // TextViewBindingAdapter.setText skips text that the field already shows, which ends
            // the round trip from field to view model and back.
            TextViewBindingAdapter.setText(this.messageInput, typedMessage);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            ImageBindingAdapters.loadImage(this.imagePreview, imagePath, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            ImageBindingAdapters.setImageDrawable(this.sendButton, sendDrawable);
            // The third argument sets clickability, so the send button ignores taps while
            // fileSendingEnabled is false.
            ViewBindingAdapter.setOnClick(this.sendButton, this.sendClickListener, fileSendingEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            VisibilityBindingAdapters.setVisibility(this.titleText, titleVisibility);
        }
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // Ids 1, 2 and 3 call onCancelClick, onRotateClick and onSendClick. Any other id, a null
        // view model or a null handler does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    EditChatImageVM editChatImageVM = this.viewModel;
                    if ((editChatImageVM != null ? 1 : 0) != 0) {
                        ImageEditHandler handler = editChatImageVM.getHandler();
                        if ((handler != null ? 1 : 0) != 0) {
                            handler.onSendClick();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            EditChatImageVM editChatImageVM2 = this.viewModel;
            if ((editChatImageVM2 != null ? 1 : 0) != 0) {
                ImageEditHandler handler2 = editChatImageVM2.getHandler();
                if ((handler2 != null ? 1 : 0) != 0) {
                    handler2.onRotateClick();
                    return;
                }
                return;
            }
            return;
        }
        EditChatImageVM editChatImageVM3 = this.viewModel;
        if ((editChatImageVM3 != null ? 1 : 0) != 0) {
            ImageEditHandler handler3 = editChatImageVM3.getHandler();
            if ((handler3 != null ? 1 : 0) != 0) {
                handler3.onCancelClick();
            }
        }
    }
}
