/*
 * Builds the order status header: title, planned date and final price, plus a horizontal timeline
 * built in code with one circle and caption per entry in statusList and a line between neighbours.
 * All view ids are generated first, so each view's ConstraintLayout constraints can point at
 * neighbours that have not been added yet. A single isActive flag runs along the list: entries up
 * to and including the one whose code equals the order's statusCode are drawn active and later
 * ones inactive. For a CANCELED order, the canceled entry instead gets its own icon and color. The
 * container is cleared on each call, so setData can run again on the same view.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderDetailStatusBinding
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.util.NumbersFormatter

class OrderDetailStatusCustomView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val statusBinding: OrderDetailStatusBinding =
        OrderDetailStatusBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(orderResponse: OnlineOrderDetail) {
        val binding: OrderDetailStatusBinding = statusBinding
        binding.statusTitleTextView.text = orderResponse.orderData.operationType
        binding.statusSubtitleTextView.text = orderResponse.orderData.plannedDate
        // costAfterDiscount is in kopecks and is formatted the same way as the bottom card's
        // totals.
        binding.statusPriceTextView.text = resources.getString(
            R.string.price_with_currency_pattern,
            NumbersFormatter.formatKopecksToRub(
                orderResponse.orderParameters.costAfterDiscount
            )
        )

        val margin4 = resources.getDimensionPixelSize(R.dimen.margin_xsmall)
        val margin10 = resources.getDimensionPixelSize(R.dimen.margin_small_2)
        val statusCircleIds: MutableList<Int> = ArrayList()
        val statusLineIds: MutableList<Int> = ArrayList()
        val statusTextIds: MutableList<Int> = ArrayList()

        // Three ids are made per status before any view exists. Circle i's end constraint refers
        // to line i, which is only created later in the same pass.
        repeat(orderResponse.orderData.statusList.size) {
            statusCircleIds.add(View.generateViewId())
            statusLineIds.add(View.generateViewId())
            statusTextIds.add(View.generateViewId())
        }

        // Clears the previous timeline so repeated setData calls do not stack views.
        binding.statusContainer.removeAllViews()

        // Statuses up to and including the current one are drawn as active
        var isActive = true
        for (i in orderResponse.orderData.statusList.indices) {
            val status = orderResponse.orderData.statusList[i]

            val circleView = ImageView(context)
            circleView.id = statusCircleIds[i]
            // In a canceled order, the entry whose code is CANCELED gets the cancelled icon
            // regardless of isActive; the others follow the active flag as usual.
            if (orderResponse.orderData.statusCode == OrderDetailStatus.CANCELED.code) {
                if (status.code != null && status.code == OrderDetailStatus.CANCELED.code) {
                    circleView.setImageResource(R.drawable.ic_order_status_cancelled)
                } else {
                    circleView.setImageResource(
                        if (isActive) R.drawable.ic_order_status_active else R.drawable.ic_order_status_not_active
                    )
                }
            } else {
                circleView.setImageResource(
                    if (isActive) R.drawable.ic_order_status_active else R.drawable.ic_order_status_not_active
                )
            }
            val circleParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            circleParams.setMargins(margin4, 0, margin4, 0)

            // Circles chain horizontally through the lines. The first attaches to the container
            // start, the last to the container end, and middle circles sit between line i-1 and
            // line i.
            when (i) {
                0 -> {
                    circleParams.startToStart = binding.statusContainer.id
                    circleParams.endToStart = statusLineIds[i]
                }
                orderResponse.orderData.statusList.size - 1 -> {
                    circleParams.endToEnd = binding.statusContainer.id
                    circleParams.startToEnd = statusLineIds[i - 1]
                }
                else -> {
                    circleParams.startToEnd = statusLineIds[i - 1]
                    circleParams.endToStart = statusLineIds[i]
                }
            }

            // Active circles align their top with the subtitle's top, while inactive ones are
            // centred vertically on the first circle.
            if (isActive) {
                circleParams.topToTop = binding.statusSubtitleTextView.id
            } else {
                circleParams.topToTop = statusCircleIds[0]
                circleParams.bottomToBottom = statusCircleIds[0]
            }
            circleView.layoutParams = circleParams
            binding.statusContainer.addView(circleView)

            val statusText = TextView(context)
            statusText.id = statusTextIds[i]
            statusText.text = status.name
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

            // Caption colors follow the same rules as the circle icons: red for the canceled entry
            // of a canceled order, orange for active entries and grey for inactive ones.
            if (orderResponse.orderData.statusCode == OrderDetailStatus.CANCELED.code) {
                if (status.code != null && status.code == OrderDetailStatus.CANCELED.code) {
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.globus_red))
                } else {
                    statusText.setTextColor(
                        if (isActive) ContextCompat.getColor(context, R.color.orange_f98e04)
                        else ContextCompat.getColor(context, R.color.grey_b2b2b2)
                    )
                }
            } else {
                statusText.setTextColor(
                    if (isActive) ContextCompat.getColor(context, R.color.orange_f98e04)
                    else ContextCompat.getColor(context, R.color.grey_b2b2b2)
                )
            }

            val textParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            textParams.setMargins(0, margin10, 0, 0)

            // Captions hang below the first circle. The first is flush with the container start,
            // the last with the container end, and middle captions are centred under their own
            // circle.
            when (i) {
                0 -> {
                    textParams.startToStart = binding.statusContainer.id
                    textParams.topToBottom = statusCircleIds[0]
                }
                orderResponse.orderData.statusList.size - 1 -> {
                    textParams.endToEnd = binding.statusContainer.id
                    textParams.topToBottom = statusCircleIds[0]
                }
                else -> {
                    textParams.startToStart = statusCircleIds[i]
                    textParams.endToEnd = statusCircleIds[i]
                    textParams.topToBottom = statusCircleIds[i]
                    textParams.topToBottom = statusCircleIds[0]
                }
            }

            statusText.layoutParams = textParams
            binding.statusContainer.addView(statusText)

            // The flag flips only after this entry's circle and caption are drawn, so the current
            // status itself is active, but the line that follows it is already inactive.
            if (status.code == orderResponse.orderData.statusCode) {
                isActive = false
            }

            // No line follows the last circle.
            if (i != orderResponse.orderData.statusList.size - 1) {
                val lineView = ImageView(context)
                lineView.id = statusLineIds[i]
                lineView.setImageResource(
                    if (isActive) R.drawable.order_status_divider_active
                    else R.drawable.order_status_divider_not_active
                )
                // Width 0 with start and end constraints stretches the line across the gap between
                // circle i and circle i+1.
                val lineParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                lineParams.topToTop = statusCircleIds[0]
                lineParams.bottomToBottom = statusCircleIds[0]
                lineParams.startToEnd = statusCircleIds[i]
                lineParams.endToStart = statusCircleIds[i + 1]
                lineView.layoutParams = lineParams
                binding.statusContainer.addView(lineView)
            }
        }
    }
}
