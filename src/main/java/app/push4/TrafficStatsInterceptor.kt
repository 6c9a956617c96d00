/*
 * OkHttp interceptor that tags the calling thread's network traffic with a hash of each request
 * URL before proceeding.
 */
package app.push4

import android.net.TrafficStats
import okhttp3.Interceptor

internal class TrafficStatsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val request = chain.request()
        TrafficStats.setThreadStatsTag(request.url.toString().hashCode())

        return chain.proceed(request)
    }
}
