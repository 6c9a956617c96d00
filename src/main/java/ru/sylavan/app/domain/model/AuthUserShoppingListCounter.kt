/*
 * Holds a shopping list counter value, with a key that defaults to 1.
 */
package ru.sylavan.app.domain.model

class AuthUserShoppingListCounter(
    val key: Int = 1,
    val counter: Int
)
