/*
 * Declares suspend callbacks for reporting an opened screen, an opened bottom sheet and a closed
 * bottom sheet, each with the screen and an optional string parameter map.
 */
package ru.sylavan.app.presentation.breadcrumbs

import ru.sylavan.app.domain.analytics.EcomScreen

interface BreadcrumbsListener {
    suspend fun trackCommittedScreenView(
        screen: EcomScreen,
        initialScreenParams: Map<String, String>?,
    )

    suspend fun trackCommittedBottomsSheet(
        screen: EcomScreen,
        initialScreenParams: Map<String, String>?,
    )

    suspend fun trackBottomsSheetClosed(
        screen: EcomScreen,
        additionalScreenParams: Map<String, String>?,
    )
}
