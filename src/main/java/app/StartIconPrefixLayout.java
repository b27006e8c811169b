/*
 * Builds the start-side strip of a TextInputLayout as a horizontal row that holds a checkable
 * start icon and then a prefix text view. The constructor inflates the icon, creates the prefix
 * view, applies the styled attributes to each and only then adds both views. Changes to the icon's
 * visibility, the prefix text or the hint-hidden flag go through updateVisibility. It shows the
 * row when the icon is visible or a prefix may show, and then notifies the input layout.
 * updatePrefixPadding keeps the prefix's vertical padding in step with the edit text's. It runs
 * after every measure and every icon toggle.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class StartIconPrefixLayout extends LinearLayout {
  private final TextInputLayout inputLayout;
  private final TextView prefixView;
  /**
   * Holds either non-empty text or null, so a null check is enough to mean there is no prefix.
   */
  private CharSequence prefixText;
  private final CheckableImageButton startIconView;

  /**
   * The tint list and mode are kept so they can be applied again when the drawable changes or
   * either value is replaced.
   */
  @Nullable
  private ColorStateList startIconTintList;
  @Nullable
  private PorterDuff.Mode iconTintMode;
  @Nullable
  private View.OnLongClickListener startIconLongClickListener;
  /**
   * When true, this hides the prefix even if text is set, but it does not affect the icon.
   */
  private boolean hintHidden;

  public StartIconPrefixLayout(TextInputLayout inputLayout, TintTypedArray attributes) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;

    // The row starts GONE, and updateVisibility reveals it once an icon or a prefix is set.
    setVisibility(GONE);
    setOrientation(HORIZONTAL);
    // The row wraps its content in width, fills its parent's height and sits at the start edge.
    setLayoutParams(
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    startIconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
    prefixView = new AppCompatTextView(getContext());

    applyStartIconAttributes(attributes);
    applyPrefixAttributes(attributes);

    // The icon is added first so it comes before the prefix in the horizontal row.
    addView(startIconView);
    addView(prefixView);
  }

  private void applyStartIconAttributes(TintTypedArray attributes) {
    // This zeroes the icon's end margin when ResourceHelper asks for it.
    if (ResourceHelper.shouldClearIconMargin(getContext())) {
      MarginLayoutParams params = (MarginLayoutParams) startIconView.getLayoutParams();
      MarginLayoutParamsCompat.setMarginEnd(params, 0);
    }

    // Both listeners go through IconHelper as null before any attribute is read.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);
    if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
      startIconTintList =
          ResourceHelper.getColorStateList(
              getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
    }

    if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
      // The -1 default is never used because hasValue guards the call, and null is the fallback
      // passed to ViewHelper.parseTintMode.
      iconTintMode =
          ViewHelper.parseTintMode(
              attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
    }

    // Tint and mode are read earlier so setStartIconDrawable can apply them. The content
    // description and the checkable flag, which defaults to true, are read only when a drawable is
    // given.
    if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
      setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
      if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
        setStartIconContentDescription(
            attributes.getText(R.styleable.TextInputLayout_startIconContentDescription));
      }
      setStartIconCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
    }
  }

  private void applyPrefixAttributes(TintTypedArray attributes) {
    // The prefix stays hidden until setPrefixText at the end sets its visibility through
    // updateVisibility.
    prefixView.setVisibility(GONE);
    prefixView.setId(R.id.textinput_prefix_text);
    prefixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // A polite live region lets accessibility services announce changes to the prefix text without
    // interrupting.
    ViewCompat.setAccessibilityLiveRegion(prefixView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
    setPrefixTextAppearance(
        attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
    // The explicit color is set after the text appearance, so it wins over any color from that
    // appearance.
    if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
      setPrefixTextColor(
          attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
    }
    setPrefixText(attributes.getText(R.styleable.TextInputLayout_prefixText));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Refreshing the padding after each measure keeps it following changes to the edit text's
    // padding.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    updatePrefixPadding();
  }

  public TextView getPrefixView() {
    return prefixView;
  }

  public void setPrefixText(@Nullable CharSequence prefixText) {
    // Null or empty text stores null, so "" gives a null prefixText and a GONE prefix view, while
    // the view itself still gets the raw argument.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixView.setText(prefixText);
    updateVisibility();
  }

  @Nullable
  public CharSequence getPrefixText() {
    return prefixText;
  }

  public void setPrefixTextColor(@NonNull ColorStateList colorStateList) {
    prefixView.setTextColor(colorStateList);
  }

  public void setPrefixTextAppearance(@StyleRes int resId) {
    TextViewCompat.setTextAppearance(prefixView, resId);
  }

  public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    // A non-null drawable is tinted, shown and refreshed. Null hides the icon and clears both
    // listeners and the content description, so these must be set again after a new drawable.
    if (startIconDrawable != null) {
      IconHelper.applyIconTint(inputLayout, startIconView, startIconTintList, iconTintMode);
      setStartIconVisible(true);
      applyIconTint();
    } else {
      setStartIconVisible(false);
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);
      setStartIconContentDescription(null);
    }
  }

  @Nullable
  public Drawable getStartIconDrawable() {
    return startIconView.getDrawable();
  }

  public void setStartIconOnClickListener(@Nullable OnClickListener listener) {
    IconHelper.setIconOnClickListener(startIconView, listener, startIconLongClickListener);
  }

  public void setStartIconOnLongClickListener(@Nullable OnLongClickListener listener) {
    // The listener is stored first so later calls to setStartIconOnClickListener pass it along.
    startIconLongClickListener = listener;
    IconHelper.setIconOnLongClickListener(startIconView, listener);
  }

  public void setStartIconVisible(boolean visible) {
    // Nothing happens when the icon is already in the requested state; otherwise the padding and
    // the row's visibility are recomputed.
    if (isStartIconVisible() != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  boolean isStartIconVisible() {
    // Only VISIBLE counts here, so INVISIBLE reads as hidden just like GONE.
    return startIconView.getVisibility() == VISIBLE;
  }

  public void applyIconTint() {
    IconHelper.refreshIconTint(inputLayout, startIconView, startIconTintList);
  }

  public void setStartIconCheckable(boolean startIconCheckable) {
    startIconView.setCheckable(startIconCheckable);
  }

  public void setStartIconContentDescription(CharSequence contentDescription) {
    // Descriptions are compared by reference, so an equal but distinct CharSequence is still set.
    if (getStartIconContentDescription() != contentDescription) {
      startIconView.setContentDescription(contentDescription);
    }
  }

  @Nullable
  CharSequence getStartIconContentDescription() {
    return startIconView.getContentDescription();
  }

  public void setIconTintList(@Nullable ColorStateList tintList) {
    // The tint is applied again only when the reference changes.
    if (startIconTintList != tintList) {
      startIconTintList = tintList;
      IconHelper.applyIconTint(inputLayout, startIconView, startIconTintList, iconTintMode);
    }
  }

  public void setIconTintMode(@Nullable PorterDuff.Mode tintMode) {
    // The tint is applied again only when the mode reference changes.
    if (iconTintMode != tintMode) {
      iconTintMode = tintMode;
      IconHelper.applyIconTint(inputLayout, startIconView, startIconTintList, iconTintMode);
    }
  }

  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
    // A visible prefix becomes the label for the given node and comes before it in traversal
    // order; otherwise the node follows the start icon.
    if (prefixView.getVisibility() == View.VISIBLE) {
      info.setLabelFor(prefixView);
      info.setTraversalAfter(prefixView);
    } else {
      info.setTraversalAfter(startIconView);
    }
  }

  void updatePrefixPadding() {
    TextView editText = inputLayout.editText;
    // The method does nothing until the input layout has an edit text.
    if (editText == null) {
      return;
    }

    int startPadding;
    if (isStartIconVisible()) {
      // A visible icon already provides the leading space, so the prefix gets no start padding.
      startPadding = 0;
    } else {
      // Without a visible start icon, the prefix takes the edit text's start padding.
      startPadding = ViewCompat.getPaddingStart(editText);
    }
    // Top and bottom padding copy the edit text's compound padding so both texts start at the same
    // vertical offset, and the end gap comes from a fixed dimension resource.
    ViewCompat.setPaddingRelative(
        prefixView,
        startPadding,
        editText.getCompoundPaddingTop(),
        getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
        editText.getCompoundPaddingBottom());
  }

  public void setHintHidden(boolean hide) {
    hintHidden = hide;
    updateVisibility();
  }

  /** Shows the layout when the start icon or the prefix text is visible. */
  private void updateVisibility() {
    // For example, with no icon and prefix "$", hintHidden true makes both the row and the prefix
    // GONE, and hintHidden false makes both VISIBLE.
    int visibility =
        (startIconView.getVisibility() == VISIBLE
            || (prefixText != null && !hintHidden))
            ? VISIBLE
            : GONE;
    setVisibility(visibility);
    prefixView.setVisibility(prefixText != null && !hintHidden ? VISIBLE : GONE);

    // The input layout is notified on every call, even when neither visibility changed.
    inputLayout.updateDummyDrawables();
  }
}
