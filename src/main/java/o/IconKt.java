/*
 * Draws a badge as a Drawable over an anchor view: a rounded background from
 * ShapeBackgroundDrawable plus, when the state holds a number, centered text painted through the
 * SupportMenuItem text helper. Every setting is read from a BadgeState, and init pushes those
 * values into the paints before recomputing geometry. attachTo records the anchor and, when
 * BadgeLayoutUtil.useAnchorParent is set and no frame is supplied, first wraps the anchor in a
 * FrameLayout. updateBadgeLayout then has calculateBounds turn the anchor's rectangle into a
 * center, half-width and radius, which end up as the background's bounds. Context, anchor and
 * frame are held weakly, so the layout and text steps check them for null and do nothing once they
 * are gone.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeState;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

/**
 * Implements the SupportMenuItem delegate so the text helper created with this instance can ask
 * for a redraw through onBadgeInvalidated.
 */
public class IconKt extends Drawable implements SupportMenuItem.Delegate {
    private static final int DEFAULT_STYLE_ATTR = R.Attrs.badgeStyle;
    private static final int DEFAULT_STYLE_RES = R.Styles.Widget_MaterialComponents_Badge;
    /**
     * Badge center and half extents in the coordinates of the rectangle that updateBadgeLayout
     * measured; calculateBounds writes them and drawBadgeText reads them.
     */
    private float badgeCenterX;
    private float badgeCenterY;
    private float badgeHalfWidth;
    private final Rect badgeBounds;
    private final BadgeState badgeState;
    private final ShapeBackgroundDrawable backgroundDrawable;
    /**
     * badgeRadius and badgeSize are equal after every calculateBounds; badgeSize also becomes the
     * background's corner radius.
     */
    private float badgeRadius;
    private float badgeSize;
    private final WeakReference<Context> contextRef;
    /**
     * Largest number drawn in full; larger numbers are drawn as this value plus a suffix. Only
     * computeMaxBadgeNumber sets it.
     */
    private int maxBadgeNumber;
    private final SupportMenuItem textDrawable;
    /**
     * Weak so the badge does not keep the anchor or its wrapping frame alive; both stay null until
     * attachTo runs.
     */
    private WeakReference<FrameLayout> anchorLayoutRef;
    private WeakReference<View> anchorViewRef;

    private IconKt(Context context, int xmlRes, int defStyleAttr, int defStyleRes, BadgeState.State state) {
        // Held weakly; text appearance, layout and badge-text lookups skip their work once the
        // context is cleared.
        this.contextRef = new WeakReference(context);
        SupportMenu.checkTheme(context);
        this.badgeBounds = new Rect();
        this.backgroundDrawable = new ShapeBackgroundDrawable();
        this.textDrawable = new SupportMenuItem(this);
        // Center alignment makes the x passed to drawText the text's midpoint, which is why
        // drawBadgeText can pass badgeCenterX directly.
        this.textDrawable.getTextPaint().setTextAlign(Paint.Align.CENTER);
        // Runs before badgeState is assigned; this works only because updateBadgeLayout returns
        // early while no anchor view is set, so it never reaches badgeState.
        this.setTextAppearance(R.Styles.TextAppearance_MaterialComponents_Badge);
        this.badgeState = new BadgeState(context, xmlRes, defStyleAttr, defStyleRes, state);
        // init reads badgeState throughout, so it must follow the assignment above.
        this.init();
    }

    /**
     * Factory using the default style attribute and style resource, with 0 as the XML resource.
     */
    static IconKt create(Context context, BadgeState.State state) {
        return new IconKt(context, 0, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES, state);
    }

    BadgeState.State getState() {
        return this.badgeState.getSignupData();
    }

