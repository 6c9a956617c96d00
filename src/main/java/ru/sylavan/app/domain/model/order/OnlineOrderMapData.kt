package ru.sylavan.app.domain.model.order

/**
 * Расшифровка возвращаемых параметров заказа по выбранному магазину
 * @property scales список с точками смарт весов
 * @property yandexKey ио-код для яндекс карт
 * @property yandexUrl url-адрес для яндекс карт
 */

data class OnlineOrderMapData(
    val scales: List<OnlineOrderScalesData>,
    val yandexKey: String?,
    val yandexUrl: String?
)
