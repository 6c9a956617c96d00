/*
 * Holds one reveal item's id, icon, and optional test tag and tint.
 */
package pridetec

import androidx.compose.ui.graphics.Color

data class RevealItemInfo(
    val id: Int,
    val icon: Int,
    val testTag: String? = null,
    val tintColor: Color? = null,
)
