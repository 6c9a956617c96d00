package ru.sylavan.app.domain.model

/**
 * Only image and url are added here.
 */
class OnlineStoreModule(
    id: Int,
    name: String,
    val image: String,
    val url: String
) : Module(id, name)
