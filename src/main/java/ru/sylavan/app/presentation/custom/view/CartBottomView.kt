/*
 * Renders the cart's bottom summary: basket count and weight, basket cost, discount, delivery,
 * total, courier exchange chips, service fee, bonuses, a notification and a top divider.
 * renderWith is the main entry point and runs setupTextFields, then setupDiscountVisibility, then
 * setupChips; each other public setter drives one row and can be called on its own. Money from
 * SummaryInfo and the service fee arrives in hundredths and is divided by 100 before
 * NumbersFormatter.formatPrice, while bonus amounts are formatted as given. setupDeliveryValue and
 * setupDeliveryField both set the delivery label's visibility, so whichever runs last decides it.
 */
package ru.sylavan.app.presentation.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import java.math.BigDecimal
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.databinding.CartBottomBinding
import ru.sylavan.app.domain.model.order.Chips
import ru.sylavan.app.domain.model.order.SummaryInfo
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.NumbersFormatter

class CartBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as parent attaches the layout's views directly under the
     * ConstraintLayout.
     */
    private val binding = CartBottomBinding.inflate(LayoutInflater.from(context), this)

    private fun setupChips(chips: Collection<Chips>) {
        // All four courier views are hidden first, so rows from an earlier render disappear when
        // the new chips lack that transaction type.
        binding.takeFromCourierTextView.isVisible = false
        binding.takeFromCourierValueTextView.isVisible = false
        binding.giveCourierTextView.isVisible = false
        binding.giveCourierValueTextView.isVisible = false

        // When several chips share a transaction type, the last one in iteration order wins,
        // because each one overwrites the same two views.
        chips.forEach {
            // Chips whose quantity starts with '0' are not shown
            if (it.quantity.firstOrNull() != '0') {
                // Transaction type 1 fills the take-from-courier row and type 0 fills the
                // give-courier row; chips of any other type are ignored.
                if (it.transactionType == 1) {
                    binding.takeFromCourierTextView.isVisible = true
                    binding.takeFromCourierValueTextView.isVisible = true
                    binding.takeFromCourierTextView.text = it.informer
                    binding.takeFromCourierValueTextView.text = it.quantity
                }

                if (it.transactionType == 0) {
                    binding.giveCourierTextView.isVisible = true
                    binding.giveCourierValueTextView.isVisible = true
                    binding.giveCourierTextView.text = it.informer
                    binding.giveCourierValueTextView.text = it.quantity
                }
            }
        }
    }

    /**
     * A null deliveryPrice hides both delivery views and clears the value; otherwise both are
     * shown, with a positive price formatted as money and zero or less shown as the free string.
     */
    private fun setupDeliveryValue(summaryInfo: SummaryInfo) {
        if (summaryInfo.deliveryPrice == null) {
            binding.deliveryValueTextView.isVisible = false
            binding.deliveryValueTextView.text = null
            binding.deliveryTextView.isVisible = false
        } else {
            binding.deliveryTextView.isVisible = false
            binding.deliveryValueTextView.isVisible = false

            summaryInfo.deliveryPrice?.let { price ->
                binding.deliveryTextView.isVisible = true
                binding.deliveryValueTextView.isVisible = true
                // Example: a price of 15000 is formatted as 150.0; a price of 0 shows the free
                // text instead.
                binding.deliveryValueTextView.text =
                    if (price.toDouble() > 0) resources.getString(
                        R.string.price_with_currency_pattern,
                        NumbersFormatter.formatPrice(price.toDouble().div(100))
                    ) else resources.getText(R.string.free)
            }
        }
    }

    /**
     * Only the exact value 0 hides the discount row; any other value, including a negative one,
     * shows it.
     */
    private fun setupDiscountVisibility(summaryInfo: SummaryInfo) {
        if (summaryInfo.discount == 0L) {
            binding.discountValueTextView.isVisible = false
            binding.discountTextView.isVisible = false
        } else {
            binding.discountValueTextView.isVisible = true
            binding.discountTextView.isVisible = true
        }
    }

    /**
     * Fills the weight line, basket cost, discount value, delivery and total from one SummaryInfo;
     * it only sets the discount text, and its visibility is left to setupDiscountVisibility.
     */
    private fun setupTextFields(summaryInfo: SummaryInfo) {
        val formattedCount = summaryInfo.quantityText
        // The weight is divided by 1000, rounded to two places with HALF_UP and written with a
        // comma as decimal separator; for example a quotient of 2.5 becomes "2,50".
        val kilos =
            BigDecimal((summaryInfo.basketWeight / 1000).toString()).setScale(2,
                RoundingMode.HALF_UP).toString()
                .replace('.', ',')
        binding.basketWeightTextView.text =
            "$formattedCount (" + kilos + " " + resources.getString(R.string.kg) + ")"
        // A null basket cost hides and clears the value view; otherwise the cost in hundredths is
        // shown as money, e.g. 12345 becomes 123.45.
        summaryInfo.basketCost.let { cost ->
            if (cost == null) {
                binding.basketWeightValueTextView.isVisible = false
                binding.basketWeightValueTextView.text = null
            } else {
                cost.takeIf { it != null }?.let {
                    binding.basketWeightValueTextView.isVisible = true
                    binding.basketWeightValueTextView.text =
                        resources.getString(R.string.price_with_currency_pattern,
                            NumbersFormatter.formatPrice(cost.toDouble().div(100)))
                }
            }
        }

        // The discount is negated before formatting, so a discount of 5000 is shown as the
        // formatted -50.0.
        binding.discountValueTextView.text =
            resources.getString(R.string.price_with_currency_pattern,
                NumbersFormatter.formatPrice(-summaryInfo.discount.toDouble().div(100)))

        // Runs after the basket lines and before the total; a later setupDeliveryField call can
        // still change the delivery label.
        setupDeliveryValue(summaryInfo)

        binding.totalValueTextView.text = resources.getString(R.string.price_with_currency_pattern,
            NumbersFormatter.formatPrice(summaryInfo.total.toDouble().div(100)))
    }

    /**
     * Callers that also need the service fee, bonuses or delivery label call those setters
     * separately; renderWith does not touch them.
     */
    @SuppressLint("SetTextI18n")
    fun renderWith(summaryInfo: SummaryInfo, chips: Collection<Chips>) {
        setupTextFields(summaryInfo)
        setupDiscountVisibility(summaryInfo)
        setupChips(chips)
    }

    /**
     * The row is shown only for a non-null fee above zero. With isClickable false no listener is
     * set here, and any listener set by an earlier call stays on the layout.
     */
    fun setUpServiceFee(
        serviceFee: Int?,
        isShowingIcon: Boolean = true,
        isClickable: Boolean = true,
    onServiceFeeClick: () -> (Unit),
    ) {
        val isVisible = serviceFee != null && serviceFee > 0
        binding.serviceFeeLayout.isVisible = isVisible

        if (isClickable) binding.serviceFeeLayout.setOnClickListener {
            onServiceFeeClick.invoke()
        }
        binding.serviceFeeTextView.isVisible = isVisible
        binding.serviceFeeIconImageView.isVisible = isShowingIcon && isVisible
        binding.serviceFeeValueTextView.isVisible = isVisible

        // The fee is in hundredths, so 4900 becomes 49.0; the text is only replaced for a positive
        // fee, and a hidden row keeps its old text.
        val formattedPrice = serviceFee?.toDouble()?.div(100)

        if (formattedPrice != null && formattedPrice > 0) {
            val text = resources.getString(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatPrice(formattedPrice)
            )
            binding.serviceFeeValueTextView.text = text
        }
    }

    /**
     * A null amount hides the bonus-receive row; otherwise the amount is formatted without
     * division and prefixed with "+".
     */
    fun setupBonusReceive(amount: Double?) {
        binding.bonusReceiveTextView.isVisible = amount != null
        binding.bonusReceiveValueTextView.isVisible = amount != null

        if (amount != null) {
            val formattedPrice = "+${NumbersFormatter.formatPrice(amount)}"
            binding.bonusReceiveValueTextView.text = formattedPrice
        }
    }

    /**
     * Same as setupBonusReceive but for redeemed bonuses, with a "-" prefix.
     */
    fun setupBonusRedeem(amount: Double?) {
        binding.bonusRedeemTextView.isVisible = amount != null
        binding.bonusRedeemValueTextView.isVisible = amount != null

        if (amount != null) {
            val formattedPrice = "-${NumbersFormatter.formatPrice(amount)}"
            binding.bonusRedeemValueTextView.text = formattedPrice
        }
    }

    /**
     * Maps a receiving method code to the label text: the DELIVERY code gives the delivery string
     * and the PICK_UP code gives the pickup string; any other code is logged through CrashReporter
     * and leaves resourceId null.
     */
    fun setupDeliveryField(selectedPurchaseMethod: Int) {
        var resourceId: Int? = null
        when (selectedPurchaseMethod) {
            SelectedReceivingMethod.DELIVERY.code -> resourceId = R.string.delivery
            SelectedReceivingMethod.PICK_UP.code -> resourceId = R.string.pickup
            else -> CrashReporter.log("Illegal purchase method")
        }
        // A null resourceId hides both delivery views; only the label text is set here, so the
        // value view keeps whatever setupDeliveryValue wrote.
        binding.deliveryTextView.isVisible = resourceId != null
        binding.deliveryValueTextView.isVisible = resourceId != null
        binding.deliveryTextView.text = resourceId?.let { binding.root.resources.getString(it) }
    }

    /**
     * A null or blank text hides the notification layout, but the text is still assigned to the
     * view.
     */
    fun setupNotification(text: String?) {
        binding.notificationLayout.isVisible = !text.isNullOrBlank()
        binding.tvNotification.text = text
    }

    /**
     * Delegates to visibleOrGone, so the divider is either shown or gone.
     */
    fun topDividerVisibility(isVisible: Boolean) {
        binding.dividerTop.visibleOrGone(isVisible)
    }
}
