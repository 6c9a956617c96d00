package app.payment

import d00.a_2

/**
 * Logs the outcome each time it is invoked.
 */
internal class SetStateLogger(private val setState: Outcome) : () -> Unit {
    override fun invoke() {
        a_2.m("setState")
        a_2.b("setState: $setState")
    }
}
