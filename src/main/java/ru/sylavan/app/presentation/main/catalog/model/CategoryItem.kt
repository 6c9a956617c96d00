/*
 * Pairs a category with its click handler and an icon flag.
 */
package ru.sylavan.app.presentation.main.catalog.model

import ru.sylavan.app.domain.model.Category

data class CategoryItem(
    val category: Category,
    val clickListener: (Category) -> Unit,
    val needToShowIcons: Boolean
)
