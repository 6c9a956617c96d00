/*
 * Wraps a java.text.DecimalFormat configured with a pattern, a decimal separator and grouping.
 * Builder collects these settings. build starts from the default locale's DecimalFormatSymbols,
 * replaces only the values that were set, and passes the finished format to StringFormat, whose
 * format method just delegates to it.
 */
package ru.sylavan.app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class StringFormat(private val mDecimalFormat: DecimalFormat) {
    companion object {
        const val STANDARD_GROUP_SIZE = 3
    }

    fun <T : Number> format(value: T): String = mDecimalFormat.format(value)

    class Builder {
        private var groupSeparator: Char = '\u0000'
        private var decimalSeparator: Char = '\u0000'
        private var pattern: String? = null
        private var groupSize: Int = -1

        fun build(): StringFormat {
            if (pattern.isNullOrEmpty()) {
                throw IllegalStateException("Format pattern not specified")
            }

            val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
            val format = DecimalFormat(pattern)

            if (decimalSeparator > '\u0000') {
                format.isDecimalSeparatorAlwaysShown = false
                decimalFormatSymbols.decimalSeparator = decimalSeparator
            }

            // Leaving groupSize at -1 turns grouping off. Any call to groupSize, even with 0,
            // turns it on with the given separator.
            if (groupSize >= 0) {
                format.isGroupingUsed = true
                format.groupingSize = groupSize

                decimalFormatSymbols.groupingSeparator = groupSeparator
            } else {
                format.isGroupingUsed = false
                format.groupingSize = 0
            }

            format.decimalFormatSymbols = decimalFormatSymbols
            return StringFormat(format)
        }

        fun decimalSeparator(separator: Char) = apply { decimalSeparator = separator }

        fun groupSize(
            groupSize: Int,
            separator: Char
        ) = apply {
            this.groupSize = groupSize
            this.groupSeparator = separator
        }

        fun pattern(pattern: String) = apply { this.pattern = pattern }
    }
}
