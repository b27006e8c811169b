/*
 * Shows text cut to a line limit and ending in a styled "…View More" label, and on tap shows all
 * of it, followed by a " View Less" label when it runs past that limit. Text set from outside is
 * kept in originalText. After text, size or state changes, onDraw passes it to the inner
 * Ellipsizer, which measures it with StaticLayout at the view's width, shortens the last allowed
 * line until the label fits and sets the result back through setText under the isSettingText
 * guard. Clicks and setState flip the expanded flag and the max lines, which forces that pass
 * again.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import o.Checks;
import o.TypefaceCache;
import com.app.dream11.R;
import o.StringReplacer;
import kotlin.text.StringsKt;
import o.StringUtils;

@BindingMethods({
    @BindingMethod(attribute = "onStateChange", method = "setStateChangeListener", type = SeeMoreTextView.class),
})
@InverseBindingMethods({
    @InverseBindingMethod(attribute = "state", type = SeeMoreTextView.class)
})
public final class SeeMoreTextView extends CustomTextView implements View.OnClickListener {
  // True only when the collapsed line limit is Integer.MAX_VALUE; the Ellipsizer then takes its
  // line limit from the view's height instead.
  public final boolean isFullyExpanded() {
    return maxLinesCollapsed == Integer.MAX_VALUE;
  }
  // Collapsed line limit, from styled attribute index 0 with a default of 2. A value of -1 makes
  // ellipsizeText leave the text unchanged.
  private final int maxLinesCollapsed;
  private final Spannable collapsedSpannable;
  private final Spannable expandedSpannable;
  private final float lineSpacingMultiplier = 1.0f;
  private float lineSpacingExtra;

  // Set by collapseText when the last allowed line ends after index 0, cleared by any outside
  // setText; onClick does nothing while it is false.
  private boolean truncated;
  // True is the collapsed display, limited to maxLinesCollapsed with the "more" label; false
  // allows all lines and adds the "less" label when they exceed the limit.
  private boolean expanded = true;
  // Raised while ellipsizeText sets its own result, so setText keeps originalText and truncated
  // instead of treating the shortened text as new input.
  private boolean isSettingText;
  private boolean needsUpdate = true;
  private CharSequence originalText;
  public final void setStateChangeListener(SeeMoreTextView.OnStateChangeListener listener) {
    // State changes are not reported to the listener.
  }

  public SeeMoreTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setMovementMethod(LinkMovementMethod.getInstance());
    // Without a context no attributes are read, and every value falls back to its default: the
    // view's text size and colour, DEFAULT_FONT, the two label texts and 2 lines.
    TypedArray a = context != null ? context.obtainStyledAttributes(attrs, R.styleable.SeeMoreTextView) : null;
    String collapsedTextValue = a == null ? null : a.getString(5);
    CharSequence collapsedText = collapsedTextValue == null ? (CharSequence) "View More" : collapsedTextValue;
    String expandedTextValue = a == null ? null : a.getString(1);
    CharSequence expandedText = expandedTextValue == null ? (CharSequence) "View Less" : expandedTextValue;
    StringBuilder collapsedBuilder = new StringBuilder();
    // The "more" label is an ellipsis plus its text, e.g. "…View More"; the "less" label below is
    // a space plus its text, e.g. " View Less".
    collapsedBuilder.append("…").append((Object) collapsedText);
    collapsedSpannable = new SpannableStringBuilder((CharSequence) collapsedBuilder.toString());
    String moreFont = a == null ? null : a.getString(7);
    moreFont = moreFont == null ? DEFAULT_FONT : moreFont;
    float moreTextSize = a == null ? getTextSize() : a.getDimension(8, getTextSize());
    int moreTextColor = a == null ? getTextColors().getDefaultColor() : a.getColor(6, getTextColors().getDefaultColor());
    collapsedSpannable.setSpan(new SeeMoreTextView.MoreStyle(moreFont, moreTextColor, moreTextSize), 0, collapsedSpannable.length(), 33);

    String lessFont = a == null ? null : a.getString(3);
    lessFont = lessFont == null ? DEFAULT_FONT : lessFont;
    float lessTextSize = a == null ? getTextSize() : a.getDimension(4, getTextSize());
    int lessTextColor = a == null ? getTextColors().getDefaultColor() : a.getColor(2, getTextColors().getDefaultColor());
    StringBuilder expandedBuilder = new StringBuilder();
    expandedBuilder.append(" ").append((Object) expandedText);
    expandedSpannable = new SpannableStringBuilder((CharSequence) expandedBuilder.toString());
    expandedSpannable.setSpan(new SeeMoreTextView.LessStyle(lessFont, lessTextColor, lessTextSize), 0, expandedSpannable.length(), 17);
    maxLinesCollapsed = a == null ? 2 : a.getInteger(0, 2);
    setMaxLines(maxLinesCollapsed);
    if (a != null) {
      a.recycle();
    }
    setOnClickListener((View.OnClickListener)this);
  }
  public SeeMoreTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4);
  }
  public SeeMoreTextView(Context context) {
    this(context, null, 0, 6);
  }
  // Bit 2 of i drops attrs and bit 4 swaps in android.R.attr.textViewStyle: the two-argument
  // constructor passes 4, keeping attrs, and the one-argument one passes 6, getting neither.
  public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr, int i) {
    this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? android.R.attr.textViewStyle : defStyleAttr);
  }
  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    // Only outside calls record the text and clear truncated; calls from ellipsizeText pass
    // through with the guard raised.
    if (!isSettingText) {
      truncated = false;
      originalText = text;
    }
    super.setText(text, type);
  }
  // True collapses to maxLinesCollapsed, false allows all lines. If the max lines are already
  // right, invalidate still brings the redraw in which onDraw rebuilds the text.
  public final void setState(boolean value) {
    if (expanded != value) {
      expanded = value;
      needsUpdate = true;
      int maxLines = getMaxLines();
      int newMaxLines = expanded ? maxLinesCollapsed : Integer.MAX_VALUE;
      if (maxLines != newMaxLines) {
        setMaxLines(newMaxLines);
      } else {
        invalidate();
      }
    }
  }
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    // A listener whose class differs from this view's class is rejected with
    // IllegalArgumentException; the view registered in the constructor passes.
    if (!Checks.areEqual(getClass(), l != null ? l.getClass() : null)) {
      String s = "Can not set click listener of " + (l != null ? l.getClass() : null) + " type";
      throw new IllegalArgumentException(s.toString());
    } else {
      super.setOnClickListener(l);
    }
  }
  private final CharSequence ellipsizeText(CharSequence text) {
    if (text != null && maxLinesCollapsed != -1) {
      isSettingText = true;
      CharSequence ellipsizedText = new SeeMoreTextView.Ellipsizer().ellipsize(text);
      // setText fires onTextChanged, which sets needsUpdate again; onDraw clears it only after
      // this returns, so the pass does not repeat on every draw.
      setText(ellipsizedText);
      isSettingText = false;
      return ellipsizedText;
    }
    return text;
  }
  @Override
  public void onClick(View v) {
    // Restoring originalText through setText clears truncated, and the new max lines make onDraw
    // ellipsize again, which sets it afresh.
    if (truncated) {
      needsUpdate = true;
      expanded = !expanded;
      setText(originalText);
      setMaxLines(expanded ? maxLinesCollapsed : Integer.MAX_VALUE);
    }
  }
  public abstract class BaseStyle extends CharacterStyle {
  }
  final class Ellipsizer {
    final SeeMoreTextView view;
    public Ellipsizer() {
      this.view = SeeMoreTextView.this;
    }
    public final CharSequence ellipsize(CharSequence text) {
      if (!fitsInLines(text)) {
        text = collapseText(text);
      }
      text = text == null ? (CharSequence)"" : text;
      return text;
    }
    public final boolean fitsInLines(CharSequence textToFit) {
      int lineCount = buildLayout(textToFit).getLineCount();
      return lineCount <= getLineLimit();
    }
    public final boolean fitsOneLine(CharSequence textToFit) {
      int lineCount = buildLayout((CharSequence)textToFit).getLineCount();
      return lineCount <= 1;
    }
    /**
     * Measures at the measured width minus compound padding. From SDK 23 the builder's default
     * line spacing is used; earlier releases use lineSpacingMultiplier and lineSpacingExtra.
     */
    protected final Layout buildLayout(CharSequence text) {
      text = text == null ? (CharSequence)"" : text;
      Layout layout;
      if (Build.VERSION.SDK_INT >= 23) {
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(),
                view.getPaint(),
                view.getMeasuredWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight())
                .build();
        layout = (Layout)staticLayout;
      } else {
        layout = new StaticLayout(
                text, this.view.getPaint(),
                this.view.getMeasuredWidth() - this.view.getCompoundPaddingLeft() - this.view.getCompoundPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, SeeMoreTextView.this.lineSpacingMultiplier, SeeMoreTextView.this.lineSpacingExtra, false
        );
      }

      return layout;
    }
    /**
     * The limit comes from the view's height only when the collapsed limit is Integer.MAX_VALUE,
     * with -1 becoming 1; otherwise it is maxLinesCollapsed in both display states.
     */
    protected final int getLineLimit() {
      int lineLimit;
      if (this.view.isFullyExpanded()) {
        lineLimit = calculateLineLimit();
        if (lineLimit == -1) {
          lineLimit = 1;
        }
      } else {
        lineLimit = this.view.maxLinesCollapsed;
      }

      return lineLimit;
    }
    /**
     * Lays out an empty string to get one line's height and divides the inner height by it, e.g.
     * height 100, padding 10 in total, line bottom 30 gives 90 / 30 = 3 lines.
     */
    protected final int calculateLineLimit() {
      Layout fullLayout = buildLayout((CharSequence)"");
      int heightLimit = this.view.getHeight() - this.view.getCompoundPaddingTop() - this.view.getCompoundPaddingBottom();
      int lineHeight = fullLayout.getLineBottom(0);
      return heightLimit / lineHeight;
    }
    public final CharSequence collapseText(CharSequence textToCollapse) {
      if (!TextUtils.isEmpty(textToCollapse)) {
        Layout collapsedLayout = buildLayout(textToCollapse);
        // This is the end of the last allowed line (index 1 for the default of 2; from the view
        // height when the limit is Integer.MAX_VALUE). lineStart below is where that line begins.
        int cutOffIndex = collapsedLayout.getLineEnd(getLineLimit() - 1);
        SeeMoreTextView.this.truncated = cutOffIndex > 0;
        int textLength = textToCollapse != null ? textToCollapse.length() : 0;
        int lineStart = collapsedLayout.getLineStart(getLineLimit() - 1);
        CharSequence fullText = textToCollapse == null ? (CharSequence)"" : textToCollapse;
        // Spans are copied up to here: the whole text, or only the kept part once it is collapsed.
        int keptLength = textLength;
        if (textLength - cutOffIndex > 0) {
          // Collapsed display: earlier lines stay as laid out, while the last allowed line is
          // trimmed, stripped of line breaks, shortened below and followed by the "more" label.
          if (SeeMoreTextView.this.expanded) {
            String substring = TextUtils.substring(textToCollapse, lineStart, cutOffIndex);
            CharSequence collapsingText = (CharSequence) StringReplacer.replace(StringsKt.trim((CharSequence)substring).toString(), "\n", "", false, 4);

            // Shorten the last visible line until it fits on one line together with the "more" label
            while (!this.fitsOneLine(TextUtils.concat(collapsingText, (CharSequence)SeeMoreTextView.this.collapsedSpannable))) {
              int lastSpace;
              // The space search starts label-length characters before the end; text shorter than
              // the label is searched in full. E.g. label "…View More" (10) and "the quick brown
              // fox jumps" (25): the search starts at 15, finds the space there and keeps "the
              // quick brown".
              if (collapsingText.length() < SeeMoreTextView.this.collapsedSpannable.length()) {
                lastSpace = TextUtils.lastIndexOf(collapsingText, ' ');
              } else {
                lastSpace = TextUtils.lastIndexOf(collapsingText, ' ', collapsingText.length() - SeeMoreTextView.this.collapsedSpannable.length());
              }

              // Without a space, label-length characters are cut off the end; once the text is
              // shorter than the label the loop stops even if it still does not fit.
              if (lastSpace == -1) {
                if (collapsingText.length() < SeeMoreTextView.this.collapsedSpannable.length()) {
                  break;
                }

                String shortened = TextUtils.substring(collapsingText, 0, collapsingText.length() - SeeMoreTextView.this.collapsedSpannable.length());
                collapsingText = (CharSequence)shortened;
              } else {
                String untilSpace = TextUtils.substring(collapsingText, 0, lastSpace);
                collapsingText = (CharSequence)StringsKt.trim((CharSequence)untilSpace).toString();
              }
            }

            keptLength = lineStart + collapsingText.length();
            fullText = TextUtils.concat((CharSequence)TextUtils.substring(textToCollapse, 0, lineStart), collapsingText, (CharSequence)SeeMoreTextView.this.collapsedSpannable);
          } else if (collapsedLayout.getLineCount() > SeeMoreTextView.this.maxLinesCollapsed) {
            fullText = TextUtils.concat(fullText, (CharSequence)SeeMoreTextView.this.expandedSpannable);
          }
          SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
          if (textToCollapse instanceof Spanned) {
            // Spans from the source text are copied at the same offsets, so links in the kept part
            // still work; they stop where the kept text ends, so none reaches the "more" label.
            TextUtils.copySpansFrom((Spanned) textToCollapse, 0, keptLength, null, spannableString, 0);
          }

          return (CharSequence)spannableString;
        }
      }

      return textToCollapse;
    }
  }
  public interface OnStateChangeListener {
  }
  final class LessStyle extends SeeMoreTextView.BaseStyle {
    private final String fontName;
    private final int color;
    private final float textSize;
    public LessStyle(String typeface, int color, float textSize) {
      super();
      fontName = typeface;
      this.color = color;
      this.textSize = textSize;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
      // Gives the label its own font, colour and size without underline; the font is looked up by
      // name through TypefaceCache on each draw.
      ds.setUnderlineText(false);
      Typeface tf = TypefaceCache.getTypeface(SeeMoreTextView.this.getContext(), fontName);
      ds.setTypeface(tf);
      ds.setColor(color);
      ds.setTextSize(textSize);
    }
  }
  final class MoreStyle extends SeeMoreTextView.BaseStyle {
    private final String fontName;
    private final int color;
    private final float textSize;
    public MoreStyle(String typeface, int color, float textSize) {
      super();
      fontName = typeface;
      this.color = color;
      this.textSize = textSize;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setUnderlineText(false);
      Typeface tf = TypefaceCache.getTypeface(SeeMoreTextView.this.getContext(), fontName);
      ds.setTypeface(tf);
      ds.setColor(color);
      ds.setTextSize(textSize);
    }
  }
  @Override
  public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    needsUpdate = true;
  }
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Width changes move the line breaks buildLayout measures, and height changes the height-based
    // line limit, so the text is laid out again.
    needsUpdate = true;
  }
  @Override
  protected void onDraw(Canvas canvas) {
    if (needsUpdate) {
      // Runs before super draws, so the layout uses the view's current measured width and height.
      ellipsizeText(originalText);
      needsUpdate = false;
    }

    super.onDraw(canvas);
  }



}
