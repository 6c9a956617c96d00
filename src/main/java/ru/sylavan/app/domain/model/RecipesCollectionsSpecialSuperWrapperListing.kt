package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Обёртка над списком подборок, который приходит в поле "collections".
 */
@JsonClass(generateAdapter = true)
data class RecipesCollectionsSpecialSuperWrapperListing(
    @Json(name = "collections") val collections: RecipesCollectionListing,
)
