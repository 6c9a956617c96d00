package ru.sylavan.app.presentation.stores.model

/**
 * @property STORES_LIST "Список магазинов"
 * @property STORE_DETAILED "Карточка магазина"
 */
enum class StoresDest {
    /**
     * Values name the two destinations of the stores flow: the list and one store's card.
     */
    STORES_LIST, STORE_DETAILED
}
