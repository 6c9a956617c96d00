/*
 * Bundles the main page block list with a nullable AdvBusinessModule and a nullable list of store
 * notifications.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.AdvBusinessModule

data class MainPageData(
    val mainPageAdvModule: AdvBusinessModule?,
    val mainPageResponse: List<MainPageResponse>,
    val storeNotifications: List<StoreNotification>?
)
