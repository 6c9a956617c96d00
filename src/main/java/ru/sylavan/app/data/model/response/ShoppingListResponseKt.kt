/*
 * Turns a parsed shopping list response into the domain ShoppingList, flattening the nested info
 * and filling local fields from arguments or fixed values.
 */
@file:JvmName("ShoppingListResponseKt")

package ru.sylavan.app.data.model.response

import java.time.OffsetDateTime
import ru.sylavan.app.domain.model.ShoppingList

/**
 * For example, a response with a null totalPositionsCount maps to 0, and omitted arguments give
 * isDefault false.
 */
fun ShoppingListResponse.toDomainModel(
  isDefault: Boolean = false,
  lastSyncDateTime: OffsetDateTime? = null
): ShoppingList = ShoppingList(
    shoppingList.shoppingListId,
    shoppingList.type,
    shoppingList.name,
    shoppingList.creationDateTime,
    lastChangeDateTime,
    totalMembers,
    isDefault,
    lastSyncDateTime,
    false,
    totalPositionsCount = totalPositionsCount ?: 0
)
