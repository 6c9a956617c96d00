package ru.sylavan.app.domain.model

/**
 * Always passes null as the third Module argument; only image and url are added here.
 */
class OnlineStoreModule(
    id: Int,
    name: String,
    val image: String,
    val url: String
) : Module(id, name, null)
