package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding for a LinearLayout root holding a CircularImageView and two CustomTextViews, all filled
 * from a single IChatUser variable.
 */
public class AdapterGroupPreviewMemberListBindingImpl extends AdapterGroupPreviewMemberListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CustomTextView mboundView2;
    private final CustomTextView mboundView3;
    private final CircularImageView mboundView1;

    /**
     * Starts with every bit set, so the first executeBindings always refreshes all views. Bit 0x1
     * marks a user change and bit 0x4 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public AdapterGroupPreviewMemberListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views are expected: the root at index 0 and the three children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterGroupPreviewMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = ((CircularImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((CustomTextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((CustomTextView) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only the invalidate bit, which is enough because executeBindings masks
            // with 0x5 and so covers it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 117 stores the user. Id 120 is accepted and returns true, but nothing is stored for
        // it.
        if (117 == variableId) {
            setUser((IChatUser) variable);
        } else if (120 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(IChatUser User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change first, and only then is a rebind scheduled.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfilePicUrl = null;
        java.lang.String userFirstName = null;
        IChatUser user = mUser;
        java.lang.String userTeamName = null;
        // 0x5 is the user bit plus the invalidate bit, and either one refreshes all three views.
        long dirtyFlagsAndBitMask = dirtyFlags & 0x5L;
        if (dirtyFlagsAndBitMask != 0) {


            // A null user leaves all three values null, so both texts are cleared and the image
            // falls back to the default drawable.
            if (user != null) {
                // read user.profilePicUrl
                userProfilePicUrl = user.getProfilePicUrl();
                // read user.firstName
                userFirstName = user.getFirstName();
                // read user.teamName
                userTeamName = user.getTeamName();
            }
        }
        if (dirtyFlagsAndBitMask != 0) {
            // The default profile drawable is passed in both drawable slots.
            o.ImageBindingAdapters.loadImage(this.mboundView1, userProfilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            // Team name goes to view 2 and first name to view 3, the reverse of the read order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userFirstName);
        }
    }
}
