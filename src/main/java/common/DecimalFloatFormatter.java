/*
 * Formats floats with grouping separators and a fixed number of decimal places, using a
 * DecimalFormat built once in the constructor.
 */
package common;

import java.text.DecimalFormat;

public class DecimalFloatFormatter extends FloatFormatter {
    protected int decimalPlaces;
    protected DecimalFormat format;
    
    public DecimalFloatFormatter(int i) {
        this.decimalPlaces = i;
        // One "0" per decimal place, preceded by the decimal point
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < i; ++j) {
            if (j == 0) {
                sb.append(".");
            }
            sb.append("0");
        }
        final StringBuilder sb2 = new StringBuilder();
        // For 2 places the pattern is ###,###,###,##0.00, so 1234.5f formats as 1,234.50 in an
        // English locale; with 0 or fewer places no decimal point is added.
        sb2.append("###,###,###,##0");
        sb2.append(sb.toString());
        this.format = new DecimalFormat(sb2.toString());
    }
    
    @Override
    public String formatValue(final float value) {
        return this.format.format(value);
    }
    
    public int getDecimalPlaces() {
        return this.decimalPlaces;
    }
}
