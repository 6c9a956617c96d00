/*
 * Nullable status flag and notifications returned by card operations, with a Moshi-generated JSON
 * adapter.
 */
package ru.sylavan.app.domain.order.model

import com.squareup.moshi.JsonClass

import ru.sylavan.app.data.model.response.NotificationModel

@JsonClass(generateAdapter = true)
data class PaymentCardResult(val status: Boolean?, val notifications: List<NotificationModel>?)
