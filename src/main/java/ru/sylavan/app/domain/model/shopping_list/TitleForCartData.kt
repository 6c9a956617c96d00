/*
 * Holds a title and an optional subtitle whose type defaults to PRIMARY.
 */
package ru.sylavan.app.domain.model.shopping_list

data class TitleForCartData(
    val title: String,
    val subtitle: String? = null,
    val subtitleType: CartSubtitleType = CartSubtitleType.PRIMARY,
) {
    /**
     * Gives the same result as the generated equals, since it compares every constructor property.
     */
    fun isSame(new: TitleForCartData): Boolean {
        return this.title == new.title && this.subtitle == new.subtitle && this.subtitleType == new.subtitleType
    }
}
