/*
 * Pairs MainPageResponse blocks with an optional list of StoreNotification items.
 */
package ru.sylavan.app.domain.model

data class MainPageData(
    val mainPageResponse: List<MainPageResponse>,
    val storeNotifications: List<StoreNotification>?
)
