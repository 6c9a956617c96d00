/*
 * Plain value holding a store's name, schedule text and optional address.
 */
package ru.sylavan.app.domain.model

data class SavedStore(
    val name: String,
    val schedule: String,
    val address: String?
)
