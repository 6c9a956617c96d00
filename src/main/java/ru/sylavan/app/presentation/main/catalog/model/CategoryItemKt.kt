/*
 * Extension builders that wrap a category into a CategoryItem for one of two list levels.
 */
@file:JvmName("CategoryItemKt")

package ru.sylavan.app.presentation.main.catalog.model

import ru.sylavan.app.domain.model.Category

/**
 * First-level items always show icons.
 */
fun Category.toFirstLevel(clickListener: (Category) -> Unit) = CategoryItem(
    category = this,
    clickListener = clickListener,
    needToShowIcons = true
)

/**
 * Second-level items never show icons.
 */
fun Category.toSecondLevel(clickListener: (Category) -> Unit) = CategoryItem(
    category = this,
    clickListener = clickListener,
    needToShowIcons = false
)
