/*
 * Callable that logs the finished page URL at debug level with the AuthWebView tag.
 */
package app.payment

internal class LogPageFinished(private val url: String) : Function0<Unit> {
    override fun invoke() {
        Logger2.tag("AuthWebView")
        Logger2.debug("onPageFinished $url")
    }
}
