package ru.sylavan.app.domain.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import ru.sylavan.app.data.model.response.CategoryBannerResponse
import ru.sylavan.app.data.model.response.CategoryBannerTapeResponse
import ru.sylavan.app.data.model.response.CategoryBannerTapeType
import ru.sylavan.app.data.model.response.CategoryDetailEntity
import ru.sylavan.app.data.model.response.CategoryOfferEntity
import ru.sylavan.app.data.model.response.ComboResponse
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.presentation.advertisingerid.toDomain

/**
 * Copies fields across: productsCount becomes productsCountText, and the nested tape is mapped
 * only when it is present.
 */
fun CategoryDetailEntity.toDomain(): CategoryDetailBusinessEntity = CategoryDetailBusinessEntity(
    id = id,
    name = name,
    productsCountText = productsCount,
    disclaimer = disclaimer,
    disclaimerLink = disclaimerLink,
    disclaimerUrl = disclaimerUrl,
    bannerTape = bannerTape?.toDomain(),
)

/**
 * A null id becomes an empty string; the product-count text and the tape both come from the
 * ComboResponse, so a null argument leaves both null.
 */
fun CategoryOfferEntity.toDomain(bannerTape: ComboResponse?): CategoryDetailBusinessEntity =
    CategoryDetailBusinessEntity(
        id = id ?: "",
        name = name,
        productsCountText = bannerTape?.productsCountText,
        bannerTape = bannerTape?.bannerTape?.toDomain(),
    )

fun CategoryBannerTapeResponse.toDomain(): CategoryBannerTape {
    val filteredContent = content
        .orEmpty()
        .filterNot { it.image.isNullOrBlank() }

    // TAPE keeps every filtered banner, and SINGLE_TEXT keeps them only if exactly one remains, so
    // two banners give an empty list; any other or null type gives no banners.
    val multiBanners = when (contentType) {
        CategoryBannerTapeType.TAPE -> filteredContent
        CategoryBannerTapeType.SINGLE_TEXT -> filteredContent.takeIf { it.size == 1 }.orEmpty()
        else -> emptyList()
    }
    // isAlone is computed after the type filter, and a null tape id is written as the string "0".
    return CategoryBannerTape(
        contentType = contentType,
        content = multiBanners.toDomain(
            contentType = contentType,
            tapeId = "${id ?: 0}",
            isAlone = multiBanners.size == 1,
        ),
    )
}

fun CategoryBannerTapeResponse.toOrderDoneDomain(): CategoryBannerTape {
    val filteredContent = content
        .orEmpty()
        .filterNot { it.image.isNullOrBlank() }
    return CategoryBannerTape(
        contentType = contentType,
        content = filteredContent.toDomain(
            contentType = contentType,
            tapeId = "${id ?: 0}",
            isAlone = filteredContent.size == 1,
        ),
    )
}

/**
 * banner_type is "alone" only when isAlone is set; banner_position comes from plus1 applied to the
 * zero-based index, and a null tape type gives an empty funct_block_type.
 */
fun List<CategoryBannerResponse>.toDomain(
    contentType: CategoryBannerTapeType?,
    tapeId: String,
    isAlone: Boolean,
): ImmutableList<CategoryBanner> = mapIndexed { index, banner ->
    val bannerType = if (isAlone) "alone" else "tape"
    // url takes priority over link. The same value feeds both urlOrLink and the link analytics
    // parameter, which falls back to an empty string when both are null.
    val link = banner.url ?: banner.link
    CategoryBanner(
        id = banner.id,
        image = banner.image,
        urlOrLink = link,
        advertisingMarking = banner.advertisingMarking?.toDomain(banner.id),
        description = banner.description,
        analyticParams = mapOf(
            "funct_block_type" to (contentType?.analyticsName ?: ""),
            "funct_block_id" to tapeId,
            "banner_id" to banner.id.toString(),
            "banner_position" to index.plus1(),
            "banner_type" to bannerType,
            "link" to (link ?: ""),
        )
    )
}.toImmutableList()
