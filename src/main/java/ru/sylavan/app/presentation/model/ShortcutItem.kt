package ru.sylavan.app.presentation.model

/**
 * Describes a shortcut. When no longLabel is given, it falls back to shortLabel.
 */
data class ShortcutItem(
    val id: String,
    val shortLabel: String,
    val longLabel: String = shortLabel,
    val iconResId: Int,
    val deepLink: String
)
