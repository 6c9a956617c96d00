/*
 * Mutable holder for SID auth result fields, all defaulting to null so any subset can be filled.
 */
package app.payment

data class SidAuthResultModel(
    var isSuccess: Boolean? = null,
    var state: String? = null,
    var nonce: String? = null,
    var authCode: String? = null,
    var errorDescription: String? = null,
    var errorCode: String? = null,
)
