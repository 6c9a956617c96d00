/*
 * Zero-argument action whose invocation has no effect at all.
 */
package ru.sylavan.app.designsystem

class EmptyAction: () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
