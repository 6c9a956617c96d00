/*
 * A Module that carries an optional image besides the id and name it passes to Module.
 */
package ru.sylavan.app.domain.model

class CheckRefusalModule(
    id: Int,
    name: String,
    val image: String?,
) : Module(id, name)
