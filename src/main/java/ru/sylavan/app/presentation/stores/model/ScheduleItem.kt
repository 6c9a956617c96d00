package ru.sylavan.app.presentation.stores.model

import ru.sylavan.app.domain.model.stores.StoreStatusDomain

/**
 * Модель для отображения расписания и фичи "Отобразить магазин в конце страницы.".
 */
data class ScheduleItem(
    val storeStatus: StoreStatusDomain?,
    val hideAllBlock: Boolean
)
