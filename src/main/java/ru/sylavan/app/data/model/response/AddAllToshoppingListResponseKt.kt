/*
 * Maps the response to AddedToShoppingListModel, converting each notification and keeping a null
 * list null.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.shopping_list.AddedToShoppingListModel

fun AddAllToShoppingListResponse.toDomainModel() =
  AddedToShoppingListModel(
    data = data,
    notifications = notifications?.map { it.toDomainModel() }
  )
