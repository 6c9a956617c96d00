package ru.sylavan.app.data.provider

import android.content.Context
import android.net.ConnectivityManager
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once when the device has no network, with the UnknownHostException that
 * Throwable.isLostInternet() treats as a lost connection, instead of waiting for the timeouts.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager.activeNetwork == null) {
            throw UnknownHostException("No network connection")
        }
        return chain.proceed(chain.request())
    }
}
