/*
 * Formats a currency amount using the device's first configured locale and the given currency
 * code. Null or zero amounts yield null, and any exception during formatting yields an empty
 * string.
 */
package o;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class SlicedContent extends CurrencyFormatter {
    public final Context context;

    public SlicedContent(Context context) {
        ExpressionChecks.checkNotNullParameter((Object) context, "context");
        this.context = context;
    }

    @Override
    public String formatCurrency(Float amount, String currencyCode) {
        String fallback = "";
        try {
            // A zero amount returns null just like a missing amount, so no formatted zero is ever
            // produced.
            if (ExpressionChecks.areEqual(amount, 0.0f)) {
                return null;
            }
            if (amount == null) {
                return null;
            }
            Context appContext = this.context;
            ExpressionChecks.checkNotNullParameter(appContext, "<this>");
            // Only the first locale of the current configuration sets separators and symbol
            // placement; for example, 12.5 with USD under en_US gives $12.50.
            Locale locale = ConfigurationCompat.getLocales(appContext.getResources().getConfiguration()).get(0);
            ExpressionChecks.checkNotNullExpressionValue(locale, "getLocales(resources.configuration).get(0)");
            NumberFormat instance = NumberFormat.getCurrencyInstance(locale);
            // Currency.getInstance throws for a null or unknown code, and the catch turns that
            // into the empty fallback.
            instance.setCurrency(Currency.getInstance(currencyCode));
            return instance.format(amount);
        } catch (Exception e) {
            return fallback;
        }
    }
}
