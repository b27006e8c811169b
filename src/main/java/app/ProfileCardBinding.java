/*
 * Binds a ProfileViewModel onto a profile card: a badge image, a circular avatar, name, bio and
 * subtitle texts, a tracker layout and a follow component. Setting the model, or a change in its
 * observable title, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes only the values those bits cover. Bit 0x1 is a title
 * change, 0x2 a new model and 0x4 a full invalidation, while 0x8 to 0x40 only mark branches inside
 * one pass. Clicks on the card reach the model's handler through onCallbackClick.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.performance.D11ConstraintLayoutTracker;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class ProfileCardBinding extends ProfileCardBindingBase implements ClickCallback.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final D11ConstraintLayoutTracker trackerLayout;

  private final FollowUnFollowComponent followComponent;

  private final CardView cardView;

  private final View.OnClickListener clickListener;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 gives the base binding one observer slot, which is slot 0 for the observable title.
    // Indices into bindings follow the 8 views mapBindings found, with 0 as the card itself.
    super(bindingComponent, root, 1
        // views
        , (ImageView) bindings[4],
        (CircularImageView) bindings[2],
        (D11TextView) bindings[5],
        (D11TextView) bindings[6],
        (D11TextView) bindings[3]);
    this.badgeImage.setTag(null);
    this.avatarImage.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.trackerLayout = (D11ConstraintLayoutTracker) bindings[1];
    this.trackerLayout.setTag(null);
    this.followComponent = (FollowUnFollowComponent) bindings[7];
    this.followComponent.setTag(null);
    this.nameText.setTag(null);
    this.bioText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickCallback(this, 1);
    // The first pass therefore binds every view and attaches the card listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 falls inside every mask executeBindings tests (0x7, 0x6 and 0x4), so all views
      // rebind.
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
    // Only variable id 62 belongs to this layout; any other id returns false so the caller knows
    // it was not taken.
    if (62 == variableId) {
      setProfileViewModel((ProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProfileViewModel(ProfileViewModel profileViewModel) {
    // The model itself is not observed. Name, bio, picUrl and similar properties reach the views
    // only when a new model is set or all bindings are invalidated.
    this.profileViewModel = profileViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return handleFieldChange(fieldId);
    }
    return false;
  }

  /**
   * Slot 0 holds the observable title. A change with field id 0 sets bit 0x1, which reruns only
   * the avatar image load; other field ids return false and trigger nothing.
   */
  private boolean handleFieldChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so changes arriving while views are being
      // set land in mDirtyFlags for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String profileViewModelDescription = null;
    androidx.databinding.ObservableField<java.lang.String> profileViewModelObservableTitle = null;
    boolean showFollow = false;
    java.lang.String profileViewModelMainTag = null;
    boolean isVerified = false;
    FollowUnFollowInputData profileViewModelFollowInputData = null;
    java.lang.String profileViewModelName = null;
    java.lang.String profileViewModelTitle = null;
    int followVisibility = 0;
    java.lang.String profileViewModelContentDescription = null;
    boolean profileViewModelNotPage = false;
    UserType profileViewModelUserType = null;
    java.lang.String profileViewModelBio = null;
    java.lang.String profileViewModelSource = null;
    ProfileViewModel profileViewModel = this.profileViewModel;
    java.lang.String profileViewModelSubtitle = null;
    java.lang.String profileViewModelPicUrl = null;
    java.lang.String profileViewModelPerformanceId = null;

    // With a null model every value stays at its default: null strings, false flags and no title.
    if ((dirtyFlags & 0x7L) != 0) {


        if (profileViewModel != null) {
            // read profileViewModel.verified
            isVerified = profileViewModel.isVerified();
            // read profileViewModel.source
            profileViewModelSource = profileViewModel.getSource();
            // read profileViewModel.description
            profileViewModelDescription = profileViewModel.getDescription();
            // read profileViewModel.mainTag
            profileViewModelMainTag = profileViewModel.getMainTag();
            // read profileViewModel.getObservableTitle()
            profileViewModelObservableTitle = profileViewModel.getObservableTitle();
        }


        // Registers slot 0 on the title field of the current model, so replacing the model moves
        // the observer to the new field.
        updateRegistration(0, profileViewModelObservableTitle);


        if (profileViewModelObservableTitle != null) {
            // read profileViewModel.getObservableTitle().get()
            profileViewModelTitle = profileViewModelObservableTitle.get();
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.followInputData
                    profileViewModelFollowInputData = profileViewModel.getFollowInputData();
                    // read profileViewModel.contentDescription
                    profileViewModelContentDescription = profileViewModel.getContentDescription();
                    // read profileViewModel.performanceId
                    profileViewModelPerformanceId = profileViewModel.getPerformanceId();
                    // read profileViewModel.bio
                    profileViewModelBio = profileViewModel.getBio();
                    // read profileViewModel.picUrl
                    profileViewModelPicUrl = profileViewModel.getPicUrl();
                    // read profileViewModel.userType
                    profileViewModelUserType = profileViewModel.getUserType();
                    // read profileViewModel.subtitle
                    profileViewModelSubtitle = profileViewModel.getSubtitle();
                    // read profileViewModel.name
                    profileViewModelName = profileViewModel.getName();
                }


                // read profileViewModel.userType != UserType.PAGE
                profileViewModelNotPage = (profileViewModelUserType) != (UserType.PAGE);
            // The page test picks a branch bit for this pass only: 0x40 when the user type is not
            // PAGE, 0x20 when it is. These bits live in the local copy and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(profileViewModelNotPage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
    }

        // The celebrity test runs only on the non-page branch, so for a PAGE user showFollow keeps
        // its false default.
        if (((dirtyFlags & 0x40L) != 0)) {

                // read profileViewModel.userType != UserType.CELEBRITY
                showFollow = (profileViewModelUserType) != (UserType.CELEBRITY);
        }
    if((dirtyFlags & 0x6L) != 0) {

            // visible only for users that are neither a page nor a celebrity
            if (!profileViewModelNotPage) {
                showFollow = false;
            }
        if((dirtyFlags & 0x6L) != 0) {
            if(showFollow) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // Worked cases: PAGE gives false, CELEBRITY gives false, and any other type gives
            // true. A null model gives a null user type, which passes both tests, so the bio
            // shows. INVISIBLE keeps the hidden bio's space in the layout.
            followVisibility = showFollow ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // These setters run only on a new model or a full invalidation; a title change alone
        // leaves them untouched.
        CommonBindingAdapters.setBadgeImage(this.badgeImage, profileViewModelUserType, profileViewModelPicUrl);
        D11ConstraintLayoutTracker.setPerformanceDescriptionLabel(this.trackerLayout, profileViewModelMainTag);
        D11ConstraintLayoutTracker.setSource(this.trackerLayout, profileViewModelSource);
        D11ConstraintLayoutTracker.setVerified(this.trackerLayout, isVerified);
        CommonBindingAdapters.setPerformanceId(this.trackerLayout, profileViewModelPerformanceId);
        D11ConstraintLayoutTracker.setDescription(this.trackerLayout, profileViewModelDescription);
        FollowUnFollowBindingAdapter.setInputData(this.followComponent, profileViewModelFollowInputData);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileViewModelName);
        VisibilityAdapter.setVisibility(this.bioText, followVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, profileViewModelBio);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, profileViewModelSubtitle);
        if(getBuildSdkInt() >= 4) {
            this.avatarImage.setContentDescription(profileViewModelContentDescription);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // This step also runs on bit 0x1, so the avatar reloads with the current title string
        // whenever the title field changes. Verified, main tag, source and description are read
        // fresh for it on that path too. The same default drawable goes to both drawable
        // parameters.
        ImageBindingAdapter.loadProfileImage(this.avatarImage, profileViewModelTitle, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), com.app.dream11Pro.R.drawable.leaderboard_default_image), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), com.app.dream11Pro.R.drawable.leaderboard_default_image), isVerified, profileViewModelMainTag, profileViewModelSource, profileViewModelDescription);
    }
    // The listener object never changes, so it is attached only on full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        this.cardView.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    ProfileViewModel profileViewModel = this.profileViewModel;



    // Works on one local read of the model, so the null check and the call see the same model. A
    // null model or a null handler makes the click do nothing, and sourceId is not consulted.
    boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
    if (profileViewModelJavaLangObjectNull) {



        // profileViewModel.handler
        ProfileItemCallback profileViewModelHandler = profileViewModel.getHandler();



        boolean profileViewModelHandlerJavaLangObjectNull = (profileViewModelHandler) != (null);
        if (profileViewModelHandlerJavaLangObjectNull) {


            profileViewModelHandler.onProfileItemClick(profileViewModel);
        }
    }
  }
}
