/*
 * Contract for renderers that blur one bitmap into another and release their resources.
 */
package ru.sylavan.app.presentation.base.blur

import android.graphics.Bitmap

interface BaseRender {
    fun blur(radius: Float, input: Bitmap, output: Bitmap)
    fun destory()
}
