/*
 * Resolves resources through one context that is held for the provider's life, and builds styled
 * text from plain text plus span descriptions. getSpannedText places spans at given offsets,
 * clamped to the text. formatText searches for each part's text and styles its first occurrence.
 * Both share clickSpan, whose click runs a Kotlin action and whose underline follows a flag.
 */
package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.List;

import o.TextSpanParams;

import androidx.core.content.ContextCompat;

/**
 * Gives presenters and view models the app's strings, colours, drawables and dimensions without
 * holding a view; format arguments are passed as an array.
 */
public class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        // The application context is kept when there is one, so the provider does not hold on to
        // an activity. A context whose getApplicationContext is null is kept as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Text from the backend as one line: each run of white space (line breaks too) becomes one space. */
    public static String normalizeText(String text) {
        // Null gives an empty string. For example, "  a\n\n b " trims to "a\n\n b" and then
        // becomes "a b".
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getString(int id, Object[] formatArgs) {
        return context.getString(id, formatArgs);
    }

    public String getString(int id, Object formatArg) {
        return context.getString(id, formatArg);
    }

    public String getString(int id, Object formatArg1, Object formatArg2) {
        return context.getString(id, formatArg1, formatArg2);
    }

    public String getString(int id, Object formatArg1, Object formatArg2, Object formatArg3) {
        return context.getString(id, formatArg1, formatArg2, formatArg3);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public float getDimension(int id) {
        return context.getResources().getDimension(id);
    }

    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(id, quantity, formatArgs);
    }

    /** The text with each span laid over its range (appearance, colour, click, underline). */
    public CharSequence getSpannedText(CharSequence text, List<TextSpanParams> spans) {
        SpannableString spannable = new SpannableString(text);
        for (TextSpanParams span : spans) {
            // Offsets are clamped to the text, so start 3 and end 50 on a 10-character text become
            // 3 and 10. An empty or reversed range, such as 8 to 5, is skipped.
            int start = Math.max(0, span.getStart());
            int end = Math.min(text.length(), span.getEnd());
            if (start >= end) continue;
            if (span.getTextAppearance() != null) {
                spannable.setSpan(new TextAppearanceSpan(context, span.getTextAppearance()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (span.getColor() != null) {
                spannable.setSpan(new ForegroundColorSpan(getColor(span.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A clickable span draws its own underline from the flag, so a separate UnderlineSpan
            // is added only when there is no click action.
            if (span.getOnClick() != null) {
                spannable.setSpan(clickSpan(span.getOnClick(), span.isUnderlined()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.isUnderlined()) {
                spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The text with each styled part laid over the first place its span text occurs: the style, the
     * colour (as background when asked), an underline and a click action.
     */
    public CharSequence formatText(CharSequence text, List<StyledText> parts) {
        SpannableString spannable = new SpannableString(text);
        for (StyledText part : parts) {
            // indexOf finds only the first occurrence, so for "a b a" with part "a" only offsets 0
            // to 1 are styled. A part that is not found is skipped. An empty part text would match
            // at 0, so it is skipped as well.
            int start = text.toString().indexOf(part.getSpanText());
            if (start < 0 || part.getSpanText().isEmpty()) continue;
            int end = start + part.getSpanText().length();
            spannable.setSpan(new TextAppearanceSpan(context, part.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour goes either to the background or to the text, never both.
            if (part.getWithBackGround()) {
                spannable.setSpan(new BackgroundColorSpan(getColor(part.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new ForegroundColorSpan(getColor(part.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // When the part asks for an underline and also has a click action, both this
            // UnderlineSpan and the click span's own underline are set.
            if (part.getShouldUnderline()) {
                spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (part.getOnClick() != null) {
                spannable.setSpan(clickSpan(part.getOnClick(), part.getShouldUnderline()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /** A span that runs the action on a click, underlined or not. */
    private static ClickableSpan clickSpan(final kotlin.jvm.functions.Function0<kotlin.Unit> onClick, final boolean underline) {
        // updateDrawState sets only the underline and does not call the super method, so the
        // clickable text keeps its own colour instead of taking the link colour.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.invoke();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(underline);
            }
        };
    }
}
