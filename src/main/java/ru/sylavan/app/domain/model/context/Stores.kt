/*
 * Wraps a list of Store values in a single object.
 */
package ru.sylavan.app.domain.model.context

data class Stores(
    val stores: List<Store>
)
