package app.payment

import timber.log.Timber as a_2

/**
 * Logs the outcome each time it is invoked.
 */
internal class SetStateLogger(private val setState: Outcome) : () -> Unit {
    override fun invoke() {
        a_2.m("setState")
        a_2.b("setState: $setState")
    }
}
