/*
 * Shows a bottom sheet that measures the cart total (currentProgress) against two thresholds,
 * minBasket and minDelivery, with one progress bar per segment, a car or pickup icon placed along
 * them, and price labels. Every figure comes from the arguments written by the companion show().
 * onViewCreated picks the pickup or delivery texts, sets both bars and moves the icon by its
 * horizontal bias. When minDelivery is 0, it hides the second segment and rebuilds the constraints
 * so the labels end at the first bar. The back button reports an event through trackEventListener
 * and then dismisses.
 */
package ru.sylavan.app.presentation.main.shoppinglist.delivery_points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager

import java.math.BigDecimal
import java.math.RoundingMode


import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.delegates.argument

class DeliveryPointsDialogFragment : BaseScrollHiddenBottomSheetDialogFragment() {

    // Read from the arguments, so a dialog recreated after a rotation or a process restore shows
    // the same figures.
    val minBasket: Int by argument("minBasket")
    val minDelivery: Int by argument("minDelivery")
    val currentProgress: Double by argument("currentProgress")
    val deliveryPriceValue: Double by argument("deliveryPriceValue")
    val isPickup: Boolean by argument("isPickup")
    // A callback cannot go into the arguments: it is null in a recreated dialog.
    var trackEventListener: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.delivery_points_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pickup hides the delivery sum and price, and the else branch sets them visible again, so
        // both states are set explicitly.
        if (isPickup) {
            delivery_points_title.setText(R.string.pickup)
            deliveryCar.setImageResource(R.drawable.ic_pick_up)
            delivery_summ.visibility = View.GONE
            deliveryPrice.visibility = View.GONE
        } else {
            delivery_points_title.setText(R.string.delivery)
            deliveryCar.setImageResource(R.drawable.ic_delivery_car)
            delivery_summ.visibility = View.VISIBLE
            deliveryPrice.visibility = View.VISIBLE
        }

        // The first bar spans 0 to minBasket and the second covers the gap up to minDelivery: with
        // minBasket 1000 and minDelivery 3000, the maxima are 1000 and 2000.
        progressBar1.max = minBasket
        progressBar2.max = minDelivery - minBasket

        // Both bars get the same total, the second shifted down by minBasket, and ProgressBar
        // clamps each value to its range. A total of 1500 fills the first bar and shows 500 of
        // 2000 on the second, while a total of 400 shows 400 and 0.
        progressBar1.progress = currentProgress.toInt()
        progressBar2.progress = currentProgress.toInt() - minBasket

        // A minDelivery of 0 leaves a single threshold: the second bar and its labels are hidden,
        // and the first bar gets an end margin.
        if (minDelivery == 0) {
            progressBar2.visibility = View.GONE
            maxPriceValue.visibility = View.GONE
            maxPriceText.visibility = View.GONE
            // The separator's bias is changed on its layout params before the ConstraintSet clones
            // the layout, so applyTo keeps it.
            val separatorParams = separator.layoutParams as ConstraintLayout.LayoutParams
            separatorParams.horizontalBias = 1F
            // The set re-anchors both point labels to the first bar's end and drops their start
            // links, so they sit at the end of the only remaining bar.
            ConstraintSet().apply {
                clone(deliveryPointsConstraintLayout)
                connect(pointPriceValue.id, ConstraintSet.END, progressBar1.id, ConstraintSet.END)
                connect(pointPriceText.id, ConstraintSet.END, progressBar1.id, ConstraintSet.END)
                clear(pointPriceText.id, ConstraintSet.START)
                clear(pointPriceValue.id, ConstraintSet.START)
                setMargin(progressBar1.id, ConstraintSet.END, resources.getDimensionPixelSize(R.dimen.product_info_horizontal_margin))
                applyTo(deliveryPointsConstraintLayout)
            }
        }

