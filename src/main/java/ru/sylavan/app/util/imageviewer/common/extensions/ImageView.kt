package ru.sylavan.app.util.imageviewer.common.extensions

import android.widget.ImageView
import coil.imageLoader
import coil.memory.MemoryCache

/**
 * Sets the bitmap that the image loader's memory cache holds under cacheKey; false when none is
 * cached, and the image is left as it was.
 */
fun ImageView.setImageFromCacheWithResult(cacheKey: String): Boolean {
    val bitmap = context.imageLoader.memoryCache?.get(MemoryCache.Key(cacheKey))?.bitmap
        ?: return false
    setImageBitmap(bitmap)
    return true
}
