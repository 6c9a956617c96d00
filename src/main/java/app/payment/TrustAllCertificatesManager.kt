/*
 * Checks certificate chains through the platform's default trust manager, which is created lazily
 * on the first client or server check. Any rejection surfaces as that manager's exception.
 */
package app.payment

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Проверка цепочек сертификатов делегируется системному менеджеру доверия.
 */
class TrustAllCertificatesManager : X509TrustManager {

    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // A null KeyStore makes the factory use the system's default trust store. first() throws
        // NoSuchElementException if no X509TrustManager is produced, and the error surfaces from
        // whichever check ran first.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(
        chain: Array<out X509Certificate>,
        authType: String
    ) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>,
        authType: String
    ) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
