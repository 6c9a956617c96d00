/*
 * Pairs one Promotion with a list of ShortProduct items.
 */
package ru.sylavan.app.domain.model

data class ProductsFeed(
    val promotion: Promotion,
    val products: List<ShortProduct>,
)
