/*
 * Holds one English-locale SimpleDateFormat for ISO-style timestamps with numeric zone offsets.
 */
package apiutil

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatHolder {
    companion object Defaults {
    }

    val isoFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ", Locale.ENGLISH)
}
