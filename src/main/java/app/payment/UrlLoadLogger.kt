/*
 * Callable that, on each call, passes a fixed tag and then the URL text to methods of Timber.a.
 */
package app.payment

class UrlLoadLogger(private val url: String) : () -> Unit {
    override fun invoke() {
        val logger = timber.log.Timber.a
        logger.m("TDsBinding")
        logger.h("loadUrl $url")
    }
}
