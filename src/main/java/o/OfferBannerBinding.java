/*
 * Binds an offer banner card. Four setters store a view model, a click state, a list position and
 * a promotion banner; each raises its own dirty bit and asks for a rebind. executeBindings later
 * reads those bits to choose which view updates to run: the click listener, the image's content
 * description, and the image load from the banner's first artwork. Card clicks come back through
 * ClickCallback into onCallbackClick, which reads the current state, banner and position at the
 * moment of the click.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.List;

public class OfferBannerBinding extends OfferBannerBaseBinding implements ClickCallback.Listener  {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final ImageView bannerImage;
  /**
   * Starts with all bits set until the constructor's invalidateAll sets it to 0x10; any non-zero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  // listener class
  private final View.OnClickListener _internalCallbackOnClick;

  public OfferBannerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the three tagged views: index 0 is the root FrameLayout, 1 is the
    // banner card and 2 is the banner image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OfferBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(CardView) bindings[1]
        );
    this.bannerCard.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.bannerImage = (ImageView) bindings[2];
    this.bannerImage.setTag(null);
    setRootTag(root);
    // listeners
    this._internalCallbackOnClick = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so the next pass
        // refreshes all views and attaches the click listener.
        mDirtyFlags = 0x10L;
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

  // variable ids: 63 offerVm, 33 offerState, 79 position, 64 banner
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (63 == variableId) {
      setOfferVm((OfferVm) variable);
    }
    else if (33 == variableId) {
      setOfferState((OfferVm.valueOf) variable);
    }
    else if (79 == variableId) {
      setPosition((Integer) variable);
    }
    else if (64 == variableId) {
      setBanner((MyPromotionsQuery.PromotionFeedBanner) variable);
    }
    else {
      // Ids not handled here return false, so the caller knows the variable was not applied.
      variableSet = false;
    }
      return variableSet;
  }

  public void setOfferVm(OfferVm OfferVm) {
    this.offerVm = OfferVm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  public void setOfferState(OfferVm.valueOf OfferState) {
    // No executeBindings mask includes offerState, so changing it updates no view; it is read only
    // when the card is clicked.
    this.offerState = OfferState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  public void setBanner(MyPromotionsQuery.PromotionFeedBanner Banner) {
    this.banner = Banner;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared under the lock. A setter that runs during this pass therefore
      // sets fresh bits and triggers another rebind instead of being lost.
      mDirtyFlags = 0;
    }
    boolean offerVmEnableTracker = false;
    java.lang.String offerVmGetSource = null;
    java.lang.String offerVmGetLoadInstanceId = null;
    List<MyPromotionsQuery.Artwork> bannerArtwork = null;
    OfferVm offerVm = this.offerVm;
    Integer position = this.position;
    MyPromotionsQuery.PromotionFeedBanner banner = this.banner;
    java.lang.String bannerArtworkGet0GetSrc = null;
    java.lang.String offerVmGetContentDescriptionForBannerImagePosition = null;
    MyPromotionsQuery.Artwork bannerArtworkGet0 = null;

    // Mask 0x1d covers offerVm, position, banner and the full-rebind bit. For example, setBanner
    // alone gives flags 0x8: this block runs and the image reloads, but 0x8 & 0x15 is zero, so the
    // content description stays as it was.
    if ((dirtyFlags & 0x1dL) != 0)
    {
        // read offerVm != null
        boolean offerVmJavaLangObjectNull = (offerVm) != (null);

        if(offerVmJavaLangObjectNull)
        {
            // read offerVm.source
            offerVmGetSource = offerVm.getSource();
            // read offerVm.loadInstanceId
            offerVmGetLoadInstanceId = offerVm.getLoadInstanceId();
        }
        // A null position unboxes to 0, so the tracker and the content description are asked about
        // index 0.
        int safeUnboxPosition = ViewDataBinding.safeUnbox(position);
        if(banner != null)
        {
            // read banner.artwork
            bannerArtwork = banner.getArtwork();
        }
        if((dirtyFlags & 0x15L) != 0)
        {

                if(offerVmJavaLangObjectNull)
                {
                    // read offerVm.getContentDescriptionForBannerImage(position)
                    offerVmGetContentDescriptionForBannerImagePosition = offerVm.getContentDescriptionForBannerImage(safeUnboxPosition);
                }
        }
        if(offerVmJavaLangObjectNull)
        {
            // read offerVm.enableTracker(position)
            offerVmEnableTracker = offerVm.enableTracker(safeUnboxPosition);
        }
        // Only the first artwork is used; a null or empty list leaves the image source null for
        // loadImage.
        if(bannerArtwork != null && !bannerArtwork.isEmpty())
        {
            // read banner.artwork.get(0)
            bannerArtworkGet0 = bannerArtwork.get(0);
        }
        if(bannerArtworkGet0 != null)
        {
            // read banner.artwork.get(0).src
            bannerArtworkGet0GetSrc = bannerArtworkGet0.getSrc();
        }
    }
        // Set only on a full rebind, since the listener does not change after construction.
        if((dirtyFlags & 0x10L) != 0)
        {
            this.bannerCard.setOnClickListener(_internalCallbackOnClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.bannerImage.setContentDescription(offerVmGetContentDescriptionForBannerImagePosition);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Runs whenever the view model, position or banner changes. Missing inputs reach the
            // adapter as null, and the tracker flag as false.
            ImageBindingAdapters.loadImage(this.bannerImage, bannerArtworkGet0GetSrc, null, null, offerVmEnableTracker, offerVmGetLoadInstanceId, offerVmGetSource, null);
        }
    }
    // callback impls

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // state != null
        boolean offerStateJavaLangObjectNull = false;
        // state
        OfferVm.valueOf offerState = this.offerState;
        // banner
        MyPromotionsQuery.PromotionFeedBanner banner = this.banner;
        // index
        Integer position = this.position;

        offerStateJavaLangObjectNull = (offerState) != (null);
        // Clicks that arrive before a state is set are dropped. Otherwise the banner and position
        // current at click time are passed on.
        if (offerStateJavaLangObjectNull) {

            offerState.onBannerClick(banner, position.intValue());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the binding was created with a local field count
        // of 0.
        return false;
    }
  /* flag mapping
        flag 0 (0x1L): offerVm
        flag 1 (0x2L): offerState
        flag 2 (0x4L): position
        flag 3 (0x8L): banner
        flag 4 (0x10L): null
    flag mapping end*/
}
