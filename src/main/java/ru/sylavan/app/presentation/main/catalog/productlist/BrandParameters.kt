package ru.sylavan.app.presentation.main.catalog.productlist

/**
 * Both display and analytics names fall back to brandName unless an implementation overrides them.
 */
interface BrandParameters : Prefilter {
    /**
     * Наименование бренда для отчётов.
     */
    val brandForAnalytics
        get() = brandName

    val brandName: String

    /**
     * Наименование бренда для отображения на тулбаре.
     */
    val brandToolbarTitle
        get() = brandName
}
