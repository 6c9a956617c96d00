/*
 * Holds no state, so instances differ only by their type.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

class DividerItem()
