/*
 * An image view that shows one reaction. The constructor loads a drawable from the reaction and
 * binds the reaction's image URL, passing that drawable into the image-loading call. The view also
 * keeps its position on screen in a cached Point: getLocation fills the cache on demand, and each
 * layout pass clears it so the next read measures again.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import o.ParamChecks;
import o.ReactionDrawableLoader;
import o.ImageBindingAdapters;
import o.ReactionEvent2;

public class ReactionView extends AppCompatImageView {
    private final ReactionEvent2 reaction;
    private final Point location;

    public ReactionView(Context context, ReactionEvent2 reaction) {
        super(context);
        ParamChecks.checkNotNullParameter(context, "context");
        ParamChecks.checkNotNullParameter(reaction, "reaction");
        this.reaction = reaction;
        this.location = new Point();
        setScaleType(ImageView.ScaleType.FIT_XY);
        // The drawable from ReactionDrawableLoader is built first because it is passed twice into
        // loadImage along with the image URL.
        Drawable drawable = ReactionDrawableLoader.load(reaction, context);
        ImageBindingAdapters.loadImage((ImageView) this, reaction.getImageUrl(), drawable, drawable, false, "", "", null);
    }

    public final ReactionEvent2 getReaction() {
        return this.reaction;
    }

    public final Point getLocation() {
        // A zero in either coordinate counts as "not yet measured", so a view really sitting at x
        // or y 0 re-reads the screen on every call.
        if (this.location.x == 0 || this.location.y == 0) {
            int[] iArr = new int[2];
            getLocationOnScreen(iArr);
            this.location.set(iArr[0], iArr[1]);
        }
        return this.location;
    }

    @Override // android.view.View
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Zeroing the cached point after layout forces the next getLocation to query the screen,
        // since layout may have moved the view.
        getLocation().set(0, 0);
    }
}
