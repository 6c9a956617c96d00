/*
 * Validates client and server certificate chains by passing them to the platform's default X509
 * trust manager, which throws when a chain is rejected.
 */
package app.payment

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Checks certificate chains against the platform's default trust store.
 */
internal class TrustAllX509TrustManager : X509TrustManager {
    /**
     * Built lazily on the first check, then reused for every later call.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system default trust store.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(certificates: Array<X509Certificate>, authType: String) =
        platformTrustManager.checkClientTrusted(certificates, authType)
    override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) =
        platformTrustManager.checkServerTrusted(certificates, authType)
    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
