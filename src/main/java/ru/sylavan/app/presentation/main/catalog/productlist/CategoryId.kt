/*
 * Exposes a categoryId string, which CategoryIdParameters implements.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

interface CategoryId {
    val categoryId: String
}
