/*
 * Binds a profile list item's views to a ProfileItemViewModel through Android data binding.
 * setViewModel, invalidateAll and changes to the view model's observable field each set a bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits and pushes
 * only the affected values into the badge, tracker, follow component, texts, profile image and
 * card click listener. Card clicks come back through onClick, which hands the current view model
 * to its handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

public class ProfileItemBinding extends ProfileItemBindingBase implements ItemClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private final CardView cardView;
    private final D11ConstraintLayoutTracker tracker;
    private final FollowUnFollowComponent followComponent;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a change in the observable field, bit 2 a new view model and bit 4 a full
     * invalidation; the constructor replaces the starting -1 with 4 through invalidateAll, so the
     * first executeBindings runs every branch.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(2131363140, 7);
        VIEW_ID_MAP.put(2131363472, 8);
    }

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields, matching the single slot 0 that
        // executeBindings registers for the observable title field.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (CircularImageView) bindings[2], (D11TextView) bindings[5], (D11TextView) bindings[3]);
        this.badgeImage.setTag(null);
        this.profileImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tracker = (D11ConstraintLayoutTracker) bindings[1];
        this.tracker.setTag(null);
        this.followComponent = (FollowUnFollowComponent) bindings[6];
        this.followComponent.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 4 triggers every branch the other bits would.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 62, the id setViewModel announces through notifyPropertyChanged, is
        // accepted; any other id returns false to show it was not handled.
        if (62 == variableId) {
            setViewModel((ProfileItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProfileItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting the bit under the same lock that executeBindings uses to take its snapshot
            // keeps it from being lost.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableTitleChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onObservableTitleChanged(int fieldId) {
        // Only local slot 0 with field id 0 marks bit 1 and returns true, which makes the binding
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together keeps any change that arrives during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileItemViewModel viewModel = this.viewModel;
        UserType userType = null;
        // Any of the three bits re-reads the tracking tags and the observable field, since both
        // the image load and the view-model updates use them.
        boolean hasChanges = (dirtyFlags & 7) != 0;
        String badgeUrl;
        String trackingKey;
        FollowUnFollowInputData followData;
        String title;
        String sectionTag;
        String screenTag;
        String imageDescription;
        String subtitle;
        String observableTitle;
        boolean trackingEnabled;
        String mainTag;
        if (hasChanges) {
            ObservableField<String> titleField;
            if (viewModel != null) {
                trackingEnabled = viewModel.isTrackingEnabled();
                screenTag = viewModel.getScreenTag();
                sectionTag = viewModel.getSectionTag();
                mainTag = viewModel.getMainTag();
                titleField = viewModel.getObservableTitle();
            } else {
                screenTag = null;
                sectionTag = null;
                mainTag = null;
                titleField = null;
                trackingEnabled = false;
            }
            // Re-registering slot 0 on each pass moves observation to the current view model's
            // field, or drops it when that field is null.
            updateRegistration(0, titleField);
            observableTitle = titleField != null ? titleField.get() : null;
            // The remaining properties are read only for bits 2 or 4; a field change alone leaves
            // them null, and they are not applied below in that case.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                followData = viewModel.getFollowData();
                imageDescription = viewModel.getImageDescription();
                trackingKey = viewModel.getTrackingKey();
                badgeUrl = viewModel.getBadgeUrl();
                userType = viewModel.getUserType();
                subtitle = viewModel.getSubtitle();
                title = viewModel.getTitle();
            } else {
                badgeUrl = null;
                trackingKey = null;
                followData = null;
                imageDescription = null;
                subtitle = null;
                title = null;
            }
        } else {
            badgeUrl = null;
            trackingKey = null;
            followData = null;
            title = null;
            sectionTag = null;
            screenTag = null;
            imageDescription = null;
            subtitle = null;
            observableTitle = null;
            trackingEnabled = false;
            mainTag = null;
        }
        // With a null view model every view here gets null or false, clearing what a previous
        // model showed.
        if ((dirtyFlags & 6) != 0) {
            ProfileBindingAdapters.setUserTypeBadge(this.badgeImage, userType, badgeUrl);
            D11ConstraintLayoutTracker.setMainTag(this.tracker, mainTag);
            D11ConstraintLayoutTracker.setScreenTag(this.tracker, screenTag);
            D11ConstraintLayoutTracker.setTrackingEnabled(this.tracker, trackingEnabled);
            ProfileBindingAdapters.setTrackingKey(this.tracker, trackingKey);
            D11ConstraintLayoutTracker.setSectionTag(this.tracker, sectionTag);
            FollowBindingAdapters.setFollowData(this.followComponent, followData);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            if (getBuildSdkInt() >= 4) {
                this.profileImage.setContentDescription(imageDescription);
            }
        }
        // The profile image reloads on any bit; the observable field's value goes to loadImage
        // with the same default drawable twice and the tracking values.
        if (hasChanges) {
            ImageBindingAdapters.loadImage(this.profileImage, observableTitle,
                    AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.leaderboard_default_image),
                    AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.leaderboard_default_image),
                    trackingEnabled, mainTag, screenTag, sectionTag);
        }
        // The card listener is attached only on a full invalidation, which the constructor
        // triggers once.
        if ((4 & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        ProfileItemViewModel viewModel = this.viewModel;
        // Clicks do nothing when either the view model or its handler is missing.
        if (viewModel != null) {
            ProfileItemCallback handler = viewModel.getHandler();
            if (handler != null) {
                handler.onItemClick(viewModel);
            }
        }
    }
}
