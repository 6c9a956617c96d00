/*
 * Holds one selectable theme option: mode, title, icon resource and selection flag.
 */
package ru.sylavan.app.presentation.model

data class ThemeItem(
    val mode: Int,
    val title: String,
    val iconRes: Int,
    val isSelected: Boolean = false
)
