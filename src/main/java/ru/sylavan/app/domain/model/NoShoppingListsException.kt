/*
 * Throwable with no message, signalling that there are no shopping lists.
 */
package ru.sylavan.app.domain.model

class NoShoppingListsException : Throwable()
