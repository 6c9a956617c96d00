package ru.sylavan.app.presentation.model

import androidx.annotation.ColorRes
import ru.sylavan.app.R

/**
 * Blank spacer row of fixed pixel height, with a background that defaults to lvl1.
 */
data class SpaceItem(
    val heightPixels: Int,
    @ColorRes val backgroundColorRes: Int = R.color.lvl1
)
