package ru.sylavan.app.presentation.main.catalog.productlist

interface CategoryParameters {

    /**
     * Наименование категории для отчётов.
     */
    val categoryForAnalytics
        get() = categoryName

    /**
     * Used as is for analytics; the toolbar shows getLastQuery(categoryName) instead.
     */
    val categoryName: String

    /**
     * Наименование категории для отображения на тулбаре.
     */
    val categoryToolbarTitle
        get() = getLastQuery(categoryName)
}
