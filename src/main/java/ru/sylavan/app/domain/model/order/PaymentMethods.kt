package ru.sylavan.app.domain.model.order

data class PaymentMethods(
    val notification: String? = null,
    val availableMethods: List<PaymentMethod>? = null,
    val sberId: Int? = null,
    val sberPayId: Int? = null,
    val sberPayBntTitle: String? = null,
    val isSBOLReady: Boolean = false,
    /** An online-payment step after the order; this version's payment methods offer none (a bound card or SberPay is charged by the server). */
    val onlinePaymentEnabled: Boolean = false,
) {
    companion object {
        /**
         * Shared default instance: all fields are null, and isSBOLReady is false, so nothing is
         * available.
         */
        val EMPTY = PaymentMethods()
    }
}
