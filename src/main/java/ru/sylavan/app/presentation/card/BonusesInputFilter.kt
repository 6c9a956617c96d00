/*
 * Restricts a bonus amount field by rebuilding the text this edit would produce, parsing it and
 * checking it against value, length and decimal-place limits. An empty replacement rejects the
 * edit, and null keeps the edit as typed.
 */
package ru.sylavan.app.presentation.card

import android.text.InputFilter
import android.text.Spanned

class BonusesInputFilter: InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var input = ""
        if (dest.toString().isNotEmpty()) {
            // An empty source is treated as a deletion of the single character at dstart.
            input = if (source.toString().isEmpty()) {
                StringBuilder(dest).apply { deleteCharAt(dstart) }.toString()
            } else {
                StringBuilder(dest).apply{ insert(dstart, source) }.toString()
            }
        }
        val cleanInput = input.replace("[^0-9?!.]".toRegex(), "")

        // With an empty field, input stays empty, so the first edit is accepted without any check.
        if (input.isEmpty()) return null

        return try {
            val number = cleanInput.toDouble()

            if (number > MAX_BONUSES_VALUE || cleanInput.length > MAX_NUMBER_OF_CHARS) ""
            else if (cleanInput.contains(".")) {
                // Starts at the dot and drops the last char, so its length equals the number of decimal digits
                var newString = cleanInput.substring(cleanInput.indexOf("."), cleanInput.length - 1)
                // For "12.345" the slice is ".34", which has length 3, so the edit is rejected.
                if (newString.length > MAX_DECIMAL_PART_LENGTH) ""
                else null
            } else if (cleanInput.length > MAX_INTEGER_PART_LENGTH) ""
            else null
        } catch (e: NumberFormatException) {
            ""
        }

    }

    companion object {
        const val MAX_NUMBER_OF_CHARS = 8
        const val MAX_INTEGER_PART_LENGTH = 5
        const val MAX_DECIMAL_PART_LENGTH = 2
        const val MAX_BONUSES_VALUE = 99999.99
    }
}
