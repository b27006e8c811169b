/*
 * Builds SpannableStrings styled with a custom typeface span. styled resolves a string resource to
 * a font name through the application context and loads it via TypefaceCache. It then spans the
 * whole text with that typeface. concat joins two spanned strings into a new one.
 */
package o;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;
import com.alralin.ui.commons.CustomTypefaceSpan;

public final class TextStyles {

    private static final SpannableString applySpan(CharSequence charSequence, Object obj) {
        SpannableString spanned;

        // A String is copied into a new SpannableString, and an existing SpannableString is styled
        // in place. Any other CharSequence, such as a StringBuilder, yields an empty
        // SpannableString instead.
        if (charSequence instanceof String) {
            spanned = new SpannableString(charSequence);
        } else if (!(charSequence instanceof SpannableString)) {
            spanned = new SpannableString("");
        } else {

            spanned = (SpannableString) charSequence;
        }

        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end does not take the
        // span.
        spanned.setSpan(obj, 0, spanned.length(), 33);
        return spanned;
    }


    public static final SpannableString concat(SpannableString concat, SpannableString spannableString) {
        Checks.checkNotNullParameter(concat, "<this>");
        Checks.checkNotNullParameter(spannableString, "s");
        // TextUtils.concat keeps the spans of both parts in the joined text.
        return new SpannableString((CharSequence) TextUtils.concat(new CharSequence[]{concat, spannableString}));

    }


    private static final Context getAppContext() {
        return DreamApplication.getAppContext();

    }

    public static final SpannableString styled(CharSequence charSequence, int i) {
        Checks.checkNotNullParameter(charSequence, "s");
        return applySpan(charSequence, new CustomTypefaceSpan("", TypefaceCache.getTypeface(getAppContext(), getAppContext().getString(i))));

    }
}
