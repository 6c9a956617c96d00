/*
 * Holds a title, an optional drawable resource id and a no-argument callback.
 */
package ru.sylavan.app.presentation.model

import androidx.annotation.DrawableRes

data class OrderPointsItem(
    val title: String,
    @DrawableRes val image: Int?,
    val clickListener: () -> Unit
)
