/*
 * Pairs a badge URL and Coil size with its cache key.
 */
package ru.sylavan.app.domain.catalog

import coil.size.Size

data class BadgeCacheData(val url: String, val size: Size, val cacheKey: String)