    /**
     * Shows or hides the drawable from badgeState.isLogoutPending(); on hiding in anchor-parent
     * mode with a live frame, it also invalidates the frame's parent so the area the badge covered
     * is redrawn.
     */
    private void updateVisibility() {
        boolean visible = this.badgeState.isLogoutPending();
        this.setVisible(visible, false);
        if (BadgeLayoutUtil.useAnchorParent && this.getAnchorLayout() != null && !visible) {
            ((ViewGroup) this.getAnchorLayout().getParent()).invalidate();
        }
    }

    private void init() {
        // The max number is computed first because formatBadgeText, which the layout pass calls
        // for wide badges, compares against it; visibility is applied last.
        this.updateMaxBadgeNumber();
        this.updateTextDrawable();
        this.updateTextAlpha();
        this.updateBackgroundColor();
        this.updateTextColor();
        // Has no effect during construction, since anchorViewRef is still null then; when an
        // anchor survives, it re-attaches it.
        this.restoreAnchor();
        this.updateBadgeLayout();
        this.updateVisibility();
    }

    /**
     * The anchor must already sit in a ViewGroup, because clipping is turned off on its parent.
     * With useAnchorParent and no frame, wrapAnchor builds a frame and later calls back here with
     * it, so that second pass takes the else branch.
     */
    public void attachTo(View anchor, FrameLayout layout) {
        this.anchorViewRef = new WeakReference(anchor);
        if (BadgeLayoutUtil.useAnchorParent && layout == null) {
            this.wrapAnchor(anchor);
        } else {
            this.anchorLayoutRef = new WeakReference(layout);
        }

        // Without a wrapping frame the badge draws past the anchor's edges, so the anchor's parent
        // must stop clipping its children and padding.
        if (!BadgeLayoutUtil.useAnchorParent) {
            disableParentClipping(anchor);
        }

        this.updateBadgeLayout();
        this.invalidateSelf();
    }

    public FrameLayout getAnchorLayout() {
        WeakReference reference = this.anchorLayoutRef;
        return reference != null ? (FrameLayout) reference.get() : null;
    }

    private void wrapAnchor(final View anchorView) {
        final ViewGroup anchorParent = (ViewGroup) anchorView.getParent();
        // Wraps only when the parent is not already a frame created here, which is recognised by
        // its id, and is not the frame stored by an earlier wrap, so repeated calls do not nest
        // frames.
        if (anchorParent == null || anchorParent.getId() != R.ViewIds.mtrl_anchor_parent) {
            WeakReference reference = this.anchorLayoutRef;
            if (reference == null || reference.get() != anchorParent) {
                disableParentClipping(anchorView);
                FrameLayout frameLayout = new FrameLayout(anchorView.getContext());
                frameLayout.setId(R.ViewIds.mtrl_anchor_parent);
                frameLayout.setClipChildren(false);
                frameLayout.setClipToPadding(false);
                // The frame takes over the anchor's layout params and current size so that it
                // occupies the anchor's slot in the parent.
                frameLayout.setLayoutParams(anchorView.getLayoutParams());
                frameLayout.setMinimumWidth(anchorView.getWidth());
                frameLayout.setMinimumHeight(anchorView.getHeight());
                // Removing the anchor and inserting the frame at the same index keeps the anchor's
                // position among its siblings.
                int index = anchorParent.indexOfChild(anchorView);
                anchorParent.removeViewAt(index);
                anchorView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frameLayout.addView(anchorView);
                anchorParent.addView(frameLayout, index);
                this.anchorLayoutRef = new WeakReference(frameLayout);
                // The re-attach is posted so it runs after the new hierarchy is in place; it
                // passes the frame, so attachTo stores it instead of wrapping again.
                frameLayout.post(new Runnable() {
                    public void run() {
                        IconKt.this.attachTo(anchorView, frameLayout);
                    }
                });
            }
        }
    }

    private static void disableParentClipping(View view) {
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
    }

