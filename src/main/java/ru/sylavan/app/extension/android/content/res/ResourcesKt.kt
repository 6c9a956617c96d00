package ru.sylavan.app.extension.android.content.res

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Dp to whole pixels by the display density: 16f gives 48 at density 3.
 */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Pixels to dp by the display density: 48 gives 16f at density 3.
 */
fun Int.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density
