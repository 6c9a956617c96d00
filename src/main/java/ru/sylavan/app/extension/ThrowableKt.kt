package ru.sylavan.app.extension

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * True when the request failed for want of a connection: no host lookup, no socket, or a timeout.
 */
fun Throwable.isLostInternet(): Boolean =
    this is UnknownHostException || this is SocketException || this is SocketTimeoutException

val Throwable.isLostInternet: Boolean
    @JvmName("lostInternet")
    get() = isLostInternet()
