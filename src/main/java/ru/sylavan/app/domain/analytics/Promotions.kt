/*
 * Turns a promotion list into analytics parameter pairs, two per promotion, keyed by its position
 * in the list.
 */
package ru.sylavan.app.domain.analytics

import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity

fun List<PromotionEntity>?.getPromotionsVariantKeyAndValueParameters(): Iterable<Pair<String, String>> =
    mutableListOf<Pair<String, String>>().apply {
        // A null list yields an empty result; the promotion at index 0 yields item_variant_id_0
        // with its type and item_variant_0 with its variant name.
        this@getPromotionsVariantKeyAndValueParameters?.forEachIndexed { index, promo ->
            add(
                Pair(
                    "item_variant_id_$index",
                    promo.type.toString()
                )
            )
            add(
                Pair(
                    "item_variant_$index",
                    EcomItemVariant.getItemVariantName(promo.type)
                )
            )
        }
    }
