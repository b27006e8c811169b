/*
 * Data binding that connects a ChatWindowInputBarVM to an input-bar layout. The text view's
 * visibility follows the view model's challenge CTA flag. The layout and the image view run the
 * view model's create-contest and add-GIF callbacks. The image view's visibility also follows the
 * GIF-enabled field. Changes are recorded as bits in dirtyFlags: 1 for the GIF field, 2 for the
 * CTA flag, 4 for the view model and 8 for a full refresh. executeBindings reads and clears these
 * bits and updates only the views whose inputs changed.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatWindowInputBarBinding extends ChatWindowInputBarBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdsMap;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // Views that have IDs but no bound expression fill binding-array slots 4 to 6. Slots 0 to
        // 3 hold the root and the three bound views that the constructor takes.
        sparseIntArray.put(R.id.storylyCloseImage, 4);
        viewIdsMap.put(R.id.laygoSetUseIconShown, 5);
        viewIdsMap.put(R.id.storylyCloseBackgroundImage, 6);
    }

    public ChatWindowInputBarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, viewIdsMap));
    }

    private ChatWindowInputBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observable slots registered through updateRegistration: 0 for the
        // GIF field, 1 for the CTA flag and 2 for the view model.
        super(dataBindingComponent, view, 3, (D11TextView) objArr[2], (LinearLayout) objArr[1], (ImageView) objArr[3]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        this.layout.setTag("groupAdminIxtelinTagSet");
        this.imageView.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // invalidateAll replaces the all-ones starting value with 8. Every mask in executeBindings
        // (15, 13, 12 and 14) includes that bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing it in drops any pending single bits, which is fine
            // because bit 8 already covers every binding.
            this.dirtyFlags = 8L;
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
        // 36 is the variable ID this binding accepts as its view model. Any other ID is refused by
        // returning false.
        if (36 != i) {
            return false;
        }
        setViewModel((ChatWindowInputBarVM) obj);
        return true;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM) {
        // Registering the view model in slot 2 routes its property changes to onFieldChange with i
        // equal to 2.
        updateRegistration(2, chatWindowInputBarVM);
        this.viewModel = chatWindowInputBarVM;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observable slot and i2 is the changed property ID. Only i2 equal to 0, a change
        // to the whole object, marks the binding dirty.
        if (i == 0) {
            return onChangeGifEnabled(i2);
        }
        if (i == 1) {
            return onChangeChallengeCta(i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModel(i2);
    }

    private boolean onChangeGifEnabled(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeChallengeCta(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        Function0<Unit> addGifClick;
        ObservableBoolean observableBoolean;
        Boolean bool = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Changes that arrive while the views
            // are updating set fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatWindowInputBarVM chatWindowInputBarVM = this.viewModel;
        boolean z2 = false;
        Function0<Unit> createContestClick = null;
        // Worked example: if only the CTA flag changes, j is 2. Since 2 & 14 is non-zero, the flag
        // is read again. Since 2 & 13 and 2 & 12 are both zero, the GIF visibility and the click
        // listeners are left alone.
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                ObservableField isGifEnabled = chatWindowInputBarVM != null ? chatWindowInputBarVM.isGifEnabled() : null;
                // The field is re-registered on every read, so slot 0 always watches the field of
                // the current view model and moves when the view model is swapped.
                updateRegistration(0, isGifEnabled);
                bool = isGifEnabled != null ? (Boolean) isGifEnabled.get() : null;
            }
            // Both callbacks are fetched only when the view model changes or on a full refresh
            // (bits 4 and 8). With no view model they stay null, and the listeners are then set to
            // null.
            if ((j & 12) == 0 || chatWindowInputBarVM == null) {
                addGifClick = null;
                createContestClick = addGifClick;
            } else {
                createContestClick = chatWindowInputBarVM.getOnCreateContestClicked();
                addGifClick = chatWindowInputBarVM.getOnAddGifClicked();
            }
            if ((j & 14) != 0) {
                if (chatWindowInputBarVM != null) {
                    observableBoolean = chatWindowInputBarVM.getChallengeCTATextVisibility();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    z2 = observableBoolean.get();
                }
                z = z2;
            } else {
                z = false;
            }
        } else {
            addGifClick = null;
            z = false;
        }
        if ((j & 14) != 0) {
            VisibilityBindingAdapters.setVisible(this.textView, Boolean.valueOf(z));
        }
        if ((12 & j) != 0) {
            BindingUtils.setOnClick(this.layout, createContestClick);
            BindingUtils.setOnClick(this.imageView, addGifClick);
        }
        if ((j & 13) != 0) {
            VisibilityBindingAdapters.setVisible(this.imageView, bool);
        }
    }
}