        // Up to minBasket, or with a single threshold, the bias is the share of the first segment,
        // capped at 1: 400 of 1000 gives 0.4. Past minBasket, the icon moves into the second
        // segment between separator3 and the parent's end: 1500 with thresholds 1000 and 3000
        // gives (1500 - 1000) / 2000 = 0.25.
        if (currentProgress.toInt() <= minBasket || minDelivery == 0) {
            val layoutParams = deliveryCar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = minOf(currentProgress.toFloat() / minBasket, 1F)
        } else {
            // Bias and margins are changed before clone() reads the layout, so they survive
            // applyTo.
            val layoutParams = deliveryCar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = (currentProgress.toFloat() - minBasket) / (minDelivery - minBasket.toFloat())
            layoutParams.marginStart = 0
            layoutParams.marginEnd = resources.getDimensionPixelOffset(R.dimen.margin_small_2)
            ConstraintSet().apply {
                clone(deliveryPointsConstraintLayout)
                connect(deliveryCar.id, ConstraintSet.START, separator3.id, ConstraintSet.END)
                connect(deliveryCar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(deliveryPointsConstraintLayout)
            }
        }

        // dismiss() runs whether or not a listener is set (it is null in a recreated dialog).
        backButton.setOnClickListener { trackEventListener?.invoke("points_identifier"); dismiss() }

        // With a single threshold, the minimum uses the "from" pattern; otherwise it is shown as a
        // plain price.
        pointPriceValue.text =
            if (minDelivery == 0) {
                getString(R.string.from_price_with_currency_pattern, minBasket.toString())
            } else {
                getString(R.string.price_with_currency_pattern, minBasket.toString())
            }

        maxPriceValue.text = getString(R.string.from_price_with_currency_pattern, minDelivery.toString())
        // Parsing the double's string form rounds its printed value, not its binary expansion, to
        // two places HALF_UP and then swaps the point for a comma: 1234.5 becomes "1234,50".
        cartSummary.text =
            getString(
                R.string.price_with_currency_pattern,
                BigDecimal(currentProgress.toString())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toString()
                    .replace('.', ',')
            )

        // Only an exact 0.0 delivery price shows the free text; any other value is formatted like
        // the cart sum.
        if (deliveryPriceValue != 0.0) {
            deliveryPrice.text =
                getString(
                    R.string.price_with_currency_pattern,
                    BigDecimal(deliveryPriceValue.toString())
                        .setScale(2, RoundingMode.HALF_UP)
                        .toString()
                        .replace('.', ',')
                )
        } else {
            deliveryPrice.text = getString(R.string.free)
        }
    }

    // The layout's views, looked up in the created view by their ids.
    private val backButton: AppCompatImageView get() = requireView().findViewById(R.id.backButton)!!
    /**
     * Each of these looks the view up again on every access and throws if the id is missing, so
     * they work only while the view exists.
     */
    private val cartSummary: AppCompatTextView get() = requireView().findViewById(R.id.cartSummary)!!
    private val deliveryCar: AppCompatImageView get() = requireView().findViewById(R.id.deliveryCar)!!
    private val deliveryPrice: AppCompatTextView get() = requireView().findViewById(R.id.deliveryPrice)!!
    private val delivery_points_title: AppCompatTextView get() = requireView().findViewById(R.id.delivery_points_title)!!
    private val delivery_summ: AppCompatTextView get() = requireView().findViewById(R.id.delivery_summ)!!
    private val maxPriceText: AppCompatTextView get() = requireView().findViewById(R.id.maxPriceText)!!
    private val maxPriceValue: AppCompatTextView get() = requireView().findViewById(R.id.maxPriceValue)!!
    private val pointPriceText: AppCompatTextView get() = requireView().findViewById(R.id.pointPriceText)!!
    private val pointPriceValue: AppCompatTextView get() = requireView().findViewById(R.id.pointPriceValue)!!
    private val progressBar1: ProgressBar get() = requireView().findViewById(R.id.progressBar1)!!
    private val progressBar2: ProgressBar get() = requireView().findViewById(R.id.progressBar2)!!
    private val separator: View get() = requireView().findViewById(R.id.separator)!!
    private val separator3: View get() = requireView().findViewById(R.id.separator3)!!
    /**
     * The layout's root must itself be a ConstraintLayout, or this cast throws; both ConstraintSet
     * blocks clone from it and apply back to it.
     */
    private val deliveryPointsConstraintLayout: ConstraintLayout get() = requireView() as ConstraintLayout

    companion object {
        fun show(
            fm: FragmentManager,
            minBasket: Int,
            minDelivery: Int,
            currentProgress: Double,
            deliveryPriceValue: Double,
            isPickup: Boolean,
            trackEvent: (String) -> Unit
        ) {
            // The values go into the arguments before show(); the callbacks are set right after
            // show(), which is before the view is created. The same tracking callback serves both
            // the back button and the scroll-hide callback.
            DeliveryPointsDialogFragment()
                .apply {
                    // These keys must match the names given to the argument delegates, which read
                    // them back inside the dialog.
                    arguments = Bundle().apply {
                        putInt("minDelivery", minDelivery)
                        putInt("minBasket", minBasket)
                        putDouble("currentProgress", currentProgress)
                        putDouble("deliveryPriceValue", deliveryPriceValue)
                        putBoolean("isPickup", isPickup)
                    }
                    show(fm, DeliveryPointsDialogFragment::class.java.name)
                    this.trackEventListener = trackEvent
                    this.scrollHiddenCallback = trackEvent
                }
        }
    }
}
