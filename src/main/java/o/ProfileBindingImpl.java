/*
 * Binds a RecommendedProfileItem to a profile row: image, name, description, team name and
 * user-type info text, with clicks on the row and on the action view sent to the item's handler.
 * Setting the item through setVariable or setInflater marks a dirty bit and requests a rebind.
 * executeBindings later takes the bits and pushes only the parts they cover: bit 1 means the item
 * changed and bit 2 means a full invalidation. Bits 4 to 32 only record which visibility branch
 * was taken.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileBindingImpl extends ProfileItemReasonBinding implements ClickCallback.Listener, LambdaCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the divider and profileInitial ids to slots 6 and 7 of the eight-slot array that
     * mapBindings fills; slots 0 to 5 are the tagged views read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final Function0<Unit> bindingListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.instabug.all.R.id.divider, 6);
        sViewsWithIds.put(com.app.dream11Pro.R.id.profileInitial, 7);
    }

    public ProfileBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CircularImageView) objArr[1], (D11TextView) objArr[4], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5]);
        // Clears the tags that mapBindings used to find each bound view.
        this.profileImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.infoText.setTag(null);
        this.actionView.setTag(null);
        setRootTag(view);
        // Each callback carries an id (1 or 2) that is passed back to this class, but the handler
        // methods below ignore it.
        this.clickListener = new ClickCallback(this, 1);
        this.bindingListener = new LambdaCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet executeBindings tests the mask 3, so a full invalidation
            // still refills every value and also reattaches the listeners.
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 62 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (62 != i) {
            return false;
        }
        setInflater((RecommendedProfileItem) obj);
        return true;
    }

    public void setInflater(RecommendedProfileItem profileItemVM) {
        this.item = profileItemVM;
        synchronized (this) {
            // Bit 1 makes executeBindings reread every item getter. Nothing is registered for
            // observation (onFieldChange always returns false), so this call or invalidateAll is
            // the only way changed item data reaches the views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        UserType userType = null;
        boolean z2;
        String imageUrl;
        String displayName;
        String subtitle;
        String initSettings;
        String description;
        int i = 0;
        // Reading and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendedProfileItem item = this.item;
        if ((j & 3) != 0) {
            if (item != null) {
                imageUrl = item.getImageUrl();
                displayName = item.getName();
                subtitle = item.getSubDescription();
                userType = item.getUserType();
                initSettings = item.getTeamName();
                description = item.getDescription();
            } else {
                imageUrl = null;
                displayName = null;
                subtitle = null;
                initSettings = null;
                description = null;
            }
            // A null userType, as when the item is null, is not PAGE, so z2 is true and bit 32 is
            // set.
            z2 = userType != UserType.PAGE;
            if (z2) {
                j |= 32;
            } else {
                j |= 16;
            }
        } else {
            imageUrl = null;
            displayName = null;
            subtitle = null;
            initSettings = null;
            description = null;
            z2 = false;
        }
        // The name text is visible only for users that are neither pages nor celebrities.
        boolean z4 = (j & 32) != 0 && userType != UserType.CELEBRITY;
        // Trace for a CELEBRITY: z2 is true and bit 32 is set, but z4 is false, so bit 4 is added
        // and i becomes 8, hiding the name. For a PAGE, z2 is false, z4 is forced to false and i
        // is also 8.
        if ((j & 3) != 0) {
            if (!z2) {
                z4 = false;
            }
            j |= z4 ? 8 : 4;
            if (!z4) {
                i = 8;
            }
        }
        if ((3 & j) != 0) {
            // The same default profile drawable is passed for both drawable arguments; with a null
            // item the image URL is null as well.
            ImageBindingAdapters.loadImage(this.profileImage, imageUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, displayName);
            VisibilityBindingAdapters.setVisibility(this.nameText, i);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.infoText, initSettings);
            TextBindingAdapters.setUserType(this.infoText, userType, subtitle, Float.valueOf(this.infoText.getResources().getDimension(2131165345)));
        }
        // Listeners are attached only on full invalidation; the callbacks read this.item when
        // clicked, so swapping the item needs no reattachment.
        if ((j & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            BindingUtils.setOnClick(this.actionView, this.bindingListener);
        }
    }

    @Override // o.ClickCallback.Listener
    public final void onCallbackClick(int i, View view) {
        // The click does nothing when either the item or its handler is null; the callback id and
        // the view are ignored.
        RecommendedProfileItem item = this.item;
        boolean z = (item != null ? 1 : 0) != 0;
        if (z) {
            ProfileItemCallback handler = item.getHandler();
            if ((handler != null ? 1 : 0) != 0) {
                handler.onProfileClick(item);
            }
        }
    }

    /**
     * Always returns null. It forwards to the handler's onProfileItemAction only when both item and
     * handler exist.
     */
    @Override // o.LambdaCallback.Listener
    public final Unit onCallbackAction(int sourceId) {
        RecommendedProfileItem item = this.item;
        boolean z = (item != null ? 1 : 0) != 0;
        if (!z) {
            return null;
        }
        ProfileItemCallback handler = item.getHandler();
        if (handler != null) {
            handler.onProfileItemAction(item);
            return null;
        }
        return null;
    }
}
