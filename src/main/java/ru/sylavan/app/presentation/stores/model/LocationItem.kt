package ru.sylavan.app.presentation.stores.model

import ru.sylavan.app.domain.model.StoreCoordinates

/**
 * Модель для отображения локации в разделах 'Рассчитать маршрут', 'Адрес магазина'.
 */
data class LocationItem(
    val address: String,
    val coordinates: StoreCoordinates,
)
