/*
 * Sends one button_click analytics event for the AI search button, tagged with the given screen.
 * The display_type is fixed at with_ai_search, unlike aIAnalyticsParams.
 */
@file:JvmName("SearchModeResolverKt")

package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen

/** Логирование событий поиска */
internal fun AnalyticsInteractor.trackOnAiSearchClick(screen: EcomScreen) {
    track(
        "button_click",
        mapOf(
            "button_id" to "ai_search",
            "button_name" to "ИИ-поиск",
            "display_type" to "with_ai_search",
        ),
        screenId = screen,
    )
}
