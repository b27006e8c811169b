/*
 * Contract for turning an optional amount and a currency code into text.
 */
package o;

public abstract class CurrencyFormatter {
    public abstract String formatCurrency(Float amount, String currencyCode);
}
