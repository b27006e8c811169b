/*
 * A FrameLayout that shows either a video player or a fallback layout, chosen once in the
 * constructor from a boolean remote config flag. When the flag is on, addPlayer creates the
 * player, stores it in the field and adds it as a child. When the flag is off, or reading it or
 * building the player throws, the fallback layout is inflated instead. removePlayer later swaps an
 * existing player for the fallback. The player field is the shared state, and setFcVideoPlayerView
 * can overwrite it without touching any child view.
 */
package com.app.dream11.leaguelisting.fancodecomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.app.dream11.R;
import com.app.dream11.core.factory.ServiceFactory;
import com.alneren.video.FCVideoPlayer;

import shared.ParameterChecks;

public final class AlnerenVideoWrapperComponent extends FrameLayout {
    private FCVideoPlayer fcVideoPlayer;

    private final void addPlayer() {
        Context context = getContext();
        ParameterChecks.checkExpressionValueIsNotNull(context, "context");
        FCVideoPlayer fCVideoPlayer = new FCVideoPlayer(context);
        this.fcVideoPlayer = fCVideoPlayer;
        addView(fCVideoPlayer);
    }

    private final void inflateFallbackView() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_alneren_fallback_view, this, false));
        // In the constructors the view has not been added to a parent yet, so getParent is null
        // and no sibling is hidden. The lookup only takes effect when this runs from removePlayer
        // after the component is attached.
        ViewParent parent = getParent();
        View view = null;
        // A parent that is not a ViewGroup is treated the same as having no parent.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup2 = (ViewGroup) parent;
        if (viewGroup2 != null) {
            view = viewGroup2.findViewById(R.id.fcGoBackAndWatch);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static final boolean isSdkEnabled() {
        return ServiceFactory.getInstance().appService.get().getConfig().getBoolean("should_use_alneren_sdk");
    }

    /**
     * The field is cleared once the player is removed. Only the call that removes a player adds
     * the fallback view.
     */
    public final void removePlayer() {
        FCVideoPlayer fCVideoPlayer = this.fcVideoPlayer;
        if (fCVideoPlayer != null) {
            removeView(fCVideoPlayer);
            this.fcVideoPlayer = null;
            inflateFallbackView();
        }
    }

    /**
     * Only replaces the reference and leaves the view hierarchy unchanged, so a later removePlayer
     * will try to remove this instance instead of the child that was added.
     */
    public final void setFcVideoPlayerView(FCVideoPlayer fCVideoPlayer) {
        this.fcVideoPlayer = fCVideoPlayer;
    }

    public final void setErrorFallbackView(View view) {
    }
    
    public final FCVideoPlayer getFcVideoPlayer() {
        return this.fcVideoPlayer;
    }
    
    public AlnerenVideoWrapperComponent(final Context context) {
        super(context);
        ParameterChecks.checkParameterIsNotNull(context, "context");
        try {
            if (isSdkEnabled()) {
                addPlayer();
            }
            else {
                inflateFallbackView();
            }
        }
        catch (Exception ex) {
            inflateFallbackView();
        }
    }
    
    public AlnerenVideoWrapperComponent(final Context context, final AttributeSet set) {
        super(context, set);
        ParameterChecks.checkParameterIsNotNull(context, "context");
        ParameterChecks.checkParameterIsNotNull(set, "attrs");
        try {
            if (isSdkEnabled()) {
                addPlayer();
            }
            else {
                inflateFallbackView();
            }
        }
        catch (Exception ex) {
            inflateFallbackView();
        }
    }
}
