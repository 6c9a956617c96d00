/*
 * Fills the bottom summary card of an order detail screen from either an in-store receipt order or
 * an online order, and lets callers attach actions to its cancel, repeat and receipt buttons.
 * setOfflineOrderData and setOnlineData each set their own rows and buttons, then hand the shared
 * money, discount, chips and bonus rows to setPaymentParameters. Because setPaymentParameters sets
 * the benefit rows' visibility from benefit, it overrides the hiding setOnlineData does just
 * before calling it. setOnlineData sets the bonus labels after that call, which only changes their
 * visibility. The service fee row is filled separately through setUpServiceFee, and every method
 * writes to the single binding kept in cartBinding.
 */
package ru.sylavan.app.presentation.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderDetailCartBottomBinding
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.domain.model.order.OnlineOrderParameters
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.presentation.order.detail.OrderDetailBuyMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.util.NumbersFormatter

class OrderDetailCardBottomView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with attachToParent true, so the card layout becomes this view's child, and every
     * setter reads its widgets from here.
     */
    val cartBinding: OrderDetailCartBottomBinding =
        OrderDetailCartBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Covers the sign prefixes concatenated onto the bonus amounts below.
     */
    @SuppressLint("SetTextI18n")
    private fun setPaymentParameters(paymentParameters: OnlineOrderParameters) {
        val binding = cartBinding
        val weightTextView = binding.weightTextView
        val bonusReceiveValueTextView = binding.bonusReceiveValueTextView
        val bonusRedeemValueTextView = binding.bonusRedeemValueTextView
        val giveCourierValueTextView = binding.giveCourierValueTextView
        val takeFromCourierValueTextView = binding.takeFromCourierValueTextView
        val benefitValueTextView = binding.benefitValueTextView
        val discountValueTextView = binding.discountValueTextView

        // productQuantity is shown exactly as given, with no formatting.
        weightTextView.text = paymentParameters.productQuantity

        val costBeforeDiscount: Int? = paymentParameters.costBeforeDiscount
        // A null cost leaves the old total price text and does not hide the view.
        if (costBeforeDiscount != null) {
            binding.totalPriceTextView.text =
                resources.getString(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.formatKopecksToRub(costBeforeDiscount)
                )
        }

        val costAfterDiscount: Int = paymentParameters.costAfterDiscount
        if (costAfterDiscount != null) {
            binding.totalValueTextView.text =
                resources.getString(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.formatKopecksToRub(costAfterDiscount)
                )
        }

        val totalDiscount: Int? = paymentParameters.totalDiscount
        if (totalDiscount != null) {
            discountValueTextView.text = resources.getString(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatKopecksToRub(totalDiscount)
            )
        }
        // The discount label and value are shown exactly when totalDiscount is non-null, so a zero
        // discount is still shown.
        discountValueTextView.visibility = View.GONE.takeIf { totalDiscount == null } ?: View.VISIBLE
        binding.discountTextView.visibility =
            View.VISIBLE.takeIf { paymentParameters.totalDiscount != null } ?: View.GONE

        val benefit: Int? = paymentParameters.benefit
        if (benefit != null) {
            benefitValueTextView.text = resources.getString(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatKopecksToRub(benefit)
            )
        }
        // The divider, label and value all use the same benefit check, so they appear and
        // disappear together.
        binding.dividerFirst.visibility =
            View.VISIBLE.takeIf { paymentParameters.benefit != null } ?: View.GONE
        binding.benefitTextView.visibility =
            View.VISIBLE.takeIf { paymentParameters.benefit != null } ?: View.GONE
        benefitValueTextView.visibility =
            View.VISIBLE.takeIf { paymentParameters.benefit != null } ?: View.GONE

        // Chip counts arrive as ready strings and are shown verbatim.
        val chipsReceive = paymentParameters.chipsReceive
        if (chipsReceive != null) {
            takeFromCourierValueTextView.text = chipsReceive
        }
        binding.takeFromCourierTextView.visibility =
            View.VISIBLE.takeIf { chipsReceive != null } ?: View.GONE
        takeFromCourierValueTextView.visibility = View.VISIBLE.takeIf { chipsReceive != null }
            ?: View.GONE

        val chipsGive = paymentParameters.chipsGive
        if (chipsGive != null) {
            giveCourierValueTextView.text = chipsGive
        }

        binding.giveCourierTextView.visibility =
            View.VISIBLE.takeIf { chipsGive != null } ?: View.GONE
        giveCourierValueTextView.visibility = View.VISIBLE.takeIf { chipsGive != null } ?: View.GONE

        // Bonus amounts are rounded to two decimals before formatting
        val bonusesRedeem: Double? = paymentParameters.bonusesRedeem
        // Going through toString makes BigDecimal start from the Double's shortest decimal form
        // rather than its exact binary value. For example, 1.005 rounds HALF_UP to 1.01, while
        // BigDecimal(1.005) would give 1.00 because the stored double is slightly below 1.005.
        val bonusesRedeemRounded = bonusesRedeem?.let {
            BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
        if (bonusesRedeemRounded != null) {
            // formatPrice takes the rounded Double directly, unlike the kopeck Ints above; the
            // minus marks bonuses spent.
            bonusRedeemValueTextView.text = "-" + NumbersFormatter.formatPrice(bonusesRedeemRounded)
        }
        // Visibility tests the unrounded value, so exactly 0.0 or null hides the row, while 0.004
        // shows it with a rounded amount of 0.0.
        binding.bonusRedeemTextView.visibility =
            View.VISIBLE.takeIf { bonusesRedeem != null && bonusesRedeem != 0.0 }
                ?: View.GONE
        bonusRedeemValueTextView.visibility =
            View.VISIBLE.takeIf { bonusesRedeem != null && bonusesRedeem != 0.0 }
                ?: View.GONE

        val bonusesReceive = paymentParameters.bonusesReceive
        val bonusesReceiveRounded = bonusesReceive?.let {
            BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
        if (bonusesReceiveRounded != null) {
            // The plus sign marks bonuses earned; rounding and visibility follow the same rules as
            // the redeem row.
            bonusReceiveValueTextView.text = "+" + NumbersFormatter.formatPrice(bonusesReceiveRounded)
        }

        binding.bonusReceiveTextView.visibility =
            View.VISIBLE.takeIf { bonusesReceive != null && bonusesReceive != 0.0 }
                ?: View.GONE
        bonusReceiveValueTextView.visibility =
            View.VISIBLE.takeIf { bonusesReceive != null && bonusesReceive != 0.0 }
                ?: View.GONE
    }

    /**
     * Replaces any earlier listener on the dismiss button; the callback receives no order data.
     */
    fun setCancelOrderClickListener(cancelOrderClickListener: () -> Unit) {
        cartBinding.dismissOrderButton.setOnClickListener {
            cancelOrderClickListener()
        }
    }

    /**
     * Receipt orders have no delivery row and no repeat or cancel action, so those views are
     * hidden and the receipt button is shown unconditionally.
     */
    fun setOfflineOrderData(orderResponse: ReceiptOrder) {
        val binding: OrderDetailCartBottomBinding = cartBinding
        binding.deliveryTextView.visibility = View.GONE
        binding.deliveryValueTextView.visibility = View.GONE
        binding.repeatOrderButton.visibility = View.GONE
        binding.dismissOrderButton.visibility = View.GONE

        val receiptButton = binding.receiptButton
        receiptButton.visibility = View.VISIBLE
        // Only refundFlag true picks the refund label; false or null picks the purchase label.
        receiptButton.text =
            context.getString(if (orderResponse.purchaseData.refundFlag == true) R.string.refund_receipt else R.string.purchase_receipt)

        setPaymentParameters(orderResponse.paymentParameters)
    }

    /**
     * Hides the benefit rows, shows repeat, sets delivery and the buy-method wording, then calls
     * setPaymentParameters. After that it sets the bonus labels and the receipt and cancel buttons
     * from statusCode.
     */
    fun setOnlineData(orderResponse: OnlineOrderDetail) {
        val binding: OrderDetailCartBottomBinding = cartBinding
        binding.dividerFirst.visibility = View.GONE
        binding.benefitTextView.visibility = View.GONE
        binding.benefitValueTextView.visibility = View.GONE

        binding.repeatOrderButton.visibility = View.VISIBLE
        binding.deliveryTextView.text = resources.getString(orderResponse.buyMethod.buyMethodName)

        val deliveryCost = orderResponse.orderData.deliveryCost
        // Null, zero or negative delivery cost all show the free label; for example, 15000 kopecks
        // goes through formatKopecksToRub into the currency pattern.
        binding.deliveryValueTextView.text =
            if (deliveryCost != null && deliveryCost > 0) {
                resources.getString(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.formatKopecksToRub(deliveryCost)
                )
            } else {
                resources.getString(R.string.free)
            }

        // Only DELIVERY gets courier wording; every other buy method gets cashier wording for both
        // chips rows.
        binding.giveCourierTextView.text = resources.getString(
            if (orderResponse.buyMethod == OrderDetailBuyMethod.DELIVERY) R.string.give_courier else R.string.give_cashier
        )
        binding.takeFromCourierTextView.text = resources.getString(
            if (orderResponse.buyMethod == OrderDetailBuyMethod.DELIVERY) R.string.take_form_courier else R.string.take_form_cashier
        )

        setPaymentParameters(orderResponse.orderParameters)

        // An ISSUED order gets the bonuses_consumed label, and any other status gets the
        // field-name label. setPaymentParameters only sets these views' visibility, so setting the
        // text afterwards does not conflict with it.
        binding.bonusRedeemTextView.text = resources.getString(
            if (orderResponse.orderData.statusCode == OrderDetailStatus.ISSUED.code) R.string.bonuses_consumed
            else R.string.order_details_consume_bonuses_field_name
        )

        binding.bonusReceiveTextView.text = resources.getString(
            if (orderResponse.orderData.statusCode == OrderDetailStatus.ISSUED.code) R.string.bonuses_accrual
            else R.string.order_details_acquire_bonuses_field_name
        )

        val receiptButton = binding.receiptButton
        // Reset to GONE first so a reused view does not keep the button from an earlier order. It
        // reappears only when showFlag is true and the order is ISSUED.
        receiptButton.visibility = View.GONE
        if (orderResponse.receiptButton.showFlag == true &&
            orderResponse.orderData.statusCode == OrderDetailStatus.ISSUED.code
        ) {
            receiptButton.visibility = View.VISIBLE
        }

        // Cancellation is offered for every status except ISSUED and CANCELED.
        binding.dismissOrderButton.visibility = View.VISIBLE.takeIf {
            orderResponse.orderData.statusCode != OrderDetailStatus.ISSUED.code &&
                    orderResponse.orderData.statusCode != OrderDetailStatus.CANCELED.code
        } ?: View.GONE
    }

    fun setOpenReceiptOrderClickListener(openReceiptOrderClickListener: () -> Unit) {
        cartBinding.receiptButton
            .setOnClickListener {
                openReceiptOrderClickListener()
            }
    }

    fun setRepeatOrderClickListener(repeatOrderClickListener: () -> Unit) {
        cartBinding.repeatOrderButton
            .setOnClickListener { repeatOrderClickListener() }
    }

    /**
     * serviceFee is in kopecks and is divided by 100 into a Double for formatPrice; for example,
     * 4990 becomes 49.9. Null or a value of zero or less hides both views and leaves their text
     * untouched.
     */
    fun setUpServiceFee(serviceFee: Int?) {
        val showServiceFee = serviceFee != null && serviceFee > 0
        cartBinding.serviceFeeTextView.visibility = View.VISIBLE.takeIf { showServiceFee } ?: View.GONE
        cartBinding.serviceFeeValueTextView.visibility = View.VISIBLE.takeIf { showServiceFee } ?: View.GONE
        val fixedServiceFee = serviceFee?.let { it.toDouble() / 100 }
        if (fixedServiceFee != null && fixedServiceFee > 0) {
            cartBinding.serviceFeeValueTextView.text = resources.getString(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatPrice(fixedServiceFee)
            )
        }
    }
}
