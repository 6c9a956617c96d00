/*
 * Describes a button by the string resource that holds its text.
 */
package ru.sylavan.app.presentation.model

import androidx.annotation.StringRes

data class ButtonItem(
    @StringRes
    val textResId: Int
)
