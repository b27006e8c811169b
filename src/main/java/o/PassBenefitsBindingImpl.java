/*
 * Data binding for a layout that holds three included view_pass_benefit rows for ad-free, HD and
 * cast. Pending work is tracked in the mDirtyFlags bit mask. The constructor calls invalidateAll,
 * which sets the invalidate-all bit, and the next executeBindings gives each row its title string
 * and icon drawable. Lifecycle owner, invalidation and pending-binding checks are passed on to the
 * three included bindings. setVariable accepts any variable without storing it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PassBenefitsBindingImpl extends TaskStackBuilder {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with just 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        // Seven binding slots in all. Slot 1, the ConstraintLayout, hosts the three included rows
        // in slots 2, 3 and 4. Slots 5 and 6 are the views registered below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"view_pass_benefit", "view_pass_benefit", "view_pass_benefit"},
                new int[]{2, 3, 4},
                new int[]{R.layout.view_pass_benefit,
                R.layout.view_pass_benefit,
                R.layout.view_pass_benefit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsHeader, 5);
        sViewsWithIds.put(R.id.liveStreamIllustration, 6);
    }

    public PassBenefitsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-element array in the slot layout set up in the static block: 0 is
        // the root RelativeLayout, 1 the ConstraintLayout, 2 to 4 the included rows, and 5 and 6
        // the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PassBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 hold the included row bindings and are handed to the superclass. The
        // value 3 matches the three local field ids, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3
                , (ShareCompat$IntentReader) bindings[2], (ShareCompat$IntentReader) bindings[3], (ShareCompat$IntentReader) bindings[4]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Each included binding is registered as contained by this one, so their rebinds are
        // driven from here.
        setContainedBinding(this.$values);
        setContainedBinding(this.Instrument_3);
        setContainedBinding(this.values_5);
        setRootTag(root);


        // This must come after the contained bindings are registered, because invalidateAll calls
        // invalidateAll on each of them and then requests a rebind.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: it leaves only 0x8, the one bit that executeBindings
            // tests before writing texts and icons.
            mDirtyFlags = 0x8L;
        }
        $values.invalidateAll();
        Instrument_3.invalidateAll();
        values_5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each included binding in turn. Any pending work in
            // any of them returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if ($values.hasPendingBindings()) {
            return true;
        }
        if (Instrument_3.hasPendingBindings()) {
            return true;
        }
        if (values_5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns true for every id and stores nothing, because this binding declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the superclass and to each included binding, so all four observe the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        $values.setLifecycleOwner(lifecycleOwner);
        Instrument_3.setLifecycleOwner(lifecycleOwner);
        values_5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to dirty bits 0x1, 0x2 and 0x4. Any other id returns
        // false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onAdFreeChange(fieldId);
            case 1 :
                return onHdChange(fieldId);
            case 2 :
                return onCastChange(fieldId);
        }
        return false;
    }
    private boolean onAdFreeChange(int fieldId) {
        // Only a whole-object change, BR._all, marks the field dirty. Any other fieldId returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHdChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCastChange(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit writes the texts and icons. Flags of 0x3 alone, for example,
        // skip this block, though the included bindings still run below.
        if ((dirtyFlags & 0x8L) != 0) {
                    this.$values.InstrumentAction(getRoot().getResources().getString(R.string.fc_payments_ad_free_icon_title));
            this.$values.InstrumentAction(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fc_live_stream_ad_free));
                    this.Instrument_3.InstrumentAction(getRoot().getResources().getString(R.string.fc_payments_hd_icon_title));
            this.Instrument_3.InstrumentAction(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fc_live_stream_hd));
                    this.values_5.InstrumentAction(getRoot().getResources().getString(R.string.fc_payments_cast_icon_title));
            this.values_5.InstrumentAction(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fc_live_stream_cast));
        }
        // The included bindings run even when no bits were set, so their own pending changes still
        // get applied.
        executeBindingsOn($values);
        executeBindingsOn(Instrument_3);
        executeBindingsOn(values_5);
    }
    /* flag mapping
        flag 0 (0x1L): ad-free benefit binding
        flag 1 (0x2L): HD benefit binding
        flag 2 (0x4L): cast benefit binding
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
