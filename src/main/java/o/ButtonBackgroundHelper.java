/*
 * Builds and keeps up a MaterialButton's background: a transparent surface shape under a tinted,
 * stroked background shape, inset by the button's inset attributes and joined with a ripple.
 * loadFromAttributes reads the style and either only applies support tinting, when the style has
 * its own background, or creates the layered drawable. The setters store new values and push them
 * into the live shapes found through getMaterialShape and getMaskShape. On API 21 and up, layers
 * is a RippleDrawable around the inset content with a separate mask. Below 21, a
 * CompatRippleDrawable is a third layer inside the inset.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

public class ButtonBackgroundHelper {
    private static final boolean isLollipop = (Build.VERSION.SDK_INT >= 21);
    /**
     * True only on API 21 and 22; updateShapeAppearance rebuilds the drawable there instead of
     * changing the shapes.
     */
    private static final boolean isLollipopOnly = (isLollipop && Build.VERSION.SDK_INT <= 22);
    private ColorStateList backgroundTint;
    private final MaterialButton button;
    private boolean checkable;
    private int cornerRadius;
    private boolean cornerRadiusSet = false;
    private int elevation;
    private int insetBottom;
    private int insetLeft;
    private int insetRight;
    private int insetTop;
    /**
     * On API 21+ this is the RippleDrawable itself, whose layer 0 is the InsetDrawable. Below 21
     * it is the three-layer LayerDrawable wrapped by the inset.
     */
    private LayerDrawable layers;
    private Drawable rippleMask;
    private ColorStateList rippleColor;
    private ShapeModel shapeAppearanceModel;
    private ColorStateList strokeColor;
    private int strokeWidth;
    private Mode tintMode;
    private boolean useSurfaceColor = false;
    /**
     * Set only by applySupportBackgroundTint and never cleared here. Once true, updateInsets and
     * updateShapeAppearance no longer rebuild the drawable.
     */
    private boolean backgroundOverwritten = false;

    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public void loadFromAttributes(TypedArray attributes) {
        this.insetLeft = attributes.getDimensionPixelOffset(ResourceIds.styleable.MaterialButton_android_insetLeft, 0);
        this.insetRight = attributes.getDimensionPixelOffset(ResourceIds.styleable.MaterialButton_android_insetRight, 0);
        this.insetTop = attributes.getDimensionPixelOffset(ResourceIds.styleable.MaterialButton_android_insetTop, 0);
        this.insetBottom = attributes.getDimensionPixelOffset(ResourceIds.styleable.MaterialButton_android_insetBottom, 0);
        // The corner radius is applied only when the attribute exists, and cornerRadiusSet lets
        // setCornerRadius skip a later call with the same value.
        if (attributes.hasValue(ResourceIds.styleable.MaterialButton_cornerRadius)) {
            this.cornerRadius = attributes.getDimensionPixelSize(ResourceIds.styleable.MaterialButton_cornerRadius, -1);
            setShapeAppearanceModel(this.shapeAppearanceModel.withCornerRadius(this.cornerRadius));
            this.cornerRadiusSet = true;
        }
        this.strokeWidth = attributes.getDimensionPixelSize(ResourceIds.styleable.MaterialButton_strokeWidth, 0);
        this.tintMode = TintModes.parseTintMode(attributes.getInt(ResourceIds.styleable.MaterialButton_backgroundTintMode, -1), Mode.SRC_IN);
        this.backgroundTint = ThemeResources.getColorStateList(this.button.getContext(), attributes, ResourceIds.styleable.MaterialButton_backgroundTint);
        this.strokeColor = ThemeResources.getColorStateList(this.button.getContext(), attributes, ResourceIds.styleable.MaterialButton_strokeColor);
        this.rippleColor = ThemeResources.getColorStateList(this.button.getContext(), attributes, ResourceIds.styleable.MaterialButton_rippleColor);
        this.checkable = attributes.getBoolean(ResourceIds.styleable.MaterialButton_android_checkable, false);
        this.elevation = attributes.getDimensionPixelSize(ResourceIds.styleable.MaterialButton_elevation, 0);
        // Padding is read before the background step and written back below plus the insets. The
        // final padding is then the starting padding plus the insets, whatever that step did to
        // it.
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // With a style background, no layered drawable is built, so layers stays null and the
        // shape lookups return null.
        if (attributes.hasValue(ResourceIds.styleable.MaterialButton_android_background)) {
            applySupportBackgroundTint();
        } else {
            setBackgroundInternal();
        }
        ViewCompat.setPaddingRelative(this.button, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    private void setBackgroundInternal() {
        this.button.valueOf(createBackgroundDrawable());
        ButtonShapeDrawable backgroundShape = getBackgroundShape();
        if (backgroundShape != null) {
            backgroundShape.setElevation(this.elevation);
        }
    }

    public void applySupportBackgroundTint() {
        this.backgroundOverwritten = true;
        this.button.setSupportBackgroundTintList(this.backgroundTint);
        this.button.setSupportBackgroundTintMode(this.tintMode);
    }

    public boolean isBackgroundOverwritten() {
        return this.backgroundOverwritten;
    }

    private InsetDrawable wrapDrawable(Drawable drawable) {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    public void setBackgroundTintList(ColorStateList tintList) {
        // Compares by reference. The live shape is tinted only if it exists; otherwise the list
        // waits for the next createBackgroundDrawable.
        if (this.backgroundTint != tintList) {
            this.backgroundTint = tintList;
            if (getBackgroundShape() != null) {
                DrawableCompat.setTintList(getBackgroundShape(), this.backgroundTint);
            }
        }
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTint;
    }

    public void setBackgroundTintMode(Mode mode) {
        if (this.tintMode != mode) {
            this.tintMode = mode;
            // A null mode is stored but never pushed to the shape.
            if (getBackgroundShape() != null && this.tintMode != null) {
                DrawableCompat.setTintMode(getBackgroundShape(), this.tintMode);
            }
        }
    }

    public Mode getBackgroundTintMode() {
        return this.tintMode;
    }

    public void setUseSurfaceColor(boolean useSurfaceColor) {
        this.useSurfaceColor = useSurfaceColor;
        updateStroke();
    }

    private Drawable createBackgroundDrawable() {
        ButtonShapeDrawable backgroundShape = new ButtonShapeDrawable(this.shapeAppearanceModel);
        backgroundShape.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(backgroundShape, this.backgroundTint);
        if (this.tintMode != null) {
            DrawableCompat.setTintMode(backgroundShape, this.tintMode);
        }
        backgroundShape.setStroke(this.strokeWidth, this.strokeColor);
        ButtonShapeDrawable surfaceShape = new ButtonShapeDrawable(this.shapeAppearanceModel);
        // Tint 0 makes the surface fill fully transparent, so only its stroke, in surface color or
        // transparent, can show.
        surfaceShape.setTint(0);
        surfaceShape.setStroke(this.strokeWidth, this.useSurfaceColor ? ThemeColors.getColor(this.button, ResourceIds.attr.colorSurface) : 0);
        if (isLollipop) {
            this.rippleMask = new ButtonShapeDrawable(this.shapeAppearanceModel);
            // Tint -1 makes the mask opaque white; the RippleDrawable mask uses only its alpha.
            DrawableCompat.setTint(this.rippleMask, -1);
            LayerDrawable shapes = new LayerDrawable(new Drawable[]{surfaceShape, backgroundShape});
            // The inset wraps only the shapes, and the mask gets its bounds from
            // updateRippleBounds.
            this.layers = new RippleDrawable(RippleColors.sanitize(this.rippleColor), wrapDrawable(shapes), this.rippleMask);
            return this.layers;
        }
        CompatRippleDrawable gradientDrawable = new CompatRippleDrawable(this.shapeAppearanceModel);
        this.rippleMask = gradientDrawable;
        DrawableCompat.setTintList(gradientDrawable, RippleColors.sanitize(this.rippleColor));
        // Below 21 the ripple is the third layer, and the inset wraps all three layers.
        this.layers = new LayerDrawable(new Drawable[]{surfaceShape, backgroundShape, this.rippleMask});
        return wrapDrawable(this.layers);
    }

    public void updateRippleBounds(int backgroundHeight, int backgroundWidth) {
        if (this.rippleMask != null) {
            // Height comes before width. With height 48, width 200 and insets 0/6/0/6, the mask
            // bounds become (0, 6, 200, 42).
            this.rippleMask.setBounds(this.insetLeft, this.insetTop, backgroundWidth - this.insetRight, backgroundHeight - this.insetBottom);
        }
    }

    public void setBackgroundColor(int color) {
        // Tints only the live shape; backgroundTint is unchanged, so a rebuild brings back the
        // stored list.
        if (getBackgroundShape() != null) {
            getBackgroundShape().setTint(color);
        }
    }

    public void setRippleColor(ColorStateList color) {
        if (this.rippleColor != color) {
            this.rippleColor = color;
            // On 21+ with a RippleDrawable background, its color is changed. Below 21 with a
            // CompatRippleDrawable background, its tint is changed. Otherwise the color is only
            // stored for the next build.
            if (!isLollipop || !(this.button.getBackground() instanceof RippleDrawable)) {
                if (!isLollipop && (this.button.getBackground() instanceof CompatRippleDrawable)) {
                    ((CompatRippleDrawable) this.button.getBackground()).setTintList(RippleColors.sanitize(color));
                    return;
                }
                return;
            }
            ((RippleDrawable) this.button.getBackground()).setColor(RippleColors.sanitize(color));
        }
    }

    public void setStrokeColor(ColorStateList color) {
        if (this.strokeColor != color) {
            this.strokeColor = color;
            updateStroke();
        }
    }

    public void setStrokeWidth(int width) {
        if (this.strokeWidth != width) {
            this.strokeWidth = width;
            updateStroke();
        }
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    private void updateStroke() {
        ButtonShapeDrawable backgroundShape = getBackgroundShape();
        ButtonShapeDrawable surfaceShape = getSurfaceShape();
        // The surface stroke follows the width only when the background shape exists.
        if (backgroundShape != null) {
            backgroundShape.setStroke(this.strokeWidth, this.strokeColor);
            if (surfaceShape != null) {
                surfaceShape.setStroke(this.strokeWidth, this.useSurfaceColor ? ThemeColors.getColor(this.button, ResourceIds.attr.colorSurface) : 0);
            }
        }
    }

    public void setCornerRadius(int radius) {
        // The first call always applies, even when the radius equals the current field.
        if (!this.cornerRadiusSet || this.cornerRadius != radius) {
            this.cornerRadius = radius;
            this.cornerRadiusSet = true;
            setShapeAppearanceModel(this.shapeAppearanceModel.withCornerRadius(radius));
        }
    }

    // Layer 0 holds the surface shape, layer 1 the background shape.
    private ButtonShapeDrawable getMaterialShape(boolean toolbar) {
        if (this.layers == null || this.layers.getNumberOfLayers() <= 0) {
            return null;
        }
        // On 21+, layer 0 of the RippleDrawable is the InsetDrawable, so the shapes sit one
        // LayerDrawable deeper.
        if (isLollipop) {
            return (ButtonShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable()).getDrawable(!toolbar ? 1 : 0);
        }
        return (ButtonShapeDrawable) this.layers.getDrawable(!toolbar ? 1 : 0);
    }

    public ButtonShapeDrawable getBackgroundShape() {
        return getMaterialShape(false);
    }

    public void setChecked(boolean checked) {
        this.checkable = checked;
    }

    public boolean isCheckable() {
        return this.checkable;
    }

    private ButtonShapeDrawable getSurfaceShape() {
        return getMaterialShape(true);
    }

    private void updateShapeAppearance(ShapeModel newShapeAppearance) {
        // Outside API 21 and 22, or once the background is overwritten, the three shapes are
        // updated in place. Otherwise the whole drawable is rebuilt and the padding restored.
        if (!isLollipopOnly || this.backgroundOverwritten) {
            if (getBackgroundShape() != null) {
                getBackgroundShape().setShapeAppearanceModel(newShapeAppearance);
            }
            if (getSurfaceShape() != null) {
                getSurfaceShape().setShapeAppearanceModel(newShapeAppearance);
            }
            if (getMaskShape() != null) {
                getMaskShape().setShapeAppearanceModel(newShapeAppearance);
                return;
            }
            return;
        }
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        setBackgroundInternal();
        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    public ShapeHolder getMaskShape() {
        // Below 21 there are three layers and the mask is index 2. A RippleDrawable has the inset
        // content and the mask, so the mask is index 1.
        if (this.layers == null || this.layers.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layers.getNumberOfLayers() > 2) {
            return (ShapeHolder) this.layers.getDrawable(2);
        }
        return (ShapeHolder) this.layers.getDrawable(1);
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        this.shapeAppearanceModel = model;
        updateShapeAppearance(this.shapeAppearanceModel);
    }

    public ShapeModel getShapeAppearanceModel() {
        return this.shapeAppearanceModel;
    }

    public void setInsetBottom(int bottom) {
        updateInsets(this.insetTop, bottom);
    }

    public void setInsetTop(int top) {
        updateInsets(top, this.insetBottom);
    }

    private void updateInsets(int top, int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int previousInsetTop = this.insetTop;
        int previousInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // Insets are baked into the InsetDrawable when it is built, so a new drawable is needed
        // for the new values.
        if (!this.backgroundOverwritten) {
            setBackgroundInternal();
        }
        // Moves padding by the change in inset. For example, top padding 10 with the old inset 6
        // and a new inset 4 becomes 8.
        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + top - previousInsetTop, paddingEnd, paddingBottom + bottom - previousInsetBottom);
    }
}