    private void updateBackgroundColor() {
        ColorStateList colorStateList = ColorStateList.valueOf(this.badgeState.InstrumentAction());
        // Compares ColorStateList references and invalidates only when a different object is set.
        if (this.backgroundDrawable.getFillColor() != colorStateList) {
            this.backgroundDrawable.setFillColor(colorStateList);
            this.invalidateSelf();
        }
    }

    private void updateTextColor() {
        this.textDrawable.getTextPaint().setColor(this.badgeState.ag$a());
        this.invalidateSelf();
    }

    public boolean hasNumber() {
        return this.badgeState.HaptikWebView();
    }

    /**
     * Returns 0 when the state has no number, so badges without a number fall into
     * calculateBounds's small-badge branch.
     */
    public int getNumber() {
        return this.hasNumber() ? this.badgeState.HaptikSDK$b() : 0;
    }

    private void updateTextDrawable() {
        // Marks the text width stale before re-laying out, because wide badges size themselves
        // from the measured text width.
        this.textDrawable.setTextWidthDirty(true);
        this.updateBadgeLayout();
        this.invalidateSelf();
    }

    public int getMaxCharacterCount() {
        return this.badgeState.HaptikSDK$e();
    }

    private void updateMaxBadgeNumber() {
        this.computeMaxBadgeNumber();
        this.textDrawable.setTextWidthDirty(true);
        this.updateBadgeLayout();
        this.invalidateSelf();
    }

    private void restoreAnchor() {
        WeakReference reference = this.anchorViewRef;
        if (reference != null && reference.get() != null) {
            View view = (View) this.anchorViewRef.get();
            WeakReference layoutRef = this.anchorLayoutRef;
            this.attachTo(view, layoutRef != null ? (FrameLayout) layoutRef.get() : null);
        }
    }

    public int getAlpha() {
        return this.badgeState.valueOf();
    }

    /**
     * Stores alpha in badgeState and copies it to the text paint; draw reads it back through
     * getAlpha and draws nothing at 0.
     */
    public void setAlpha(int alpha) {
        this.badgeState.Instrument(alpha);
        this.updateTextAlpha();
    }

    private void updateTextAlpha() {
        this.textDrawable.getTextPaint().setAlpha(this.getAlpha());
        this.invalidateSelf();
    }

    public int getIntrinsicHeight() {
        return this.badgeBounds.height();
    }

    public int getIntrinsicWidth() {
        return this.badgeBounds.width();
    }

    public int getOpacity() {
        return -3;
    }

    public void draw(Canvas canvas) {
        // Empty bounds, alpha 0 or a hidden drawable draw nothing; the text pass runs only for
        // badges with a number.
        if (!this.getBounds().isEmpty() && this.getAlpha() != 0) {
            if (this.isVisible()) {
                this.backgroundDrawable.draw(canvas);
                if (this.hasNumber()) {
                    this.drawBadgeText(canvas);
                }
            }
        }
    }

