/*
 * PaymentCallbacks value holding the order screen mode, which defaults to the OrderScreenMode
 * object.
 */
package app.payment

public data class ReturnOrderScreenType(
    val orderScreenMode: OrderScreenMode = OrderScreenMode,
) : PaymentCallbacks
