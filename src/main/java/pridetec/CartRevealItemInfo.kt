/*
 * Describes one reveal action: its id, a drawable icon and an optional test tag.
 */
package pridetec

import androidx.annotation.DrawableRes

data class CartRevealItemInfo(
    val id: Int,
    @DrawableRes val icon: Int,
    val testTag: String? = null
)
