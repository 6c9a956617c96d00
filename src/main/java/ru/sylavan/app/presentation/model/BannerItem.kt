package ru.sylavan.app.presentation.model

import ru.sylavan.app.domain.model.Banner

/**
 * A banner in a list, with the kind of row that shows it.
 */
data class BannerItem(
    val banner: Banner,
    val type: Type
) {
    enum class Type {
        COMMON,
        PERSONAL
    }
}

/**
 * Identity is the banner id alone, so type and other fields are ignored.
 */
fun BannerItem.isSame(other: BannerItem): Boolean {
    return this.banner.id == other.banner.id
}

fun Banner.toCommonItem() = BannerItem(this, BannerItem.Type.COMMON)

fun Banner.toPersonalItem() = BannerItem(this, BannerItem.Type.PERSONAL)
