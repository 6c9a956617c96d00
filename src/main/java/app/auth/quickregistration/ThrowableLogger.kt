/*
 * Logs the throwable at debug level through Timber, then returns true.
 */
package app.auth.quickregistration

import timber.log.Timber

internal object ThrowableLogger : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean = Timber.d(throwable).let { true }
}
