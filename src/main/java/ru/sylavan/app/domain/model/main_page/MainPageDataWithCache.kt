package ru.sylavan.app.domain.model.main_page

import ru.sylavan.app.data.model.response.main_page.StoreNotification

/**
 * Класс-носитель для хранения контента главной страницы и уведомлений магазина
 */
data class MainPageDataWithCache(
    val mainPageResponse: List<MainPageContentModel>,
    val storeNotifications: List<StoreNotification>?
)
