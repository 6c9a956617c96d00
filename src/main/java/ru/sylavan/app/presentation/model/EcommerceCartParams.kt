/*
 * Order id, payment type and replacement option for cart analytics.
 */
package ru.sylavan.app.presentation.model

data class EcommerceCartParams(
        val orderId: String = "",
        var paymentType: String = "",
        var replacement: String = ""
)
