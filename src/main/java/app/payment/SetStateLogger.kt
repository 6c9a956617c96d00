/*
 * Callback that logs twice through Timber: first a setState marker, then the outcome's string
 * form.
 */
package app.payment

import timber.log.Timber

internal class SetStateLogger(private val setState: Outcome) : () -> Unit {
    override fun invoke() {
        Timber.m("setState")
        Timber.b("setState: $setState")
    }
}