    /**
     * Called through the SupportMenuItem text helper registered as this delegate in the
     * constructor.
     */
    @Override
    public void onBadgeInvalidated() {
        this.invalidateSelf();
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public boolean isStateful() {
        return false;
    }

    public boolean onStateChange(int[] stateSet) {
        return super.onStateChange(stateSet);
    }

    public CharSequence getBadgeText() {
        // Returns null when hidden, when the plural resource id from ah$a() is 0, or when the
        // context is gone. Up to maxBadgeNumber it formats the quantity string with the number;
        // above it, for example 1500 against a max of 999, it formats the ah$b() string with 999.
        // Badges without a number return HaptikSDK$a() unchanged.
        if (!this.isVisible()) {
            return null;
        } else if (this.hasNumber()) {
            if (this.badgeState.ah$a() != 0) {
                Context context = this.contextRef.get();
                if (context == null) {
                    return null;
                } else {
                    return this.getNumber() <= this.maxBadgeNumber ? context.getResources().getQuantityString(this.badgeState.ah$a(), this.getNumber(), this.getNumber()) : context.getString(this.badgeState.ah$b(), this.maxBadgeNumber);
                }
            } else {
                return null;
            }
        } else {
            return this.badgeState.HaptikSDK$a();
        }
    }

    public int getBadgeResId() {
        return this.badgeState.invoke();
    }

    private void setTextAppearance(int resId) {
        Context context = this.contextRef.get();
        if (context != null) {
            this.applyTextAppearance(new TextStyle(context, resId));
        }
    }

    private void applyTextAppearance(TextStyle textStyle) {
        // Skips the work when the same TextStyle instance is already applied; a new appearance can
        // change the text width, so the layout is recomputed.
        if (this.textDrawable.getTextAppearance() != textStyle) {
            Context context = this.contextRef.get();
            if (context != null) {
                this.textDrawable.setTextAppearance(textStyle, context);
                this.updateBadgeLayout();
            }
        }
    }

    private void updateBadgeLayout() {
        Context context = this.contextRef.get();
        WeakReference reference = this.anchorViewRef;
        View view = null;
        if (reference != null) {
            view = (View) reference.get();
        }

        // Needs both context and anchor; before attachTo, or after either has been collected, the
        // bounds stay as they were.
        if (context != null && view != null) {
            // Snapshot of the old bounds, so the background's setBounds runs only when the new
            // bounds differ.
            Rect previousBounds = new Rect();
            previousBounds.set(this.badgeBounds);
            Rect anchorRect = new Rect();
            view.getDrawingRect(anchorRect);
            WeakReference layoutRef = this.anchorLayoutRef;
            ViewGroup viewGroup = null;
            if (layoutRef != null) {
                viewGroup = (FrameLayout) layoutRef.get();
            }

            // With a frame, or in anchor-parent mode, the anchor's drawing rect is shifted into
            // that ViewGroup's coordinates; otherwise it stays in the anchor's own coordinates.
            if (viewGroup != null || BadgeLayoutUtil.useAnchorParent) {
                if (viewGroup == null) {
                    viewGroup = (ViewGroup) view.getParent();
                }

                viewGroup.offsetDescendantRectToMyCoords(view, anchorRect);
            }

            this.calculateBounds(context, anchorRect, view);
            // Passes the center, half-width and radius to BadgeLayoutUtil together with
            // badgeBounds, which the comparison below then checks for a change.
            BadgeLayoutUtil.updateBadgeBounds(this.badgeBounds, this.badgeCenterX, this.badgeCenterY, this.badgeHalfWidth, this.badgeRadius);
            this.backgroundDrawable.setCornerRadius(this.badgeSize);
            if (!previousBounds.equals(this.badgeBounds)) {
                this.backgroundDrawable.setBounds(this.badgeBounds);
            }

        }
    }

    private int getVerticalOffset() {
        // Picks the vertical offset for badges with or without a number, then adds values() to it.
        int offset = this.hasNumber() ? this.badgeState.onXdkEvent() : this.badgeState.getInitSettings();
        return offset + this.badgeState.values();
    }

    private int getHorizontalOffset() {
        // The same pattern applies horizontally: HaptikSDK$c() with a number, invoke() without,
        // plus Instrument().
        int offset = this.hasNumber() ? this.badgeState.HaptikSDK$c() : this.badgeState.invoke();
        return offset + this.badgeState.Instrument();
    }

    private void calculateBounds(Context context, Rect rect, View view) {
        int baselineOffset = this.getVerticalOffset();
        int gravity = this.badgeState.$values();
        // 8388691 = BOTTOM | START, 8388693 = BOTTOM | END
        if (gravity != 8388691 && gravity != 8388693) {
            // Top gravities measure down from the anchor's top, so top 0 with offset 5 gives a
            // center y of 5; the two bottom gravities measure up from the bottom instead.
            this.badgeCenterY = (float) (rect.top + baselineOffset);
        } else {
            this.badgeCenterY = (float) (rect.bottom - baselineOffset);
        }

        float f;
        // Numbers 0 to 9, and badges with no number (getNumber() is 0), are round: size, radius
        // and half-width all take one state dimension.
        if (this.getNumber() <= 9) {
            if (!this.hasNumber()) {
                f = this.badgeState.Instrument;
            } else {
                f = this.badgeState.valueOf;
            }

            this.badgeSize = f;
            this.badgeRadius = this.badgeSize;
            this.badgeHalfWidth = this.badgeSize;
        } else {
            // Wider badges form a pill: the radius stays at the numeric size, while the half-width
            // is half the measured text width plus the $values padding. For example, text 20 px
            // wide with padding 4 gives a half-width of 14.
            this.badgeRadius = this.badgeSize = (float) this.badgeState.valueOf;
            f = this.textDrawable.getTextWidth(this.formatBadgeText()) / 2.0F;
            this.badgeHalfWidth = f + (float) this.badgeState.$values;
        }

        // This edge offset pulls the badge back over the anchor; a different dimension is used for
        // badges with and without a number.
        int badgeWidthPadding = context.getResources().getDimensionPixelSize(this.hasNumber() ? R.Dimens.mtrl_badge_text_horizontal_edge_offset : R.Dimens.mtrl_badge_horizontal_edge_offset);
        int badgeWithTextWidthPadding = this.getHorizontalOffset();
        int horizontalGravity = this.badgeState.$values();
        // 8388659 = TOP | START, 8388691 = BOTTOM | START
        if (horizontalGravity != 8388659 && horizontalGravity != 8388691) {
            if (androidx.core.view.ViewCompat.getLayoutDirection(view) == 0) {
                this.badgeCenterX = (float) rect.right + this.badgeHalfWidth - (float) badgeWidthPadding - (float) badgeWithTextWidthPadding;
            } else {
                this.badgeCenterX = (float) rect.left - this.badgeHalfWidth + (float) badgeWidthPadding + (float) badgeWithTextWidthPadding;
            }
        } else if (androidx.core.view.ViewCompat.getLayoutDirection(view) == 0) {
            this.badgeCenterX = (float) rect.left - this.badgeHalfWidth + (float) badgeWidthPadding + (float) badgeWithTextWidthPadding;
        } else {
            this.badgeCenterX = (float) rect.right + this.badgeHalfWidth - (float) badgeWidthPadding - (float) badgeWithTextWidthPadding;
        }

    }

    private void drawBadgeText(Canvas canvas) {
        Rect rect = new Rect();
        String badgeText = this.formatBadgeText();
        this.textDrawable.getTextPaint().getTextBounds(badgeText, 0, badgeText.length(), rect);
        // Text is drawn on its baseline, so half the measured text height, halved with integer
        // division, is added to center the glyphs on badgeCenterY.
        canvas.drawText(badgeText, this.badgeCenterX, this.badgeCenterY + (float) (rect.height() / 2), this.textDrawable.getTextPaint());
    }

    private String formatBadgeText() {
        // Within the limit, the number is formatted with NumberFormat for the HaptikSDK$d()
        // locale; beyond it, the suffix resource is formatted with maxBadgeNumber and "+", or an
        // empty string is returned if the context is gone.
        if (this.getNumber() <= this.maxBadgeNumber) {
            return NumberFormat.getInstance(this.badgeState.HaptikSDK$d()).format((long) this.getNumber());
        } else {
            Context context = this.contextRef.get();
            return context == null ? "" : String.format(this.badgeState.HaptikSDK$d(), context.getString(R.Strings.mtrl_exceed_max_badge_number_suffix), this.maxBadgeNumber, "+");
        }
    }

    private void computeMaxBadgeNumber() {
        // A character count of 4 gives 10^3 - 1 = 999, and a count of 1 gives 10^0 - 1 = 0.
        this.maxBadgeNumber = (int) Math.pow(10.0, this.getMaxCharacterCount() - 1.0) - 1;
    }
}
