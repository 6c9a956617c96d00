package app.auth.quickregistration

import timber.log.Timber as a_2

/**
 * Logs the throwable, then always reports it as handled.
 */
private object ThrowableLogger : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean = a_2.a.d(throwable).let { true }
}
