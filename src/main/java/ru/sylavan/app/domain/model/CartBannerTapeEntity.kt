/*
 * Domain model of a cart banner tape, holding its slot and an immutable banner list.
 */
package ru.sylavan.app.domain.model

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.CartBannerTapeSlot

data class CartBannerTapeEntity(
    val id: Int?,
    val slotPosition: CartBannerTapeSlot?,
    val content : ImmutableList<CategoryBanner>
) {
    /**
     * Only id and slot are compared, so tapes that differ only in their banners count as the same.
     */
    fun isSame(newItem: CartBannerTapeEntity): Boolean = this.id == newItem.id && this.slotPosition == newItem.slotPosition
}
