/*
 * Holds one row's title, icon, chevron and height settings with an optional click callback; as a
 * plain class it compares by identity.
 */
package ru.sylavan.app.domain.model.shopping_list

class ProductAdditionalInfoItem(
    val title: Int? = null,
    val icon: Int,
    val onClick: (() -> Unit)? = null,
    val isChevronIconVisible: Boolean = true,
    val titleText: String? = null,
    val itemHeight: Int? = null,
)
