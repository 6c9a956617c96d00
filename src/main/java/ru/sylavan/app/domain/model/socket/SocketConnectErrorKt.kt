/*
 * Checks whether a socket connect failure's payload is the chat server's authorization error.
 */
@file:JvmName("SocketConnectErrorKt")

package ru.sylavan.app.domain.model.socket

import org.json.JSONObject

/**
 * Parses the payload's string form as a JSON object. Any failure, including a null payload, a
 * non-object payload or a missing "message" key, yields false.
 */
fun SocketConnectError.isChatAuthError(): Boolean = runCatching {
    val json = JSONObject(error.toString())

    json.getString("message") == "Authorization error"
}.getOrDefault(false)
