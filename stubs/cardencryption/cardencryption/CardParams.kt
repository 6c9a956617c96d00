// Stand-in for the card-encryption SDK's input (package cardencryption, no registry serves the SDK):
// the card fields and the payment system's public key that AddPaymentCardViewModel hands to the
// add-card screen, written from its callers.
package cardencryption

data class CardParams(
    val pan: String,
    val cvv: String?,
    val expiry: String,
    val cardHolder: String?,
    val publicKey: String,
)
