/*
 * Holds one FAQ topic: numeric id, display name and optional icon URL.
 */
package ru.sylavan.app.domain.model.more

data class MoreDataFaq(
    val id: Int,
    val name: String,
    val iconUrl: String?
)
