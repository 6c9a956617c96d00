/*
 * Reversibly transforms a string's bytes with a fixed repeating key, combining byte i with key
 * character i modulo the key length. One pair adds the key byte, wrapping within Byte, and reveal
 * subtracts it. The other pair uses XOR and carries the bytes as ", "-joined signed numbers, which
 * revealExternalVar parses back before decoding UTF-8.
 */
package ru.sylavan.app.util

import java.nio.charset.StandardCharsets

import kotlin.experimental.xor

object Obfuscator {
    fun bytesByObfuscatingString(query: String) =
        query.toByteArray().mapIndexed { index, byte ->
            (byte + "gistengezond"[index % "gistengezond".length].code.toByte()).toByte()
        }

    fun externalVarBytesByObfuscatingString(query: String) =
        query.toByteArray().mapIndexed { index, byte ->
            ("gistengezond"[index % "gistengezond".length].code.toByte() xor byte).toByte()
        }.joinToString(", ")

    fun reveal(source: List<Byte>) = String(source.mapIndexed { index, byte ->
        (byte - "gistengezond"[index % "gistengezond".length].code.toByte()).toByte()
    }.toByteArray())

    fun revealExternalVar(keyExternal: String) = keyExternal.removeDelimiters().mapIndexed { index, byte ->
        ("gistengezond"[index % "gistengezond".length].code.toByte() xor byte).toByte()
    }.toByteArray().encodeToString()

    private fun ByteArray.encodeToString() = String(this, StandardCharsets.UTF_8)

    /**
     * toByte throws NumberFormatException on any piece outside -128..127 or on text that isn't a
     * number.
     */
    private fun String.removeDelimiters() = split(", ").map { it.toByte() }
}
