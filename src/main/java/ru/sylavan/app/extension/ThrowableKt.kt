package ru.sylavan.app.extension

import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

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

/**
 * True when the server refused the request as unauthorized (HTTP 401), as the error handlers treat
 * an auth error.
 */
fun Throwable.isAuthFail(): Boolean = this is HttpException && code() == 401

val Throwable.isAuthFail: Boolean
    @JvmName("authFail")
    get() = isAuthFail()
