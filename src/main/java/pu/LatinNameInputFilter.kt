/*
 * Keeps inserted text only if all of it is uppercase Latin letters and spaces; otherwise it is
 * dropped.
 */
package pu

import android.text.InputFilter
import android.text.Spanned

class LatinNameInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        if (source == "") {
            return source
        }
        return when {
            // The whole insert must match, so "AB C" passes, while "Ab" is dropped entirely
            // because of one lowercase letter.
            Regex("[A-Z ]+").matches(source.toString()) -> source
            else -> ""
        }
    }
}
