package ru.sylavan.app.presentation.model

import androidx.annotation.ColorRes

/**
 * Plain text row with an optional color resource that defaults to null.
 */
data class SimpleTextItem(
    val text: String,
    @ColorRes
    val textColor: Int? = null
)
