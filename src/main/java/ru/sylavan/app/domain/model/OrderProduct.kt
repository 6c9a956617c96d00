/*
 * Pairs a product id with a url string in an order's product list.
 */
package ru.sylavan.app.domain.model

data class OrderProduct(
    val id: String,
    val url: String
)
