/*
 * Encrypts a string with an RSA public key supplied as PEM-style text and returns the ciphertext
 * as Base64; check throws IllegalStateException unless the key's algorithm is "RSA".
 */
package apiutil

import android.util.Base64
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartDismissRevealedItemsLambda
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaEncryptor {
    fun encrypt(text: String, key: CartDismissRevealedItemsLambda): String {
        check(key.algorithm == "RSA")

        // Plain text replacements, not regular expressions.
        val publicKey = key.publicKey
            .replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")

        // The stripped text decodes to the DER bytes that X509EncodedKeySpec expects.
        val publicKeyBytes = Base64.decode(publicKey.toByteArray(), Base64.DEFAULT)
        val publicKeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        // PKCS#1 v1.5 padding lets one doFinal take at most the key's byte length minus 11 bytes.
        val cipher = Cipher.getInstance("RSA/NONE/PKCS1PADDING")

        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(publicKeySpec))

        val output = cipher.doFinal(text.toByteArray())

        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(output, Base64.NO_WRAP)
    }
}
