/*
 * Builds the app's OkHttpClient variants and answers the HttpClientProvider callbacks that the
 * network layer uses for ids, tokens and context state. Each acquire method starts a fresh
 * builder, so every call returns a new client with its own connection pool. The clients differ in
 * which of appInterceptor, contextSyncInterceptor, refreshTokenInterceptor, socketInterceptor or
 * chatInterceptor they install, and in their timeouts. checkHash, saveContextHash and saveToken
 * parse response bodies with Moshi and persist the context hash through configRepository and the
 * id token through authTokenInteractor. passLocalContextToBackend posts the cached context and
 * then reloads it, keeping configRepository, dbRepository and contextRepository in step.
 */
package ru.sylavan.app.data.provider

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import clientsetup.ClientBuilderSetup
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.data.datasource.api.adapter.NullTokenToStringAdapter
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.response.ContextWrapperJsonAdapter
import ru.sylavan.app.data.model.response.TokenWrapperJsonAdapter
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.chat.ChatTokenInteractor
import ru.sylavan.app.domain.model.context.toContextRequestModel
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DataNavigationRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.util.getRandomUUID

/**
 * Collaborators come in through the constructor; only ContextApi is pulled from Koin, which is why
 * the class also implements KoinComponent.
 */
public class OkHttpProvider(
    val authTokenInteractor: AuthTokenInteractor,
    val chatTokenInteractor: ChatTokenInteractor,
    val analyticsInteractor: AnalyticsInteractor,
    private val dbRepository: DatabaseRepository,
    private val configRepository: ConfigRepository,
    val context: Context,
    private val navigationRepository: DataNavigationRepository,
    private val contextRepository: CachedContextRepository,
    private val deviceIDProvider: DeviceIdProvider
) : HttpClientProvider(), KoinComponent {

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String = deviceIDProvider.getDeviceId()

    /**
     * The token is read from the interactor on every call rather than cached here, so a token
     * stored by saveToken is returned from then on.
     */
    override fun getAuthToken(): String = authTokenInteractor.authToken

    override fun getChatToken(): String = chatTokenInteractor.chatToken

    /**
     * Of the clients here, only this one installs contextSyncInterceptor, and it has no
     * refreshTokenInterceptor.
     */
    fun acquireAuthClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            // This runs first, so any interceptors it adds come before the ones below, and any
            // timeouts it sets are replaced by the explicit calls that follow.
            ClientBuilderSetup.configure(this)
            addInterceptor(ConnectivityInterceptor(context))
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            addInterceptor(Interceptor { chain -> appInterceptor(chain) })
            addInterceptor(Interceptor { chain -> contextSyncInterceptor(chain) })
            // Application interceptors run in the order added, so Chucker records each request
            // after appInterceptor and contextSyncInterceptor have changed it.
            addInterceptor(ChuckerInterceptor.Builder(context).build())
            if (!AppDelegate.isReleaseBuild()) {
                // As a network interceptor it sees the request as actually sent; BODY level logs
                // headers and full bodies, and release builds skip it.
                addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }
        return builder.build()
    }

    /**
     * Built the same way as acquireAuthClient, except that refreshTokenInterceptor takes the place
     * of contextSyncInterceptor.
     */
    fun acquireClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            ClientBuilderSetup.configure(this)
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            // Here ConnectivityInterceptor is added after the timeout calls; the interceptor order
            // matches acquireAuthClient's first entries.
            addInterceptor(ConnectivityInterceptor(context))
            addInterceptor(Interceptor { chain -> appInterceptor(chain) })
            addInterceptor(Interceptor { chain -> refreshTokenInterceptor(chain) })
            addInterceptor(ChuckerInterceptor.Builder(context).build())
            // Add logging interceptor only for debug builds
            if (!AppDelegate.isReleaseBuild()) {
                addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }
        return builder.build()
    }

    /**
     * Identical to acquireClient except that appInterceptor receives true as its second argument.
     */
    fun acquireOldClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            ClientBuilderSetup.configure(this)
            addInterceptor(ConnectivityInterceptor(context))
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            addInterceptor(Interceptor { chain -> appInterceptor(chain, true) })
            addInterceptor(Interceptor { chain -> refreshTokenInterceptor(chain) })
            addInterceptor(ChuckerInterceptor.Builder(context).build())
            if (!AppDelegate.isReleaseBuild()) {
                addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }
        return builder.build()
    }

    /**
     * This is a minimal client: it skips ClientBuilderSetup, ConnectivityInterceptor, Chucker and
     * logging, and its only interceptor is socketInterceptor.
     */
    fun acquireSocketClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            addInterceptor(Interceptor { chain -> socketInterceptor(chain) })
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * This client skips ClientBuilderSetup and ConnectivityInterceptor, and its write timeout
     * stays at 20 seconds whatever isForFiles is.
     */
    fun acquireChatClient(isForFiles: Boolean): OkHttpClient {
        return OkHttpClient.Builder().apply {
            writeTimeout(20, TimeUnit.SECONDS)
            addInterceptor(Interceptor { chain -> chatInterceptor(chain) })
            addInterceptor(ChuckerInterceptor.Builder(context).build())

            // File transfers get no timeouts here, other requests the standard ones
            val connectTimeout = if (isForFiles) 0L else 30L
            // Example: isForFiles true passes 0 to both connectTimeout and readTimeout; false passes 30 and 20.
            val socketTimeout = if (!isForFiles) 20L else 0L

            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(socketTimeout, TimeUnit.SECONDS)

            // Add logging interceptor only for debug builds
            if (!AppDelegate.isReleaseBuild()) {
                addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }.build()
    }

    /**
     * Has no explicit timeout calls, so those values keep the OkHttp builder defaults.
     */
    fun acquireChatImagesClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            // Replacing OkHttp's default spec list with COMPATIBLE_TLS alone drops the cleartext
            // spec, so this client accepts older TLS versions and cipher suites but rejects plain
            // http URLs.
            connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))
            addInterceptor(Interceptor { chain -> chatInterceptor(chain) })
            addInterceptor(ChuckerInterceptor.Builder(context).build())
            if (!AppDelegate.isReleaseBuild()) {
                addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }
        return builder.build()
    }

    /**
     * An empty stored value counts as absent: the first call generates a random UUID, stores it
     * and returns it, and every later call returns that stored value.
     */
    override fun getAppId(): String {
        val existingXAppId = authTokenInteractor.getXAppId()
        return if (existingXAppId.isEmpty()) {
            val newXAppId = getRandomUUID()
            authTokenInteractor.setXAppId(newXAppId)
            newXAppId
        } else {
            existingXAppId
        }
    }

    /**
     * The result is false only when a non-blank hash is already stored, the body parses to a
     * non-null hash, and the two differ. For example, stored "a" and body "b" saves "b" and
     * returns false, while stored "a" and body "a" returns true. Bodies that fail the guard return
     * true untouched.
     */
    override fun checkHash(body: String?, method: String): Boolean {
        // Parsing only happens when the body is non-empty, is not a JSON array, and contains the
        // text context_hash somewhere.
        if (!body.isNullOrEmpty() && !body.startsWith("[") && body.contains("context_hash")) {
            val moshi = Moshi.Builder().build()
            val wrapper = ContextWrapperJsonAdapter(moshi).fromJson(body)
            val prevHash = configRepository.getContextHash()
            val newHash = wrapper?.hash
            // Only a differing hash against a stored one is a mismatch; otherwise the new hash is just stored
            if (!prevHash.isBlank() && newHash != null) {
                if (prevHash == newHash) {
                    return true
                }
                // A blank incoming hash is not stored, but it still counts as a mismatch and
                // returns false.
                if (!newHash.isBlank()) {
                    configRepository.setContextHash(newHash)
                }
                return false
            }
            // This line is reached when nothing is stored yet or the body carried no hash. A null
            // hash therefore clears the stored value to "", even when one was set before.
            configRepository.setContextHash(newHash ?: "")
        }
        return true
    }

    /**
     * Unlike checkHash, this always overwrites the stored hash with no comparison, and writes ""
     * when the body has no hash.
     */
    override fun saveContextHash(body: String?) {
        if (!body.isNullOrEmpty() && !body.startsWith("[") && body.contains("context_hash")) {
            val moshi = Moshi.Builder().build()
            val wrapper = ContextWrapperJsonAdapter(moshi).fromJson(body)
            configRepository.setContextHash(wrapper?.hash ?: "")
        }
    }

    /**
     * Only bodies mentioning id_token are parsed, and a missing or empty token leaves the stored
     * token unchanged.
     */
    override fun saveToken(body: String?) {
        if (!body.isNullOrEmpty() && !body.startsWith("[") && body.contains("id_token")) {
            val moshi = Moshi.Builder().build()
            val wrapper = TokenWrapperJsonAdapter(moshi).fromJson(body)

            val authToken: String? = wrapper?.token
            if (!authToken.isNullOrEmpty()) {
                // The double-bang cannot fail here because authToken was read from wrapper and has
                // passed the null-or-empty check.
                val token = wrapper!!.token
                authTokenInteractor.saveAuthToken(token)
                // runBlocking holds the calling thread until the user UUID has been refreshed from
                // the new token, so that refresh finishes before saveToken returns.
                runBlocking(Dispatchers.IO) {
                    authTokenInteractor.refreshUserUuidFromToken()
                }
            }
        }
    }

    /**
     * The result is false for a GET whose last path segment is context with no lk segment that
     * returned 404, or for a 422 whose body contains context_not_valid. Otherwise the body is
     * parsed: the result is false only if the hash equals "null token", and true if parsing
     * throws. For example, a GET to /api/context with 404 gives false, but a GET to /lk/context
     * with 404 falls through to parsing.
     */
    override fun isRequestContextValid(method: String, uri: Uri, body: String, code: Int): Boolean {
        return if ((method == "GET" && uri.lastPathSegment == "context"
                    && !uri.pathSegments.contains("lk") && code == 404)
            || (code == 422 && body.contains(EXCEPTION_CONTEXT_NOT_VALID))
        ) {
            false
        } else {
            try {
                // Unlike checkHash, this Moshi instance registers NullTokenToStringAdapter before
                // the wrapper adapter reads the body.
                val moshi = Moshi.Builder()
                    .add(NullTokenToStringAdapter)
                    .build()
                val jsonValue = ContextWrapperJsonAdapter(moshi).fromJson(body)
                jsonValue?.hash != "null token"
            } catch (e: Exception) {
                true
            }
        }
    }

    override fun navigateToHardUpdate() {
        navigationRepository.navigateToHardUpdate()
    }

    override fun navigateToReceivingMethodSelection(isOneTime: Boolean) {
        navigationRepository.navigateToReceivingMethodSelection(isOneTime)
    }

    override fun navigateToMainFlowWithReset() {
        navigationRepository.navigateToMainFlowWithReset()
    }

    /**
     * The event name is fixed; only the parameters vary with the URL.
     */
    override fun trackUnauthorized(url: String) {
        val params = analyticsInteractor.getUnauthorizedParams(url)
        analyticsInteractor.track("Errors_401_Logout", params)
    }

    /**
     * This runs in two phases. If there is no cached snapshot, it returns false without touching
     * any store. If the POST fails, the stored hash and both context caches are reset before it
     * returns false. If only the reload fails, the caches are left as they were and it returns
     * false. It returns true only after both calls succeed.
     */
    override suspend fun passLocalContextToBackend(): Boolean {
        try {
            val context = contextRepository.getCachedContextSnapshot() ?: return false

            withContext(Dispatchers.IO) {
                // The 20000 ms limit throws TimeoutCancellationException, which is an Exception,
                // so a slow POST ends up in the reset branch below.
                withTimeout(20000) {
                    contextApi.value.postContext(
                        context.toContextRequestModel(),
                        RetrofitTag.ContextInitializingTag
                    )
                }
            }
        } catch (e: Exception) {
            // The hash, the database cache and the in-memory context are all cleared together, so
            // none of them keeps a context the backend did not accept.
            withContext(Dispatchers.IO) {
                configRepository.setContextHash("")
                dbRepository.updateContextCache(null)
                contextRepository.update { null }
            }
            return false
        }

        try {
            withContext(Dispatchers.IO) {
                withTimeout(20000) {
                    val contextResult = contextApi.value.getContext(
                        RetrofitTag.ContextInitializingTag
                    ).data
                    val appContextResponse = contextResult.context
                    // If the response has no context, null is written to both caches and the
                    // method still returns true.
                    val domainModelContext = appContextResponse?.toDomainModel()
                    dbRepository.updateContextCache(domainModelContext)
                    contextRepository.update { domainModelContext }
                }
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * The lazy delegate defers the Koin lookup until passLocalContextToBackend first reads
     * contextApi.value, and SYNCHRONIZED makes concurrent first reads resolve it only once.
     */
    private val contextApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ContextApi>()
    }

    companion object {
        /**
         * This text is matched against the body of 422 responses in isRequestContextValid.
         */
        private const val EXCEPTION_CONTEXT_NOT_VALID = "context_not_valid"
    }
}
