/*
 * Models the rows of the first-level catalog screen, each identified by a string key. A row is a
 * plain-text header, a string-resource header, a grid of category cells or a promotion tape.
 * Category rows and the tape also carry the catalog UI config and a theme mode int. The tape is
 * built from API category entities by mapping each one to a Promotion with a flat analytics map.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.data.repository.GlobusApi
import ru.sylavan.app.domain.model.CatalogUIConfigDomain

/**
 * Subclasses redeclare key from their own constructor value and pass it up, so the base property
 * and the override hold the same string.
 */
sealed class FirstLevelRowDS(open val key: String) {
    data class Header(override val key: String, val name: String) : FirstLevelRowDS(key)

    /**
     * The name is a string resource id that is resolved later, and isExpandedHeight defaults to
     * false when not given.
     */
    data class HeaderWithResources(
        override val key: String,
        @StringRes val name: Int,
        val isExpandedHeight: Boolean = false,
    ) : FirstLevelRowDS(key)

    /**
     * Cells may be CategoryRowItem tiles or EmptyCategoryCell entries that only take up their
     * colspan in the row.
     */
    data class CategoryRow(
        override val key: String,
        val uiConfig: CatalogUIConfigDomain,
        val themeMode: Int,
        val categories: ImmutableList<CategoryRowCell>,
    ) : FirstLevelRowDS(key)

    data class PromoTape(
        override val key: String,
        val uiConfig: CatalogUIConfigDomain,
        val themeMode: Int,
        val promotions: ImmutableList<Promotion>
    ) : FirstLevelRowDS(key) {

        companion object {
            /**
             * Keeps the collection's iteration order, gives every promotion the same type, and
             * always uses the fixed key PromoTape for the row.
             */
            fun Collection<GlobusApi.CategoryEntityV2Domain>.toPromoTape(
                type: PromotionType,
                uiConfig: CatalogUIConfigDomain,
                themeMode: Int
            ): PromoTape {
                return PromoTape(
                    key = "PromoTape",
                    uiConfig = uiConfig,
                    themeMode = themeMode,
                    promotions = this
                        .map {
                            Promotion(
                                key = it.id ?: "",
                                id = it.id,
                                imageUrl = it.bannerImage,
                                link = it.link,
                                url = it.url,
                                type = type,
                                advertisingMarking = it.advertisingMarking,
                                analyticParams = mapOf(
                                    "funct_block_id" to it.funcBlockId,
                                    "funct_block_name" to it.funcBlockName,
                                    "funct_block_position" to it.funcBlockPosition.toString(),
                                    "banner_id" to it.id.toString(),
                                    "banner_position" to (it.bannerPosition + 1).toString(),
                                    "link" to (it.link ?: ""),
                                )
                            )
                        }.toImmutableList()
                )
            }
        }
    }
}
