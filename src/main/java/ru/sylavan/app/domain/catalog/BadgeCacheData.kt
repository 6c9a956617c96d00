package ru.sylavan.app.domain.catalog

import a9.h_2

/**
 * Groups what identifies one cached badge image: its url, size and cache key.
 */
data class BadgeCacheData(val url: String, val size: h_2, val cacheKey: String)
