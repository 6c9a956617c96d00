/*
 * Maps a cart banner tape response to its domain entity. Banners without an image are dropped.
 * Each remaining banner gets analytics parameters built from the tape id, the slot's analytics
 * name, its index and whether the tape has one banner.
 */
@file:JvmName("CartBannerTapeEntityKt")

package ru.sylavan.app.domain.model

import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.data.model.CartBannerTapeResponse
import ru.sylavan.app.data.model.response.CategoryBannerResponse
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.presentation.advertisingerid.toDomain

fun CartBannerTapeResponse.toDomain(): CartBannerTapeEntity {
    // Filtering runs before mapping, so banner positions and banner_type count only kept banners;
    // null content gives an empty tape.
    val content = content?.filter { !it.image.isNullOrBlank() } ?: emptyList()
    return CartBannerTapeEntity(
        id = id,
        slotPosition = slotPosition,
        content = content.toDomain(
            tapeId = (id ?: 0).toString(),
            slotPosition = slotPosition?.analyticsName.orEmpty()
        ).toImmutableList()
    )
}

fun List<CategoryBannerResponse>.toDomain(
    tapeId: String,
    slotPosition: String
): List<CategoryBanner> {
    // Exactly one banner gives "alone"; an empty or multi-banner list gives "tape".
    val bannerType = if (this.size == 1) "alone" else "tape"
    return mapIndexed {index, it ->
        CategoryBanner(
            id = it.id,
            image = it.image,
            urlOrLink = it.url ?: it.link,
            advertisingMarking = it.advertisingMarking?.toDomain(bannerId = it.id),
            description = it.description,
            analyticParams = mapOf(
                "funct_block_position" to slotPosition,
                "funct_block_id" to tapeId,
                "banner_id" to it.id.toString(),
                "banner_position" to index.plus1(),
                "banner_type" to bannerType,
                "link" to (it.url ?: it.link).orEmpty()
            )
        )
    }
}
