/*
 * Builds a pair of values from a phone number. The first is a 30-character random salt with marker
 * values written into set positions. The second is a hex HMAC-SHA3-256 over the SHA3-256 hex
 * digest of that salt joined to a JSON phone fragment. getSalt runs the chain in order: random
 * salt, encryptingFirstStage, getStringToEncrypt, encryptToSHA3, then encryptToHMacSHA3256 with a
 * key chosen by a build flag. Both random sources share one SecureRandom.
 */
package ru.sylavan.app.domain.utils

import android.content.res.Resources
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import org.bouncycastle.crypto.digests.SHA3Digest
import org.bouncycastle.crypto.macs.HMac
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jcajce.provider.digest.SHA3
import org.bouncycastle.util.encoders.Hex
import ru.sylavan.app.BuildConfig
import ru.sylavan.app.R
import ru.sylavan.app.util.Obfuscator

object SaltGeneration {
    private val secureRandom = SecureRandom()
    private val kotlinRandom = secureRandom.asKotlinRandom()

    fun encryptToSHA3(salt: String): String {
        val digestSHA3: MessageDigest = SHA3.Digest256()
        return Hex.toHexString(digestSHA3.digest(salt.toByteArray()))
    }

    fun encryptToHMacSHA3256(
        data: String,
        key: String,
    ): String {
        val mac = HMac(SHA3Digest())
        val secret = KeyParameter(key.toByteArray())
        mac.init(secret)
        val dataBytes = data.toByteArray()
        mac.update(dataBytes, 0, dataBytes.size)
        val signBytes = ByteArray(mac.macSize)
        mac.doFinal(signBytes, 0)
        // Each byte becomes two lowercase hex digits, so the 32-byte MAC of the default 256-bit
        // SHA3Digest gives 64 characters, the same form as encryptToSHA3's output.
        return signBytes.joinToString("") { "%02x".format(it) }
    }

    // Overwrites fixed positions of the generated salt with marker values
    fun encryptingFirstStage(string: String): String {
        val hardcodeIndexes12 = secureRandom.nextInt(9) + 1
        // Always 10 minus the digit for index 12, so the two digits sum to 10; for example, 3
        // gives 7.
        val hardcodeIndexes15 = (10 - hardcodeIndexes12)
        val hardcodeIndexes2 = listOf(2, 4, 6, 8).random(kotlinRandom)
        // (0..29 + 4) * 3 gives multiples of 3 from 12 to 99, always two digits, so it exactly
        // replaces indices 8 and 9 and the length stays 30.
        val hardcodeIndexes8 = (secureRandom.nextInt(30) + 4) * 3
        val hardcodeIndexes25 = secureRandom.nextInt(9) + 1
        val hardcodeIndexes28 = ('A'..'Z').random(kotlinRandom)
        return string.replaceRange(2, 3, hardcodeIndexes2.toString())
            .replaceRange(8, 10, hardcodeIndexes8.toString())
            .replaceRange(12, 13, hardcodeIndexes12.toString())
            .replaceRange(15, 16, hardcodeIndexes15.toString())
            .replaceRange(18, 19, "T")
            .replaceRange(25, 26, hardcodeIndexes25.toString())
            .replaceRange(28, 29, hardcodeIndexes28.toString())
    }

    fun getSalt(
        phone: String,
        resources: Resources,
    ): Pair<String, String> {
        // Thirty characters drawn from A–Z and 1–9, with no 0, long enough to hold index 28, the
        // highest one rewritten in encryptingFirstStage.
        val saltGenerate = (1..30).map { (('A'..'Z') + (1..9)).random(kotlinRandom) }.joinToString("")
        val saltParsedFirstStage = encryptingFirstStage(saltGenerate)
        val saltToEncrypt = getStringToEncrypt(saltParsedFirstStage, phone)
        val sha3Salt = encryptToSHA3(saltToEncrypt)

        val key: String
        if (BuildConfig.IS_PROD_SALT_KEY == true) {
            val key1 = Obfuscator.reveal(
                resources.getIntArray(R.array.int_array_2).toList().map { it.toByte() }
            )
            key = key1
        } else {
            val key2 = Obfuscator.reveal(
                resources.getIntArray(R.array.int_array_3).toList().map { it.toByte() }
            )
            key = key2
        }
        val salt = encryptToHMacSHA3256(sha3Salt, key)

        return Pair(saltParsedFirstStage, salt)
    }

    fun getStringToEncrypt(
        salt: String,
        phone: String,
    ): String {
        // For example, salt S and phone 123 give S{"phone":"123"}.
        return "$salt{\"phone\":\"$phone\"}"
    }
}
