/*
 * A Throwable with no message, cause or other data.
 */
package ru.sylavan.app.domain.model

class ShoppingListAmountExceededException() : Throwable()
