package ru.sylavan.app.data.model.request

/**
 * The list a filters request is made for.
 */
enum class FilterPurpose {
    LVL2_CATEGORY,
    LVL2_SET,
    PROMOTION_PAGE,
    SEARCH_RESULT,
    AI_SEARCH_RESULT,
    FAVORITE,
    OBLEVEX,
    ALREADY_BOUGHT
}
