/*
 * Declares a class with no fields, whose instances compare by identity.
 */
package ru.sylavan.app.domain.model.shopping_list

class EmptyCartItem
