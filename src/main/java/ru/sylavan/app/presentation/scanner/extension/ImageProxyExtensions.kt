/*
 * Turns CameraX frames into two forms: an upright Bitmap for display, and an NV21 byte array. The
 * NV21 array holds the luma rows first, then alternating V and U bytes. toNv21 locates samples
 * through each plane's rowStride and pixelStride, so it does not assume the planes are tightly
 * packed.
 */
package ru.sylavan.app.presentation.scanner.extension

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

/** Повернутый на [androidx.camera.core.ImageProxy.imageInfo] bitmap с корректной ориентацией для экрана. */
fun ImageProxy.toDisplayBitmap(): Bitmap {
    val bitmap = toBitmap()
    val rotationDegrees = imageInfo.rotationDegrees
    // With no rotation, the decoded bitmap is returned as is and no copy is made.
    if (rotationDegrees == 0) return bitmap
    val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
    val rotated = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        matrix,
        true,
    )
    // createBitmap can hand back the source instance itself; recycling it then would destroy the
    // returned image, so the source is recycled only when a new bitmap was made.
    if (rotated !== bitmap) bitmap.recycle()
    return rotated
}

@Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
fun ImageProxy.toNv21(): ByteArray {
    val Y: ByteBuffer = planes[0].buffer
    val U: ByteBuffer = planes[1].buffer
    val V: ByteBuffer = planes[2].buffer

    var j = 0

    val yRemaining = Y.remaining()
    val uRemaining = U.remaining()
    val vRemaining = V.remaining()

    val nv21 = ByteArray(yRemaining + uRemaining + vRemaining)

    // Copy Y channel
    for (row in 0 until height) {
        // Each row starts at row * rowStride, and only width bytes are copied, so any padding at
        // the end of a row is left out.
        Y.position(row * planes[0].rowStride)
        Y.get(nv21, j, width)
        j += width
    }

    // Interleave V and U samples (NV21 format)
    for (row in 0 until height / 2) {
        for (col in 0 until width / 2) {
            // Absolute get(index) does not move the buffer position. V is written before U, as
            // NV21 requires.
            nv21[j++] = V[row * planes[2].rowStride + col * planes[2].pixelStride]
            nv21[j++] = U[row * planes[1].rowStride + col * planes[1].pixelStride]
        }
    }

    return nv21
}
