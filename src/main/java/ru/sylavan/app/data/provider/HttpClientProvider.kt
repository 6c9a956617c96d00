package ru.sylavan.app.data.provider

import android.net.Uri
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * What every HTTP client of the app shares: the headers each request carries, what is done with
 * the tokens, context hashes and errors in the answers, and the host the requests go to.
 */
abstract class HttpClientProvider {

    abstract fun getDeviceId(): String

    abstract fun getAuthToken(): String

    abstract fun getChatToken(): String

    abstract fun getAppId(): String

    /**
     * False when the answer carries a context hash other than the stored one.
     */
    abstract fun checkHash(body: String?, method: String): Boolean

    abstract fun saveContextHash(body: String?)

    abstract fun saveToken(body: String?)

    abstract fun isRequestContextValid(method: String, uri: Uri, body: String, code: Int): Boolean

    abstract fun navigateToHardUpdate()

    abstract fun navigateToReceivingMethodSelection(isOneTime: Boolean)

    abstract fun navigateToMainFlowWithReset()

    abstract fun trackUnauthorized(url: String)

    abstract suspend fun passLocalContextToBackend(): Boolean

    /**
     * Signs the request with the app, the device and the user's token. A token in the answer is
     * kept; an outdated app, a lost session or an invalid context lead the user to the screen
     * that resolves it, unless a NavigationTag turns that off. The old API knows no context.
     */
    fun appInterceptor(chain: Interceptor.Chain, isOld: Boolean = false): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(HEADER_APP_ID, getAppId())
            .header(HEADER_DEVICE_ID, getDeviceId())
        val token = getAuthToken()
        if (token.isNotEmpty()) {
            builder.header(HEADER_AUTHORIZATION, BEARER + token)
        }
        val response = proceed(chain, builder.build())
        val body = response.peekBody(Long.MAX_VALUE).string()
        saveToken(body)
        val isNavigationNeeded = request.tag(RetrofitTag.NavigationTag::class.java)?.isNeededErrorNavigation ?: true
        when {
            response.code == HTTP_UPGRADE_REQUIRED -> navigateToHardUpdate()
            response.code == HTTP_UNAUTHORIZED -> {
                trackUnauthorized(request.url.toString())
                if (isNavigationNeeded) navigateToMainFlowWithReset()
            }
            !isOld && isNavigationNeeded &&
                !isRequestContextValid(request.method, Uri.parse(request.url.toString()), body, response.code) ->
                navigateToReceivingMethodSelection(false)
        }
        return response
    }

    /**
     * Keeps the context hash of every answer, for the clients that set the context up.
     */
    fun contextSyncInterceptor(chain: Interceptor.Chain): Response {
        val response = proceed(chain, chain.request())
        saveContextHash(response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    /**
     * When an answer shows that the server holds another context than the app, the app's context
     * is sent to the server again. The answer to a context the app sets itself (PUT v1/context)
     * carries the hash of that context, which is kept as contextSyncInterceptor keeps it. Other
     * requests tagged SkipRefreshTokenTag or ContextInitializingTag are left alone.
     */
    fun refreshTokenInterceptor(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = proceed(chain, request)
        if (request.method == "PUT" && request.url.pathSegments.lastOrNull() == "context") {
            saveContextHash(response.peekBody(Long.MAX_VALUE).string())
        } else if (request.tag(RetrofitTag.SkipRefreshTokenTag::class.java) == null &&
            request.tag(RetrofitTag.ContextInitializingTag::class.java) == null &&
            !checkHash(response.peekBody(Long.MAX_VALUE).string(), request.method)
        ) {
            runBlocking { passLocalContextToBackend() }
        }
        return response
    }

    fun socketInterceptor(chain: Interceptor.Chain): Response = chatInterceptor(chain)

    /**
     * Signs chat requests with the chat token.
     */
    fun chatInterceptor(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header(HEADER_APP_ID, getAppId())
            .header(HEADER_DEVICE_ID, getDeviceId())
        val token = getChatToken()
        if (token.isNotEmpty()) {
            builder.header(HEADER_AUTHORIZATION, BEARER + token)
        }
        return proceed(chain, builder.build())
    }

    companion object {
        /**
         * Sends the request on, to the backend that [BACKEND_URL_PROPERTY] names when it is set.
         */
        fun proceed(chain: Interceptor.Chain, request: Request): Response {
            val backend = System.getProperty(BACKEND_URL_PROPERTY)?.toHttpUrlOrNull()
                ?: return chain.proceed(request)
            return chain.proceed(request.newBuilder().url(request.url.onBackend(backend)).build())
        }

        private fun HttpUrl.onBackend(backend: HttpUrl): HttpUrl =
            newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()

        /**
         * System property with the URL (e.g. http://127.0.0.1:8089/) whose scheme, host and port
         * replace those of every API the app calls, paths kept; unset, the named hosts are called.
         */
        const val BACKEND_URL_PROPERTY = "backend.url"

        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_APP_ID = "X-App-Id"
        private const val HEADER_DEVICE_ID = "X-Device-Id"
        private const val BEARER = "Bearer "
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_UPGRADE_REQUIRED = 426
    }
}
