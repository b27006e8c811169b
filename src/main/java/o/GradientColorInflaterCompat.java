/*
 * Formats chart labels. formatValue formats the number, then picks a label by index and shortens
 * the text to maxLength, and formatLabel appends the suffix.
 */
package o;

import java.text.DecimalFormat;

public class GradientColorInflaterCompat extends ChartValueFormatter {
    private DecimalFormat format;
    private String[] labels = {"", "", "", "", ""};
    private int maxLength = 5;
    private String suffix = "";

    public GradientColorInflaterCompat() {
        DecimalFormat decimalFormat = new DecimalFormat("");
        this.format = decimalFormat;
    }

    @Override // o.ChartValueFormatter
    public String formatLabel(float value) {
        return formatValue(value) + this.suffix;
    }

    private String formatValue(double value) {
        String formated = this.format.format(value);
        // The last two characters are read as digits and form a two-digit index. For example, text
        // ending in 12 gives 12, and 12 / 3 selects labels[4]. The labels array has five entries,
        // so only indexes 0 to 14 map to a label.
        int lastDigit = Character.getNumericValue(formated.charAt(formated.length() - 1));
        int numericResult2 = Character.getNumericValue(formated.charAt(formated.length() - 2));
        String str = new StringBuilder().append(numericResult2).append("").append(lastDigit).toString();
        int idx = Integer.valueOf(str).intValue();
        String num = formated.replaceAll("", this.labels[idx / 3]);
        while (num.length() > this.maxLength || num.matches("")) {
            // Each pass removes the second-to-last character and keeps the last one, so 123456
            // becomes 12346.
            num = num.substring(0, num.length() - 2) + num.substring(num.length() - 1);
        }
        return num;
    }
}
