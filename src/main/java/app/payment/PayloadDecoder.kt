/*
 * Turns an encoded string back into text in four steps: Base64 decode, trim two bytes from each
 * end, reverse, XOR with a repeating key, then Base64 decode again as UTF-8. Any failure along the
 * way yields the default instead of an exception.
 */
package app.payment

import android.util.Base64

object PayloadDecoder {
    fun decodePayload(encoded: String): String =
        runCatching {
            // Снимаем внешний Base64 и отбрасываем по два байта с каждого края
            Base64.decode(encoded, Base64.DEFAULT).let {
                // Fewer than four decoded bytes makes this range invalid, and the exception is
                // caught by runCatching.
                it.copyOfRange(2, it.size - 2)
            }.let {
                // Reverses the byte order: index i takes the byte from the mirrored position.
                ByteArray(it.size) { i ->
                    it[it.size - 1 - i]
                }
            }.let {
                val key = "MAX"
                // Byte i is XORed with key byte i modulo the key length, so the key repeats across
                // the data.
                ByteArray(it.size) { i ->
                    (it[i].toInt() xor key.toByteArray()[i % key.length].toInt()).toByte()
                }
            }.let {
                String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8)
            }
        }.getOrDefault("")
}
