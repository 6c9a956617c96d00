/*
 * Turns numbers into display strings for prices, balances, distances, weights and bonus amounts,
 * each through a prebuilt StringFormat with a comma as decimal separator. Prices group thousands
 * with a non-breaking space, balances and distances with a plain space, and weights are not
 * grouped. Kopeck amounts are divided by 100 and shown as prices. For bonuses, a plural quantity
 * is taken from the shown digits and paired with the balance text.
 */
package ru.sylavan.app.util

import android.content.res.Resources

import java.math.RoundingMode

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import ru.sylavan.app.extension.getIntPartString

object NumbersFormatter {
    private val priceFormat = StringFormat.Builder().pattern("0.00").decimalSeparator(',').groupSize(3, '\u00A0').build()
    private val balanceFormat = StringFormat.Builder().pattern("0.00").decimalSeparator(',').groupSize(3, ' ').build()
    private val distanceFormat = StringFormat.Builder().pattern("0.#").decimalSeparator(',').groupSize(3, ' ').build()
    private val weightFormat = StringFormat.Builder().pattern("0.000").decimalSeparator(',').build()

    fun formatPrice(value: Double): String =
        priceFormat.format(value)

    /**
     * Returns null for null or for text that isn't a whole Long; "12345" becomes 123.45 and is
     * shown with two decimals.
     */
    fun stringToPrice(value: String?): String? =
        (value?.toLongOrNull())?.let { priceFormat.format(it / 100.0) }

    fun formatBalance(value: Double): String =
        balanceFormat.format(value)

    fun formatKopecksToRub(value: Int) =
        formatPrice(value.toDouble() / 100)

    fun formatDistance(value: Number): String =
        distanceFormat.format(value)

    fun formatWeight(value: Double): String =
        weightFormat.format(value)

    fun formatPieceQuantity(value: Double): String =
        value.getIntPartString()

    fun Resources.formatBonusesToPlural(value: Double, @PluralsRes stringRes: Int, @StringRes stringResDefault: Int? = null): String {
        val (quantity, formattedValue) = getQuantityAndFormattedValueFromBonuses(value)
        // The fractional part, taken arithmetically, so exponent forms and long fractions are fine.
        val afterDot = value % 1
        // A non-whole amount uses the fallback string when one is given, because the plural form
        // is picked from an Int.
        return if(stringResDefault != null && afterDot > 0) getString(stringResDefault, formattedValue)
        else  getQuantityString(stringRes, quantity, formattedValue)
    }

    fun getFormattedValueFromBonuses(value: Double?): String =
        NumbersFormatter.formatBalance(value ?: 0.0)

    fun getQuantityAndFormattedValueFromBonuses(value: Double): Pair<Int, String> {
        // Digits as shown (two decimals, no exponent), so a long fraction from arithmetic fits an Int.
        val amountSplit = value.toBigDecimal().setScale(2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString().split(".")
        // The integer part is the quantity unless it is zero, and then the fractional digits are
        // used: 12.5 gives 12, 0.05 gives 5, and 3.0 strips to "3", one piece, so it gives 3.
        val quantity = if(amountSplit.first().toInt() == 0) amountSplit.last().toInt() else amountSplit.first().toInt()
        val formattedValue = getFormattedValueFromBonuses(value)
        return quantity to formattedValue
    }
}
