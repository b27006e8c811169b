/*
 * Binds a radio-style row to a RadioItemViewModel. The row shows the model's title and a drawable
 * chosen from its isAvailable field, and a click on the root layout goes to the model's click
 * handler. setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits and updates only the views whose inputs
 * changed.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ItemRadioBinding extends ItemRadioBindingBase implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the iv_selected view at slot 3 of the four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.iv_selected, 3);
    }

    /**
     * Bit 0x1 marks an isAvailable change, 0x2 a new or changed view model and 0x4 a full rebind;
     * invalidateAll in the constructor replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final ClickAction haptikSdkManager;

    public ItemRadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // In the bindings array, slot 0 holds the root layout, slot 1 a D11TextView and slot 2 an
        // ImageView; slots 1 and 2 are handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (D11TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        haptikSdkManager = new ClickCallback(this, 1);
        // Marking everything dirty makes the first executeBindings also attach the click listener,
        // which happens only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 46 is routed to setViewModel; any other id returns false as not handled.
        if (46 == variableId) {
            setViewModel((RadioItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RadioItemViewModel ViewModel) {
        // Registering the model as local field 1 routes its change notifications through
        // onFieldChange, which sets bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateFlag0(fieldId);
            case 1 :
                return updateFlag1(fieldId);
        }
        return false;
    }

    private boolean updateFlag0(int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean updateFlag1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes arriving during the view
            // updates set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        RadioItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsAvailable = null;
        android.graphics.drawable.Drawable radioDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.isAvailable()
                ObservableField<java.lang.Boolean> viewModelIsAvailableObservableField = null;
                if (viewModel != null) {
                    viewModelIsAvailableObservableField = viewModel.isAvailable();
                }
                // Re-registering slot 0 on each pass moves observation to the current model's
                // isAvailable field, or clears it when the model or field is null.
                updateRegistration(0, viewModelIsAvailableObservableField);

                if (viewModelIsAvailableObservableField != null) {
                    // read viewModel.isAvailable().get()
                    viewModelIsAvailable = viewModelIsAvailableObservableField.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isAvailable().get())
                boolean viewModelIsAvailableGet = ViewDataBinding.safeUnbox(viewModelIsAvailable);
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null model, field or value into false, so those cases show
                // ic_radio_circle.
                if(viewModelIsAvailableGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.isAvailable().get()) ? @drawable/ic_radio_circle_active : @drawable/ic_radio_circle
                radioDrawable = viewModelIsAvailableGet
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(radioIcon.getContext(), R.drawable.ic_radio_circle_active)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(radioIcon.getContext(), R.drawable.ic_radio_circle);

                // read viewModel.getTitle()
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // The title is read only under bits 0x2 or 0x4, so a bare isAvailable change
                    // leaves it untouched.
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is final, so it is attached only on a full rebind.
            ClickBindingAdapters.setOnClick(this.rootLayout, this.haptikSdkManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // After setViewModel the flags are 0x2, so background and title are rebound but not
            // the listener; after an isAvailable change they are 0x1 and only the background
            // updates.
            ViewBindingAdapter.setBackground(this.radioIcon, radioDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @Override
    @Nullable
    public final CallbackResult onCallback() {

        // The model is read when the click happens; a null model or click handler makes the click
        // do nothing, and the result is always null.
        RadioItemViewModel ViewModel = mViewModel;
        boolean viewModelNonNul = (ViewModel != null);
        if (viewModelNonNul) {

            RadioItemClickHandler viewModelStartServiceActivity = ViewModel.getClickHandler();
            boolean viewModelStartServiceActivityNonNull = (viewModelStartServiceActivity != null);
            if (viewModelStartServiceActivityNonNull) {

                viewModelStartServiceActivity.onItemClicked(ViewModel);
            }
        }
        return null;
    }
}
