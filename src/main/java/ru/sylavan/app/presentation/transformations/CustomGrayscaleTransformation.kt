/*
 * Coil transformation that redraws a bitmap through a color filter with the given saturation
 * factor, returning a new bitmap of the same size; equality and the cache key both depend on that
 * factor.
 */
package ru.sylavan.app.presentation.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import coil.size.Size
import coil.transform.Transformation

class CustomGrayscaleTransformation(private val transformationPercent: Float): Transformation {
    /**
     * The key and equals include the percent, so caching tells apart instances whose percents
     * differ.
     */
    override val cacheKey: String
        get() = "coil.transform.GrayscaleTransformation-$transformationPercent"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val colorMatrix = ColorMatrix()
        // The value is a saturation factor: 0 gives grayscale, 1 leaves colors unchanged, 0.5
        // halves saturation.
        colorMatrix.setSaturation(transformationPercent)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // A null input config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(input.width, input.height, input.config ?: Bitmap.Config.ARGB_8888)
        // The input is only read; drawing it at the origin fills the output.
        Canvas(output).drawBitmap(input, 0f, 0f, paint)
        return output
    }

    override fun equals(other: Any?): Boolean = other is CustomGrayscaleTransformation &&
        transformationPercent == other.transformationPercent

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "GrayscaleTransformation()"
    }
}
