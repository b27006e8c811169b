/*
 * Compact variant of the profile row binding: it binds a RecommendedProfileItem's image,
 * description, team name and user-type info text, with no name view and no visibility rules. Item
 * changes set bit 1 and full invalidation sets bit 2. executeBindings pushes text and image
 * whenever either bit is set, but it attaches the row and action-view click listeners only on bit
 * 2. Clicks go to the item's handler, which is read at the moment of the click.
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

public class ProfileCompactBindingImpl extends ProfileItemCompactBinding implements ClickCallback.Listener, LambdaCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final Function0<Unit> bindingListener;
    /**
     * Every bit is set at first, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Only the divider and profileInitial ids are looked up by id, into slots 5 and 6 of the
        // seven-slot array; slots 0 to 4 hold the tagged root, the image and three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.instabug.all.R.id.divider, 5);
        sViewsWithIds.put(com.app.dream11Pro.R.id.profileInitial, 6);
    }

    public ProfileCompactBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    private ProfileCompactBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CircularImageView) objArr[1], (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[4]);
        this.profileImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.infoText.setTag(null);
        this.actionView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        this.bindingListener = new LambdaCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, but it still falls inside the mask 3 that executeBindings uses
            // for values, so every view is refilled.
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
        // Only variable id 62 is bound; other ids return false.
        if (62 != i) {
            return false;
        }
        setInflater((RecommendedProfileItem) obj);
        return true;
    }

    public void setInflater(RecommendedProfileItem profileItemVM) {
        this.item = profileItemVM;
        synchronized (this) {
            // The item is not observed (onFieldChange always returns false), so changes made
            // inside it appear only after this setter or invalidateAll runs again.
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
        String str;
        String str2;
        String str3;
        String str4;
        UserType userType;
        // Taking and zeroing the flags under the lock lets a change made during this pass schedule
        // the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendedProfileItem item = this.item;
        // With a null item every value stays null, so the text views are cleared and the image
        // gets a null URL, with the default drawable in both drawable arguments.
        if ((j & 3) != 0) {
            if (item != null) {
                String subtitle = item.getSubDescription();
                UserType signupData = item.getUserType();
                str3 = item.getTeamName();
                str4 = item.getDescription();
                str2 = subtitle;
                str = item.getImageUrl();
                userType = signupData;
            } else {
                userType = null;
                str4 = null;
                str3 = null;
                str2 = null;
                str = null;
            }
        } else {
            userType = null;
            str4 = null;
            str3 = null;
            str2 = null;
            str = null;
        }
        if ((j & 3) != 0) {
            ImageBindingAdapters.loadImage(this.profileImage, str, AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.descriptionText, str4);
            TextViewBindingAdapter.setText(this.infoText, str3);
            // setUserType runs after the team name is written to the same view, and receives the
            // user type, the subtitle and a dimension read from resources.
            TextBindingAdapters.setUserType(this.infoText, userType, str2, Float.valueOf(this.infoText.getResources().getDimension(2131165345)));
        }
        // Listeners are attached only on full invalidation, because the callbacks fetch this.item
        // at click time rather than holding it.
        if ((j & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            BindingUtils.setOnClick(this.actionView, this.bindingListener);
        }
    }

    @Override // o.ClickCallback.Listener
    public final void onCallbackClick(int i, View view) {
        // A click with no item or no handler is ignored; the callback id and the view are unused.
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
