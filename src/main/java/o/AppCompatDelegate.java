/*
 * Binds one player-preview row, filling a circular badge, a preview image and a name label from a
 * single PreviewPlayerInfo. setPlayerInfo and invalidateAll only record dirty bits under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and, if
 * bit 1 or bit 2 is set, derives every text, color, drawable and visibility from the player's
 * home-team flag, title and highlight. The dirty flags are the only state shared between the
 * setters and the bind pass, so each access to them is synchronized.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.PlayerPreviewItemBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public class AppCompatDelegate extends PlayerPreviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public AppCompatDelegate(final DataBindingComponent dataBindingComponent, final View root) {
        // mapBindings returns four views by index: 0 the root ConstraintLayout, 1 the image, 2 the
        // badge, 3 the name, matching the casts in the next constructor.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, AppCompatDelegate.sIncludes, AppCompatDelegate.sViewsWithIds));
    }
    
    private AppCompatDelegate(final DataBindingComponent dataBindingComponent, final View root, final Object[] array) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(dataBindingComponent, root, 0, (CircularTextView)array[2], (TeamPreviewImageView)array[1], (D11TextView)array[3]);
        this.mDirtyFlags = -1L;
        // The tags were only needed for mapBindings to find the views and are cleared once the
        // views are held.
        this.badgeView.setTag((Object) null);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; with bit 1 from setPlayerInfo it makes up the mask
            // 3 that executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 62 is the variable id for playerInfo; any other id leaves the binding unchanged and
        // returns false.
        if (62 == n) {
            this.setPlayerInfo((PreviewPlayerInfo)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setPlayerInfo(@Nullable final PreviewPlayerInfo mPlayerInfo) {
        this.playerInfo = mPlayerInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a setPlayerInfo arriving during the view
            // updates sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PreviewPlayerInfo mPlayerInfo = this.playerInfo;
        String shortName = null;
        final long playerInfoDirty = mDirtyFlags & 3L;
        String title;
        Drawable titleBackground;
        int badgeVisibility;
        int badgeBackgroundColor;
        int titleTextColor;
        int badgeTextColor;
        if (playerInfoDirty != 0L) {
            String highlight;
            boolean homeTeam;
            // A null player is treated as an away player with no title and no highlight, so the
            // badge is hidden and the away colors and background apply.
            if (mPlayerInfo != null) {
                highlight = mPlayerInfo.getHighlight();
                title = mPlayerInfo.getTitle();
                homeTeam = mPlayerInfo.isHomeTeam();
            }
            else {
                highlight = null;
                title = null;
                homeTeam = false;
            }
            if (playerInfoDirty != 0L) {
                if (homeTeam) {
                    mDirtyFlags = (mDirtyFlags | 0x8L | 0x20L | 0x200L | 0x800L);
                }
                else {
                    mDirtyFlags = (mDirtyFlags | 0x4L | 0x10L | 0x100L | 0x400L);
                }
            }
            // The highlight is the role's short name, shown as is on the badge.
            shortName = highlight;
            final boolean noHighlight = highlight == null;
            badgeBackgroundColor = homeTeam
                    ? this.getColorFromResource(this.badgeView, com.alralin.commons.R.color.white)
                    : this.getColorFromResource(this.badgeView, 2131099716);
            titleBackground = homeTeam
                    ? AppCompatResources.getDrawable(this.nameView.getContext(),
                    com.app.dream11Pro.R.drawable.preview_home_title_background)
                    : AppCompatResources.getDrawable(this.nameView.getContext(),
                    com.app.dream11Pro.R.drawable.preview_away_title_background);
            // The badge text color is reused at the apply step as the badge's stroke color, so
            // text and outline match.
            if (homeTeam) {
                badgeTextColor = this.getColorFromResource(this.badgeView, 2131099706);
            }
            else {
                badgeTextColor = this.getColorFromResource(this.badgeView, com.alralin.commons.R.color.white);
            }
            titleTextColor = this.getColorFromResource(this.nameView, homeTeam ? 2131099880 : 2131099904);
            if ((mDirtyFlags & 3L) != 0L) {
                mDirtyFlags |= noHighlight ? 128L : 64L;
            }
            // the role badge is hidden when the player has no highlighted role
            badgeVisibility = noHighlight ? View.GONE : View.VISIBLE;
        }
        else {
            // These zero defaults only satisfy definite assignment: the view updates below run
            // under the same mask 3 that selected the branch above, so they are not applied.
            title = null;
            titleBackground = null;
            badgeVisibility = 0;
            badgeBackgroundColor = 0;
            titleTextColor = 0;
            badgeTextColor = 0;
        }
        // Example: a home player with a null highlight gets the home background and name color, a
        // null badge text and badge visibility GONE.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.badgeView, shortName);
            this.badgeView.setTextColor(badgeTextColor);
            VisibilityBindingAdapters.setVisibility(this.badgeView, badgeVisibility);
            CircularTextView.setBgColorInt(this.badgeView, badgeBackgroundColor);
            CircularTextView.setStrokeColor(this.badgeView, badgeTextColor);
            // The image view receives the whole PreviewPlayerInfo, including null when no player
            // is set.
            TeamPreviewImageView.setPlayerInfo(this.imageView, mPlayerInfo);
            ViewBindingAdapter.setBackground(this.nameView, titleBackground);
            TextViewBindingAdapter.setText(this.nameView, title);
            this.nameView.setTextColor(titleTextColor);
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
