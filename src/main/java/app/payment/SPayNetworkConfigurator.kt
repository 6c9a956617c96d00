/*
 * Sets up an OkHttp client builder for the SDK's network calls, with fixed timeouts, retries,
 * redirects, and TLS whose trust decisions go through a pinning checker. The static configure
 * method gathers pins from built-in decoded payloads and from the configurator's config
 * repository. It then builds an SslConfig that holds the platform trust managers, the SSL context
 * and the checker. Finally, it gives the builder that context's socket factory together with the
 * checker. The repository must already hold a config, because configure throws if it does not.
 */
package app.payment

import app.pay.spay.MissingConfigException
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SPayNetworkConfigurator(
    val loggingInterceptor: LoggingInterceptor,
    val sPaySdkConfigRepository: SPaySdkConfigRepository
) {
    companion object {
        @JvmStatic
        fun configure(configurator: app.payment.SPayNetworkConfigurator, builder: OkHttpClient.Builder) {
            // The connect, read and write timeouts all use this one value of 10000 ms, which is 10
            // seconds.
            val timeout: Long = 10000L
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS)
            // OkHttp may silently retry after connection failures, and it follows HTTP redirects.
            builder.retryOnConnectionFailure(true)
            builder.followRedirects(true)
            val sslConfig = SslConfig(configurator.sPaySdkConfigRepository)
            val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null as InputStream?, null as CharArray?)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the platform's default trusted
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val platformTrustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // first throws NoSuchElementException if the platform returns no X509TrustManager.
            val trustManager = platformTrustManagers.first { it is X509TrustManager }
            sslConfig.trustManagers = platformTrustManagers
            sslConfig.trustManager = trustManager as X509TrustManager
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // This first init uses the platform trust managers, and the same context is
            // initialized again further down with the pinning checker.
            sslContext.init(null as Array<KeyManager>?, platformTrustManagers as Array<TrustManager?>?, null as SecureRandom?)
            sslConfig.sslContext = sslContext
            // These built-in pins are decoded from embedded payloads and are later passed to the
            // checker alongside the pins from the repository config.
            val decodedPins = arrayOf(
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload(""),
                PayloadDecoder.decodePayload("")
            )
            val pinList = arrayListOf(*decodedPins)
            // A missing config stops setup with MissingConfigException, while a config with no
            // sslPins gives the checker an empty list instead.
            val config = sslConfig.repository.config ?: throw MissingConfigException.INSTANCE
            sslConfig.pinner = PinnedTrustChecker(
                pinList,
                sslConfig,
                config.sslPins ?: ArrayList()
            )
            // The context then trusts through the pinning checker, which the socket factory also gets.
            sslContext.init(null as Array<KeyManager>?, arrayOf<TrustManager?>(sslConfig.pinner), null as SecureRandom?)
            // OkHttp's two-argument overload needs an X509TrustManager, and the pinning checker
            // fills that role as well.
            builder.sslSocketFactory(sslConfig.sslContext.socketFactory, sslConfig.pinner)
            // Allows redirects to switch between HTTPS and HTTP in either direction.
            builder.followSslRedirects(true)
        }
    }
}
