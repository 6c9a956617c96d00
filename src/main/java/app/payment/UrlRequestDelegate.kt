/*
 * Comparator that passes the url and requestBody comparison to the service's store and returns its
 * result unchanged.
 */
package app.payment

internal class UrlRequestDelegate(private val service: SessionHolder) : VersionComparator {
    override fun compare(url: String, requestBody: String): Int = service.store.compare(url, requestBody)
}
