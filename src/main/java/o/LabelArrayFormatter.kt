/*
 * Turns a chart entry's y value into a text label by treating it as an index into a stored label
 * array. Every entry type (bar, stacked bar, point, pie, radar, bubble and candle) goes through
 * the same lookup, so the extra value arguments some methods receive play no part.
 */
package o

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.RadarEntry

open class LabelArrayFormatter : ChartValueFormatter {
   private var labels: Array<String> = arrayOf()

   private var labelCount: Int = 0

   constructor() : super()

   constructor(labels: Array<String>?) : super() {
      if (labels != null) {
         this.setLabels(labels)
      }
   }

   open fun setLabels(labels: Array<String>?) {
      var newLabels: Array<String>? = labels
      if (newLabels == null) {
         newLabels = arrayOf()
      }

      this.labels = newLabels
      // Keeps labelCount in step with labels. A null array leaves both empty, so every lookup then
      // yields an empty string.
      this.labelCount = newLabels.size
   }

   override fun formatBarLabel(entry: BarEntry): String {
      return this.labelFor(entry)
   }

   override fun formatStackedBarLabel(value: Float, entry: BarEntry): String {
      return this.labelFor(entry)
   }

   override fun formatPointLabel(entry: Entry): String {
      return this.labelFor(entry)
   }

   override fun formatPieLabel(value: Float, entry: PieEntry): String {
      return this.labelFor(entry)
   }

   override fun formatRadarLabel(entry: RadarEntry): String {
      return this.labelFor(entry)
   }

   override fun formatBubbleLabel(entry: BubbleEntry): String {
      return this.labelFor(entry as Entry)
   }

   override fun formatCandleLabel(entry: CandleEntry): String {
      return this.labelFor(entry)
   }

   // Only whole values that fall inside the label array get a label.
   private fun labelFor(entry: Entry): String {
      val index: Int = Math.round(entry.getY())
      // The index is y rounded, and it must equal y truncated. For y 2.4 both give 2, so the
      // result is labels[2]. For y 2.6 they give 3 and 2, so the result is an empty string.
      if (index >= 0 && index < this.labelCount && index == entry.getY().toInt()) {
         return this.labels[index]
      }
      return ""
   }
}
