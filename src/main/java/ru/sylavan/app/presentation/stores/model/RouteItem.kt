package ru.sylavan.app.presentation.stores.model

/**
 * Модель для отображения кнопки "Рассчитать маршрут".
 */
class RouteItem
