package ru.sylavan.app.extension.android.graphics

import android.graphics.drawable.GradientDrawable

/**
 * Rounds each corner by its own radius (left-to-right layout); corners not given stay square.
 */
fun GradientDrawable.setCornerRadius(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f,
) {
    cornerRadii = floatArrayOf(
        topStart, topStart,
        topEnd, topEnd,
        bottomEnd, bottomEnd,
        bottomStart, bottomStart,
    )
}
