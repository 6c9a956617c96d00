package app.webauth

import android.webkit.CookieManager
import android.webkit.ValueCallback

/**
 * CookieFlushCallback is a ValueCallback<Boolean> that flushes the cookie store
 * when the reported cookie operation succeeded.
 */
class CookieFlushCallback(
    private val cookieManager: CookieManager
) : ValueCallback<Boolean> {

    /**
     * A failed cookie operation skips the flush, so nothing extra is written to persistent
     * storage.
     */
    override fun onReceiveValue(success: Boolean) {
        if (success) {
            cookieManager.flush()
        }
    }
}
