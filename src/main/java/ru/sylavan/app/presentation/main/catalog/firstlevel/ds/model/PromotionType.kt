package ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model

/**
 * Commercial promotions come from the catalog's promotion block, recommendations from its
 * thematic category groups.
 */
enum class PromotionType {
    COMMERCIAL,
    RECOMMENDATION
}
