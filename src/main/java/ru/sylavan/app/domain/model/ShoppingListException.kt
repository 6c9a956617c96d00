/*
 * A Throwable carrying a numeric details code beside its message.
 */
package ru.sylavan.app.domain.model

class ShoppingListException(
    val details: Int,
    override val message: String,
) : Throwable(message)
