/*
 * Plain record of an online order payment in which every field, status included, may be null.
 */
package ru.sylavan.app.domain.model.order

data class OnlineOrderBuyData(
    val code: String?,
    val name: String?,
    val status: String?,
    val statusCode: Int?,
    val cardNumberEnd: String?,
    val paymentProvider: String?,
)
