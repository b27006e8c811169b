/*
 * Draws a speech-bubble shape: a rounded rectangle whose body ends tailSize pixels above the
 * bottom of the bounds, with a tail at the bottom-right corner reaching down to the bottom edge.
 * Each draw rebuilds one shared Path from the current bounds and paints it twice, first with the
 * stroke paint and then with the fill paint. Both paints are built lazily on the first draw.
 */
package o

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ViewStubCompat(
    private val radius: Float,
    private val tailSize: Int,
    private val strokeWidth: Int,
    private val strokeColor: Int,
    private val fillColor: Int
) : Drawable() {
    private val strokePaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@ViewStubCompat.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
    }

    private val fillPaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
            isDither = true
        }
    }

    /**
     * Reused across draws and reset at the start of each one, so no new path is allocated per
     * frame.
     */
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val w = bounds.width()
        val h = bounds.height()
        // Half the stroke width, used as an inset so the stroke, which is centered on the path,
        // stays inside the bounds; with strokeWidth 4 the path runs 2 pixels inside each edge.
        val offset = strokeWidth / 2f

        canvas.save()

        path.apply {
            reset()
            moveTo(offset + radius, offset)
            lineTo(w - radius - offset, offset)
            arcTo(RectF(w - radius * 2 - offset, offset, w - offset, radius * 2), 270f, 90f)
            lineTo(w - offset, (h - tailSize).toFloat())
            lineTo(w - offset, h - offset - tailSize / 11)
            arcTo(RectF(w - offset - tailSize / 2f, h - tailSize / 11f, w - offset, h - offset), 0f, 45f)
            lineTo(w - offset - tailSize, (h - tailSize).toFloat())
            lineTo(offset + radius * 2, (h - tailSize).toFloat())
            arcTo(RectF(offset, h - radius * 2 - tailSize, offset + radius * 2, (h - tailSize).toFloat()), 90f, 90f)
            lineTo(offset, offset + radius)
            arcTo(RectF(offset, offset, offset + radius * 2, offset + radius * 2), 180f, 90f)
        }

        canvas.drawPath(path, strokePaint.value)
        canvas.drawPath(path, fillPaint.value)

        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("OverridingDeprecatedMember")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
