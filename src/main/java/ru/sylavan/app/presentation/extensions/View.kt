/*
 * Converts between dp and pixels with the view's display metrics, and returns the screen width in
 * pixels.
 */
package ru.sylavan.app.presentation.extensions

import android.util.DisplayMetrics
import android.view.View

fun View.dpToPx(dp: Float): Float {
    // At 480 dpi over the default 160, 10 dp gives 30 px.
    return (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT) * dp
}

fun View.getDpFromPixel(dp: Int): Float {
    return dp / context.resources.displayMetrics.density
}

fun View.getPixelFromDp(dp: Int): Float {
    return dp * context.resources.displayMetrics.density
}

fun View.getScreenWidth(): Int {
    return context.resources.displayMetrics.widthPixels
}
