/*
 * Converts a list-response product into a ShoppingListProduct for the given list, moving promoId
 * into the short product and dropping actionId.
 */
@file:JvmName("ProductFromListResponseKt")

package ru.sylavan.app.domain.model

fun ProductFromListResponse.toLocalProduct(shoppingListId: String): ShoppingListProduct {
	return ShoppingListProduct(
		id = productId,
		shortProduct = shortProduct.copy(
			promoId = promoId
		),
		quantity = quantity,
		isDone = isBought,
		statusChangedDateTime = statusChangedDateTime,
		listId = shoppingListId
	)
}
