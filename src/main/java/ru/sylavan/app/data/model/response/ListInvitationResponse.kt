/*
 * Wraps one required ShoppingListResponse, read from the shoppingListData key, which matches the
 * property name.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListInvitationResponse(
    val shoppingListData: ShoppingListResponse
)
