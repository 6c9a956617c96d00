/*
 * Logs each throwable at Timber debug level and always answers true.
 */
package solmetec.review

import timber.log.Timber

object LogAndIgnoreError : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        Timber.d(error)
        return true
    }
}
