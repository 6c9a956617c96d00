/*
 * Produces a blurred copy of a bitmap for Coil. transform first draws the input into a new bitmap
 * that is smaller by the sampling factor. It then runs RenderScript's intrinsic blur over that
 * bitmap and returns the same bitmap. Radius and sampling are checked once at construction and
 * also form the cache key, so each setting is cached separately. The result keeps the reduced
 * size.
 */
package ru.sylavan.app.presentation.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.FloatRange
import androidx.core.graphics.createBitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs the source image using [RenderScript].
 */
class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    @FloatRange(from = 0.0, to = 25.0) private val radius: Float = 10f,
    @FloatRange(from = 0.0, fromInclusive = false) private val sampling: Float = 1f,
) : Transformation {

    /**
     * Throws IllegalArgumentException for a radius outside 0 to 25, or for a sampling of zero or
     * less, before any bitmap work starts.
     */
    init {
        require(radius in 0f..25f) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Division then toInt truncates: a 101x60 input with sampling 2 gives a 50x30 output. The
        // size argument is not used anywhere.
        val scaledWidth = (input.width / sampling).toInt()
        val scaledHeight = (input.height / sampling).toInt()
        val output = createBitmap(scaledWidth, scaledHeight)
        val canvas = Canvas(output)
        // Scaling the canvas down by the same factor lets the input be drawn at its own size and
        // still fill the smaller bitmap.
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(input, 0f, 0f, paint)

        var rs: RenderScript? = null
        var inAlloc: Allocation? = null
        var outAlloc: Allocation? = null
        var script: ScriptIntrinsicBlur? = null

        try {
            rs = RenderScript.create(context)
            // The blur reads from output and outAlloc is copied back into output, so the same
            // bitmap is both the source and the result.
            inAlloc = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            outAlloc = Allocation.createTyped(rs, inAlloc.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius)
            script.setInput(inAlloc)
            script.forEach(outAlloc)
            outAlloc.copyTo(output)
        } finally {
            rs?.destroy()
            inAlloc?.destroy()
            outAlloc?.destroy()
            script?.destroy()
        }

        return output
    }

    suspend fun transform(input: Bitmap): Bitmap = transform(input, Size.ORIGINAL)

    companion object
}
