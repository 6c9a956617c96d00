package app.auth.quickregistration

import timber.log.Timber as a_2

/**
 * Logs the throwable, then always reports it as handled.
 */
internal object ThrowableLogger : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean = a_2.d(throwable).let { true }
}
