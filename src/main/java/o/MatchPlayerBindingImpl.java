/*
 * Binds a match player screen's views to four variables: entitlement, match info, importance and a
 * controls toggle. Each setter stores its value, sets a bit in a shared dirty mask under the
 * object lock and requests a rebind. executeBindings later takes and clears that mask, derives
 * visibilities and texts only for the affected bits, and pushes them to views through visibility,
 * image, text and match adapters. The constructor maps 21 views, creates the click callback, then
 * requests a full rebind so each bound view gets its first values before any variable changes.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneren.livestream.MatchResponseQuery;
import com.alneren.livestream.type.MatchStatus;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.controls.views.FCPlayerControls;

/**
 * Concrete binding for the match player layout; it passes the mapped views up to
 * MatchPlayerBinding and keeps its own dirty mask to decide which views to refresh.
 */
public class MatchPlayerBindingImpl extends MatchPlayerBinding implements OnClickCallback.Listener {

    // The layout includes no other layouts.
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Views that have ids but no binding expressions, mapped to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackArrow, 14);
        sViewsWithIds.put(R.id.tvMatchCTA, 15);
        sViewsWithIds.put(R.id.tvLabelLiveStreaming, 16);
        sViewsWithIds.put(R.id.ivAlnerenMiscLogo, 17);
        sViewsWithIds.put(R.id.flPlayer, 18);
        sViewsWithIds.put(R.id.alnerenVideoView, 19);
        sViewsWithIds.put(R.id.playerComponent, 20);
    }

    /**
     * Single click listener shared by every rebind; executeBindings attaches it to ivAction only
     * during a full rebind.
     */
    private final View.OnClickListener mCallback;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public MatchPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array: slots 0 to 13 are views with binding expressions,
        // slots 14 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MatchPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[8]
                , (FCVideoPlayer) bindings[19]
                , (FrameLayout) bindings[18]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (AppCompatImageView) bindings[9]
                , (FCPlayerControls) bindings[20]
                , (ProgressBar) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[10]
                , (View) bindings[5]
        );
        // Clears the tag each bound view carried so the layout tags no longer stay on the views
        // after mapping.
        this.cardView.setTag(null);
        this.ivLive.setTag(null);
        this.ivImage.setTag(null);
        this.ivAction.setTag(null);
        this.ivIcon.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.tvLive.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvStatus.setTag(null);
        this.tvInfo.setTag(null);
        this.iconBackground.setTag(null);
        this.imageOverlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickCallback(this, 1);
        // Runs after mCallback is assigned, so the full rebind it requests attaches a non-null
        // listener to ivAction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask, so any pending per-variable bits are folded into
            // one full rebind.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included or child bindings exist, so pending work is only this object's dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isUserEntitled == variableId) {
            setUserEntitled((Boolean) variable);
        } else if (BR.matchDesc == variableId) {
            setMatchInfo((MatchResponseQuery.MatchInfo) variable);
        } else if (BR.importance == variableId) {
            setImportance((Importance) variable);
        } else if (BR.showControls == variableId) {
            setShowControls((Boolean) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id; nothing
            // is stored.
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserEntitled(@Nullable Boolean isUserEntitled) {
        // The entitlement is kept in the showThumbnail field, which executeBindings reads as the
        // entitlement value.
        this.showThumbnail = isUserEntitled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUserEntitled);
        super.requestRebind();
    }

    public void setMatchInfo(@Nullable MatchResponseQuery.MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.matchDesc);
        super.requestRebind();
    }

    public void setImportance(@Nullable Importance importance) {
        this.importance = importance;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.importance);
        super.requestRebind();
    }

    public void setShowControls(@Nullable Boolean showControls) {
        this.showControls = showControls;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showControls);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means a setter that runs during binding
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 to 0x8 mark the four variables as changed, 0x10 marks a full rebind.
        Boolean isUserEntitled = showThumbnail;
        MatchResponseQuery.MatchInfo match = matchInfo;
        Importance importanceValue = importance;
        Boolean showControlsValue = showControls;
        int visibilityGone = 8;
        boolean userEntitled;
        int entitledContentVisibility;
        int progressVisibility;
        if ((dirtyFlags & 0x19L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset entitlement behaves as not
            // entitled.
            userEntitled = ViewDataBinding.safeUnbox(isUserEntitled);
            if ((dirtyFlags & 0x11L) != 0) {
                if (userEntitled) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (userEntitled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (userEntitled) {
                    // Entitled users get 8 (GONE) for ivAction, title and subtitle and 0 (VISIBLE)
                    // for the progress bar; not entitled is the reverse.
                    entitledContentVisibility = 8;
                } else {
                    entitledContentVisibility = 0;
                }
                progressVisibility = userEntitled ? 0 : 8;
            } else {
                entitledContentVisibility = 0;
                progressVisibility = 0;
            }
        } else {
            userEntitled = false;
            entitledContentVisibility = 0;
            progressVisibility = 0;
        }
        MatchStatus noStatus = null;
        String imageUrl;
        String title;
        String subtitle;
        String infoText;
        boolean isLive;
        boolean noIcon;
        // Match-derived values are read only when entitlement, match, importance, showControls or
        // a full rebind is dirty; otherwise they stay null or false and are not applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            long matchFlags = dirtyFlags & 0x12L;
            if (matchFlags != 0) {
                MatchResponseQuery.Image image;
                if (match != null) {
                    image = match.image();
                    subtitle = match.subtitle();
                    title = match.title();
                } else {
                    image = null;
                    subtitle = null;
                    title = null;
                }
                if (image != null) {
                    imageUrl = image.url();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
                subtitle = null;
                title = null;
            }
            long infoFlags = dirtyFlags & 0x13L;
            if (infoFlags != 0) {
                MatchResponseQuery.Info info;
                if (match != null) {
                    info = match.info();
                } else {
                    info = null;
                }
                // Info text needs both the match bit and a non-null info; a null match yields null
                // text and an empty TextView.
                if (matchFlags != 0 && info != null) {
                    infoText = info.text();
                } else {
                    infoText = null;
                }
                // noIcon is true when info is null or has no icon; for example, a null match gives
                // noIcon true and so hides the icon views.
                noIcon = (info != null ? info.icon() : null) == null;
                if (infoFlags != 0) {
                    dirtyFlags |= noIcon ? 0x1000L : 0x800L;
                }
            } else {
                infoText = null;
                noIcon = false;
            }
            long statusFlags = dirtyFlags & 0x1bL;
            if (statusFlags != 0) {
                // A null match compares a null status with LIVE, so isLive is false.
                isLive = (match != null ? match.status() : noStatus) == MatchStatus.LIVE;
                if (statusFlags != 0) {
                    if (isLive) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                isLive = false;
            }
        } else {
            imageUrl = null;
            title = null;
            subtitle = null;
            infoText = null;
            isLive = false;
            noIcon = false;
        }
        boolean liveNotEntitled;
        // Bit 0x800 (icon present) or 0x40 (live) re-reads the entitlement, so it is correct here
        // even when only the match changed and the block above was skipped.
        if ((dirtyFlags & 0x840L) != 0) {
            userEntitled = ViewDataBinding.safeUnbox(isUserEntitled);
            if ((dirtyFlags & 0x11L) != 0) {
                if (userEntitled) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= userEntitled ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // Only a live match leaves liveNotEntitled true, and only for a user who is not
                // entitled.
                liveNotEntitled = !userEntitled;
            } else {
                liveNotEntitled = false;
            }
        } else {
            liveNotEntitled = false;
        }
        long liveFlags = dirtyFlags & 0x1bL;
        if (liveFlags != 0) {
            if (!isLive) {
                liveNotEntitled = false;
            }
            if (liveFlags != 0) {
                if (liveNotEntitled) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            liveNotEntitled = false;
        }
        long iconFlags = dirtyFlags & 0x13L;
        int iconVisibility;
        if (iconFlags != 0) {
            boolean hideIcon;
            if (noIcon) {
                hideIcon = true;
            } else {
                // The icon hides when there is no icon or the user is entitled; with an icon and
                // no entitlement it shows (0).
                hideIcon = userEntitled;
            }
            if (iconFlags != 0) {
                dirtyFlags |= hideIcon ? 0x400000L : 0x200000L;
            }
            if (hideIcon) {
                iconVisibility = 8;
            } else {
                iconVisibility = 0;
            }
        } else {
            iconVisibility = 0;
        }
        boolean controlsShown;
        boolean showLive;
        if ((dirtyFlags & 0x120000L) != 0) {
            // Read when the user is not entitled (0x20000) or a live match is shown to a
            // non-entitled user (0x100000); a null showControls counts as false.
            controlsShown = ViewDataBinding.safeUnbox(showControlsValue);
            if ((dirtyFlags & 0x100000L) != 0) {
                showLive = !controlsShown;
            } else {
                showLive = false;
            }
        } else {
            controlsShown = false;
            showLive = false;
        }
        long detailsFlags = dirtyFlags & 0x19L;
        int detailsVisibility;
        int thumbnailVisibility;
        if (detailsFlags != 0) {
            if (userEntitled) {
                // Entitlement forces the controlled state, so an entitled user always gets details
                // GONE (8) and thumbnail INVISIBLE (4).
                controlsShown = true;
            }
            if (detailsFlags != 0) {
                long withDetailsFlag;
                long withThumbnailFlag;
                if (controlsShown) {
                    withDetailsFlag = dirtyFlags | 0x400L;
                    withThumbnailFlag = 0x10000L;
                } else {
                    withDetailsFlag = dirtyFlags | 0x200L;
                    withThumbnailFlag = 0x8000L;
                }
                dirtyFlags = withDetailsFlag | withThumbnailFlag;
            }
            if (controlsShown) {
                detailsVisibility = 8;
            } else {
                detailsVisibility = 0;
            }
            if (controlsShown) {
                // INVISIBLE (4) rather than GONE keeps the thumbnail and overlay holding their
                // space.
                thumbnailVisibility = 4;
            } else {
                thumbnailVisibility = 0;
            }
        } else {
            detailsVisibility = 0;
            thumbnailVisibility = 0;
        }
        long liveViewFlags = dirtyFlags & 0x1bL;
        int liveVisibility;
        if (liveViewFlags != 0) {
            if (!liveNotEntitled) {
                showLive = false;
            }
            if (liveViewFlags != 0) {
                dirtyFlags |= showLive ? 0x4000L : 0x2000L;
            }
            // Live badge shows only for a live match, a non-entitled user and hidden controls; for
            // example, LIVE status, entitlement false and showControls null give 0, while
            // showControls true gives 8.
            liveVisibility = showLive ? 0 : visibilityGone;
        } else {
            liveVisibility = 0;
        }
        // batch finished
        if ((0x19L & dirtyFlags) != 0) {
            // Details and thumbnail views refresh when entitlement, showControls or a full rebind
            // changed, since those decide controlsShown.
            VisibilityBindingAdapters.setVisibility(this.cardView, detailsVisibility);
            VisibilityBindingAdapters.setVisibility(this.ivImage, thumbnailVisibility);
            VisibilityBindingAdapters.setVisibility(this.tvStatus, detailsVisibility);
            VisibilityBindingAdapters.setVisibility(this.tvInfo, detailsVisibility);
            VisibilityBindingAdapters.setVisibility(this.imageOverlay, thumbnailVisibility);
        }
        if ((0x16L & dirtyFlags) != 0) {
            // bindCard also depends on importance, hence the 0x4 bit in this mask.
            MatchBindingAdapters.bindCard(this.cardView, match, importanceValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            VisibilityBindingAdapters.setVisibility(this.ivLive, liveVisibility);
            VisibilityBindingAdapters.setVisibility(this.tvLive, liveVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageBindingAdapters.loadImage(this.ivImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            // bindStatus receives the whole match, which may be null, not a derived string.
            MatchBindingAdapters.bindStatus(this.tvStatus, match);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, infoText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            VisibilityBindingAdapters.setVisibility(this.ivAction, entitledContentVisibility);
            VisibilityBindingAdapters.setVisibility(this.progressBar, progressVisibility);
            VisibilityBindingAdapters.setVisibility(this.tvTitle, entitledContentVisibility);
            VisibilityBindingAdapters.setVisibility(this.tvSubtitle, entitledContentVisibility);
        }
        if ((0x10L & dirtyFlags) != 0) {
            // The listener is set only on a full rebind because it never changes between passes.
            this.ivAction.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Icon and its background share one visibility so they appear and hide together.
            VisibilityBindingAdapters.setVisibility(this.ivIcon, iconVisibility);
            VisibilityBindingAdapters.setVisibility(this.iconBackground, iconVisibility);
        }
    }
}
