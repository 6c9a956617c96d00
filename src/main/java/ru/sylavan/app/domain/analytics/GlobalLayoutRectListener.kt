/*
 * Reports a ViewGroup's screen rectangle to a callback after a global layout pass, then
 * unregisters itself, so each registration fires once.
 */
package ru.sylavan.app.domain.analytics

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

class GlobalLayoutRectListener(
    private val view: ViewGroup,
    private val callback: (Rect) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        // Despite their names, width and height hold the right and bottom edges: the screen origin
        // plus the view's size.
        val width = locationOnScreen[0] + view.width
        val height = locationOnScreen[1] + view.height

        val rect = Rect(locationOnScreen[0], locationOnScreen[1], width, height)
        println("TempScreenWidth getRectFromView: $rect")
        callback(rect)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
