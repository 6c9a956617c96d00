/*
 * Returns the parsed color for a trimmed hex string given without its '#', and otherwise the
 * default, including for null, empty or unparseable input.
 */
package app.ui.compose

import android.graphics.Color.parseColor
import androidx.compose.ui.graphics.Color

fun parseColorOrDefault(defaultColor: Color, hexColor: String?): Color {
    var textColor = defaultColor
    try {
        if (hexColor != null && hexColor.isNotEmpty())
            textColor = Color(parseColor("#${hexColor.trim()}"))
    } catch (ex: Exception) {
        // invalid color: keep the default
    }
    return textColor
}
