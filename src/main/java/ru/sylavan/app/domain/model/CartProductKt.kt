/*
 * Compares two cart entries by id, done state and quantity only.
 */
@file:JvmName("CartProductKt")

package ru.sylavan.app.domain.model

fun CartProduct.isSame(other: CartProduct): Boolean =
    id == other.id && isDone == other.isDone && quantity == other.quantity
