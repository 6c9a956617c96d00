package ru.sylavan.app.domain.validation

import java.math.BigDecimal

object NonZeroBonusesPredicate : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean {
        if (value.isNullOrBlank()) {
            return false
        }

        // The comma is changed to a dot so that a decimal-comma entry like "0,5" parses, and the
        // group spaces of the formatted field ("1 200") are dropped.
        val bonusAmount = value
            .replace(',', '.')
            .filter { it != ' ' && it != Typography.nbsp }
            .toBigDecimalOrNull()
            ?: return false

        // compareTo is used because equals would treat 0.0 and 0 as different scales.
        return bonusAmount.compareTo(BigDecimal.ZERO) != 0
    }
}
