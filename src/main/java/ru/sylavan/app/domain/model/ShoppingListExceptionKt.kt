/*
 * Classifies ShoppingListException by its details code, under a fixed Java class name.
 */
@file:JvmName("ShoppingListExceptionKt")

package ru.sylavan.app.domain.model

fun ShoppingListException.isInvitationTokenException() = details == 202 || details == 201 || details == 200

fun ShoppingListException.isListDeletedException() = details == 303
