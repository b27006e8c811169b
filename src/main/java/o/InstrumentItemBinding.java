/*
 * Binds one GetOrdersQuery.Instrument and a click listener to an item layout through Android data
 * binding. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock,
 * notifies the property and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views they cover: the icon and label go through InstrumentBindingAdapters
 * and the three text views take title, subtitle and description. The root click listener is
 * attached only on a full rebind, and onClick reads the listener and instrument current at the
 * moment of the click.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.alneren.payment.GetOrdersQuery;

public class InstrumentItemBinding extends BaseInstrumentItemBinding implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with id 1, and attached to the root only when bit 4 is
     * processed.
     */
    private final View.OnClickListener callback;
    // 1 = listener changed, 2 = instrument changed, 4 = full rebind
    private long mDirtyFlags;

    @Override
    public void executeBindings() {
        String description;
        String subtitle;
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GetOrdersQuery.Instrument instrument = this.instrument;
        String title = null;
        // Mask 6 selects the instrument bit (2) and the full-rebind bit (4); a listener-only
        // change (flags 1) gives 0 and touches no view.
        long instrumentDirty = dirtyFlags & 6;
        // A dirty but null instrument still reaches the views: the texts are set to null and both
        // adapters receive null.
        if (instrumentDirty == 0 || instrument == null) {
            subtitle = null;
            description = null;
        } else {
            String instrumentTitle = instrument.getTitle();
            String instrumentSubtitle = instrument.getSubtitle();
            description = instrument.getDescription();
            subtitle = instrumentSubtitle;
            title = instrumentTitle;
        }
        if (instrumentDirty != 0) {
            InstrumentBindingAdapters.bindInstrumentIcon(this.iconView, instrument);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            InstrumentBindingAdapters.bindInstrumentLabel(this.labelText, instrument);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // Only a full rebind sets the click listener, so the constructor's invalidateAll is what
        // wires it.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 alone passes both the 6 mask and the 4 check, so every
            // view refreshes.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListener(InstrumentClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setInstrument(GetOrdersQuery.Instrument instrument) {
        this.instrument = instrument;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.instrument);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((InstrumentClickListener) variable);
            return true;
        } else if (BR.instrument != variableId) {
            return false;
        } else {
            setInstrument((GetOrdersQuery.Instrument) variable);
            return true;
        }
    }

    @Override
    public final void onClick(int sourceId) {
        InstrumentClickListener listener = this.listener;
        GetOrdersQuery.Instrument instrument = this.instrument;
        // With no listener the click is ignored; the instrument is passed even when it is null.
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onInstrumentClick(instrument);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These three views take slots 6 to 8 of the nine-slot array built by mapBindings; slots 0
        // to 5 feed the constructor.
        sparseIntArray.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.tvPassPaymentStatus, 8);
    }

    public InstrumentItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private InstrumentItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // The all-bits value set here is replaced by 4 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
