package ru.sylavan.app.extension

import retrofit2.HttpException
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

/**
 * True when the server answered 404 Not Found.
 */
fun Throwable.isNotFoundException(): Boolean = this is HttpException && code() == 404
