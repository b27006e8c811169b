/*
 * Data-binding adapters that style an order row from its status. One colors and labels a TextView,
 * the other picks a background circle and an icon for an ImageView. Both split statuses into a red
 * group (FAILED, PENDING, REFUND_FAILED) and a second group (SUCCESS, REFUND_INITIATED, REFUNDED).
 * Statuses outside these groups set nothing, so a recycled view keeps whatever look it had before.
 */
package o

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alneren.payment.GetOrdersQuery
import com.alneren.payment.type.OrderStatus
import common.R

object PassBindingAdapters {
    @JvmStatic
    @androidx.databinding.BindingAdapter("passStatus")
    fun setPassStatus(textView: TextView, pass: GetOrdersQuery.Edge) {
        // REFUND_FAILED and REFUND_INITIATED show localized strings. Every other status shows its
        // enum name as written in code. A reused row hidden for an unknown status is shown again.
        textView.visibility = View.VISIBLE
        // The background color is set only in the two matched groups; the UNKNOWN__ branch leaves
        // the earlier color on the now hidden view.
        when (pass.orderStatus) {
            OrderStatus.FAILED, OrderStatus.PENDING, OrderStatus.REFUND_FAILED -> {
                textView.setBackgroundColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.fc_red_50
                    )
                )
                textView.text =
                    if (pass.orderStatus == OrderStatus.REFUND_FAILED) textView.context.resources.getString(
                        R.string.fc_refund_failed
                    ) else pass.orderStatus.toString()
            }

            OrderStatus.SUCCESS, OrderStatus.REFUND_INITIATED, OrderStatus.REFUNDED -> {
                textView.setBackgroundColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.fc_green_50
                    )
                )
                textView.text =
                    if (pass.orderStatus == OrderStatus.REFUND_INITIATED) textView.context.resources.getString(
                        R.string.fc_refund_initiated
                    ) else pass.orderStatus.toString()
            }

            // UNKNOWN__ is Apollo's value for a status this client does not know: its row hides the status.
            OrderStatus.UNKNOWN__ -> textView.visibility = View.GONE
            else -> {}
        }
    }

    /**
     * Unlike setPassStatus, UNKNOWN__ falls in the red group here, so an unrecognized status keeps
     * its icon visible and shows the error image. Each matched case sets both the background and
     * the image, so a reused view never keeps one drawable from the other group.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("passAlert")
    fun setPassAlert(imageView: ImageView, pass: GetOrdersQuery.Edge) {
        when (pass.orderStatus) {
            OrderStatus.FAILED, OrderStatus.PENDING, OrderStatus.REFUND_FAILED, OrderStatus.UNKNOWN__ -> {
                imageView.setBackgroundResource(R.drawable.fc_bg_circle_red_50)
                imageView.setImageResource(R.drawable.fc_ic_error)
            }

            OrderStatus.SUCCESS, OrderStatus.REFUND_INITIATED, OrderStatus.REFUNDED -> {
                imageView.setBackgroundResource(R.drawable.fc_bg_circle_dark_1)
                imageView.setImageResource(R.drawable.fc_ic_play_circle)
            }

            else -> {}
        }
    }
}
