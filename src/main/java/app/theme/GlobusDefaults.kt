/*
 * Holds one shared value, built once when the object is first accessed.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import d2.b4_2
import d2.c4_2

object GlobusDefaults {

    val defaultCardColors = b4_2(
        Color.c,
        c4_2.a
    )
}
