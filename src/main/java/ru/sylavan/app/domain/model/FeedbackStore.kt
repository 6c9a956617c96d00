/*
 * Pairs a store's Long id with its name.
 */
package ru.sylavan.app.domain.model

data class FeedbackStore(
    val storeId: Long,
    val name: String
)
