/*
 * Binds a RequestCenterItemVM onto a request row: the avatar, card width, accept, reject and row
 * clicks, group name, last message text and time. The view model is observed in slot 0, and each
 * property change notification sets one bit in mDirtyFlags. executeBindings takes those bits and
 * reruns only the groups whose mask they hit. Bit 0x1 (a new model or a whole-model change) and
 * bit 0x10 (invalidateAll) fall in every mask, while 0x2, 0x4 and 0x8 each refresh a single text.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.BindingUtils;
import o.ImageBindingAdapters;

public class RequestCenterItemBinding extends RequestCenterItemBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout itemLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The barrier is found by its id rather than a tag and takes index 8, which is why mapBindings
    // sizes the array to 9. It is neither passed on nor kept.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alralin.commons.R.id.barrier, 8);
  }

  public RequestCenterItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RequestCenterItemBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observer slot, used for the view model itself in setVm.
    super(bindingComponent, root, 1
        // views
        , (CircularImageView) bindings[2],
        (FrameLayout) bindings[0],
        (ImageView) bindings[7],
        (ImageView) bindings[6],
        (D11TextView) bindings[4],
        (D11TextView) bindings[5],
        (D11TextView) bindings[3]);
    this.avatar.setTag(null);
    this.cardContainer.setTag(null);
    this.acceptButton.setTag(null);
    this.rejectButton.setTag(null);
    // initialize components
    this.itemLayout = (ConstraintLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.messageText.setTag(null);
    this.timeText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is inside every mask (0x1f, 0x13, 0x11, 0x15, 0x19), so a full invalidation refreshes
      // all views.
      mDirtyFlags = 0x10L;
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
    if (46 == variableId) {
      setVm((com.app.dream11.chat.viewmodels.RequestCenterItemVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(com.app.dream11.chat.viewmodels.RequestCenterItemVM vm) {
    // Registering before storing lets later change notifications from this model reach slot 0 in
    // onFieldChange; setting another model moves the registration to it.
    updateRegistration(0, vm);
    this.viewModel = vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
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
   * Field id 0 marks everything tied to the model (0x1), while ids 31, 48 and 49 mark just the
   * group name, message text and message time. For example, id 48 sets 0x4, and in executeBindings
   * only mask 0x15 matches, so only messageText is read and set. Unknown ids return false.
   */
  private boolean handleFieldChange(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 31: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 48: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 49: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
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
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock, so a change during binding is kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    java.lang.String vmLastMessageText = null;
    java.lang.Integer vmCardWidth = null;
    android.graphics.drawable.Drawable avatarAndroidDrawableDrawableIcOnetoonedefaultprofile = null;
    com.app.dream11.chat.viewmodels.RequestCenterItemVM vm = viewModel;
    Function0<Unit> vmRequestAcceptClick = null;
    java.lang.String vmCoverPic = null;
    Function0<Unit> vmRequestRejectClick = null;
    int vmCardWidthGet = 0;
    java.lang.String vmGroupName = null;
    java.lang.String vmLastMessageTime = null;
    Function0<Unit> vmRequestClick = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        if (((dirtyFlags & 0x13L) != 0)) {

            if (vm != null) {
                // read vm.groupName
                vmGroupName = vm.getGroupName();
            }
        }
        // Clicks, cover picture and width have no field id of their own, so only bit 0x1 or 0x10
        // refreshes them.
        if (((dirtyFlags & 0x11L) != 0)) {

                if (vm != null) {
                    // read vm.requestAcceptClick
                    vmRequestAcceptClick = vm.getRequestAcceptClick();
                    // read vm.coverPic
                    vmCoverPic = vm.getCoverPic();
                    // read vm.requestRejectClick
                    vmRequestRejectClick = vm.getRequestRejectClick();
                    // read vm.cardWidth
                    vmCardWidth = vm.getCardWidth();
                    // read vm.requestClick
                    vmRequestClick = vm.getRequestClick();
                }


                // unbox vm.cardWidth
                vmCardWidthGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCardWidth);
        }
        if (((dirtyFlags & 0x15L) != 0)) {

                if (vm != null) {
                    // read vm.lastMessageText
                    vmLastMessageText = vm.getLastMessageText();
                }
        }
        if (((dirtyFlags & 0x19L) != 0)) {

                if (vm != null) {
                    // read vm.lastMessageTime
                    vmLastMessageTime = vm.getLastMessageTime();
                }
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // The default one-to-one profile drawable goes in the third argument, and the fourth stays
        // null.
        ImageBindingAdapters.loadImage(this.avatar, vmCoverPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), avatarAndroidDrawableDrawableIcOnetoonedefaultprofile);
        // A null model or a null cardWidth unboxes to 0, so the container width is then set to 0.
        BindingUtils.setWidth(this.cardContainer, vmCardWidthGet);
        BindingUtils.setOnClick(this.acceptButton, vmRequestAcceptClick);
        BindingUtils.setOnClick(this.rejectButton, vmRequestRejectClick);
        BindingUtils.setOnClick(this.itemLayout, vmRequestClick);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, vmLastMessageText);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, vmLastMessageTime);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmGroupName);
    }
  }
}
