/*
 * Formats chart values as text through one DecimalFormat built from the given pattern.
 */
package o

import java.text.DecimalFormat

open class PatternValueFormatter(pattern: String) : ChartValueFormatter() {
   private val decimalFormat: DecimalFormat = DecimalFormat(pattern)

   override fun formatValue(value: Float): String {
      return this.decimalFormat.format(value.toDouble())
   }
}
