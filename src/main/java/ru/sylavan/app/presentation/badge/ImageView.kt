/*
 * Loads a badge icon URL into this ImageView asynchronously through the context's coil
 * ImageLoader, sized by the pair's Size.
 */
package ru.sylavan.app.presentation.badge

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size

fun ImageView.loadBadgeIcon(
    iconURL: String,
    cacheKeyAndSize: Pair<String, Size>,
) {
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(iconURL)
        .target(this)
        .memoryCacheKey(cacheKeyAndSize.first)
        .placeholderMemoryCacheKey(cacheKeyAndSize.first)
        .size(cacheKeyAndSize.second)
        .build()
    imageLoader.enqueue(request)
}
