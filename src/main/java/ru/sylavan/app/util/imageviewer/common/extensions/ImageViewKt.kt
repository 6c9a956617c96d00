package ru.sylavan.app.util.imageviewer.common.extensions

import android.widget.ImageView
import coil.imageLoader
import coil.memory.MemoryCache

/**
 * Shows the bitmap kept in the image loader's memory cache under cacheKey. Returns false, leaving
 * the view unchanged, when the cache holds nothing for that key.
 */
fun ImageView.setImageFromCacheWithResult(cacheKey: String): Boolean {
    val bitmap = context.imageLoader.memoryCache?.get(MemoryCache.Key(cacheKey))?.bitmap ?: return false
    setImageBitmap(bitmap)
    return true
}
