package ru.sylavan.app.presentation.stores.model

/**
 * Модель для отображения названия магазина.
 *
 * @property title конкретное значение названия.
 */
data class StoreTitleItem(val title: String)
