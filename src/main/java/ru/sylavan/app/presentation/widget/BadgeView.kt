package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.sylavan.app.R

/**
 * Discount badge of a product row: a percentage for discounts, the offer's own text for bonus and
 * take-more offers; bonus offers are orange, the others red.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setDiscount(percent: Int) = show("-$percent%", R.color.globus_red)

    fun setDiscountByCard(percent: Int) = show("-$percent%", R.color.globus_red)

    fun setPersonalDiscount(percent: Int) = show("-$percent%", R.color.globus_red)

    fun setDiscountText(value: String) = show(value, R.color.globus_red)

    fun setBonuses(value: String) = show(value, R.color.primary_globus_orange)

    fun setPersonalBonuses(value: String) = show(value, R.color.primary_globus_orange)

    private fun show(value: String, @ColorRes color: Int) {
        text = value
        setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
