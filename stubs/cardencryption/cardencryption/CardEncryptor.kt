// Stand-in for the card-encryption SDK's encryptor (package cardencryption, no registry serves the
// SDK), written from AddPaymentCardFragment's call: it encrypts the card fields with the RSA public
// key in CardParams (PEM or bare Base64 X.509) and gives the cryptogram in Base64. A key that does
// not parse throws, as the caller expects.
package cardencryption

import android.content.Context
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher

class CardEncryptor(@Suppress("unused") private val context: Context) {

    fun encrypt(cardParams: CardParams): EncryptedCardToken {
        val keyBytes = Base64.getMimeDecoder().decode(
            cardParams.publicKey.replace(Regex("-----[A-Z ]+-----"), "").trim()
        )
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        // A timestamp and a nonce make each cryptogram of the same card differ.
        val payload = listOf(
            System.currentTimeMillis().toString(),
            UUID.randomUUID().toString(),
            cardParams.pan,
            cardParams.cvv.orEmpty(),
            cardParams.expiry,
            cardParams.cardHolder.orEmpty(),
        ).joinToString(";")
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return EncryptedCardToken(Base64.getEncoder().encodeToString(cipher.doFinal(payload.toByteArray())))
    }
}
