/*
 * Bottom block of a receipt detail card, filled from a ReceiptOrder in one setData call. A public
 * adapter attached in init drives the nested list of buy methods. Each optional payment figure
 * (base and promo bonus redemptions, benefit, bonuses received) shows or hides its label and value
 * views together, depending on whether the field is null. Money amounts arrive in kopecks and are
 * formatted through NumbersFormatter and the rouble price pattern.
 */
package ru.sylavan.app.presentation.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OrderDetailReceiptCartBottomBinding
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.presentation.order.detail.ReceiptDetailBuyMethodsAdapter
import ru.sylavan.app.util.NumbersFormatter

class ReceiptDetailCardBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Created before binding and attached to the RecyclerView in init; it is public so callers can
     * reach the list directly.
     */
    val buyMethodsAdapter = ReceiptDetailBuyMethodsAdapter()

    private val binding = OrderDetailReceiptCartBottomBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        binding.receiptTotalRV.adapter = buyMethodsAdapter
    }

    @SuppressLint("SetTextI18n")
    fun setData(receiptData: ReceiptOrder) {
        binding.totalValueTextView.text = resources.getString(
            R.string.price_with_currency_pattern_rub,
            NumbersFormatter.formatKopecksToRub(receiptData.paymentParameters.costAfterDiscount)
        )
        // Only an explicit false submits the buy list; a null or true refund flag leaves the
        // adapter with whatever list it held before.
        if (receiptData.purchaseData.refundFlag == false) {
            buyMethodsAdapter.submitList(receiptData.buyList)
        }

        val isBaseBonusRedeemSet = (receiptData.paymentParameters.baseBonusesRedeem != null)
        val baseBonusRedeem = receiptData.paymentParameters.baseBonusesRedeem?.let {
            NumbersFormatter.formatBalance(it.toDouble())
        }
        // Text is written only when the value exists; when it is null the old text stays, but both
        // views are hidden below.
        if (isBaseBonusRedeemSet) {
            binding.baseBonusRedeemValueTextView.text = "-$baseBonusRedeem"
        }
        binding.baseBonusRedeemTextView.visibility = if (isBaseBonusRedeemSet) VISIBLE else GONE
        binding.baseBonusRedeemValueTextView.visibility = if (isBaseBonusRedeemSet) VISIBLE else GONE

        val isPromoBonusRedeemSet = (receiptData.paymentParameters.promoBonusesRedeem != null)
        val promoBonusRedeem = receiptData.paymentParameters.promoBonusesRedeem?.let {
            NumbersFormatter.formatBalance(it.toDouble())
        }
        if (isPromoBonusRedeemSet) {
            binding.promoBonusRedeemValueTextView.text = "-$promoBonusRedeem"
        }
        binding.promoBonusRedeemTextView.visibility = if (isPromoBonusRedeemSet) VISIBLE else GONE
        binding.promoBonusRedeemValueTextView.visibility = if (isPromoBonusRedeemSet) VISIBLE else GONE

        receiptData.paymentParameters.benefit?.let {
            binding.benefitValueTextView.text = resources.getString(
                R.string.price_with_currency_pattern_rub,
                NumbersFormatter.formatKopecksToRub(it)
            )
        }
        binding.benefitTextView.visibility = if (receiptData.paymentParameters.benefit != null) VISIBLE else GONE
        binding.benefitValueTextView.visibility = if (receiptData.paymentParameters.benefit != null) VISIBLE else GONE
        val isBonusRateReceivedSet = (receiptData.paymentParameters.bonusesReceive != null)
        // The value is parsed from its string form, rounded to two places half-up and given a
        // comma separator, so 12.345 becomes "12,35" and is shown as "+12,35". When the value is
        // null the chain produces the text "null", which is never displayed because of the guard
        // below.
        val bonusRateReceived = receiptData.paymentParameters.bonusesReceive?.let {
            BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP)
        }.toString().replace(".", ",")

        if (isBonusRateReceivedSet) {
            binding.bonusReceiveValueTextView.text = "+$bonusRateReceived"
        }
        binding.bonusReceiveTextView.visibility = if (isBonusRateReceivedSet) VISIBLE else GONE
        binding.bonusReceiveValueTextView.visibility = if (isBonusRateReceivedSet) VISIBLE else GONE
    }
}
