/*
 * Callback taking a String that discards it and does nothing.
 */
package ru.sylavan.app.designsystem

class NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Do nothing
    }
}
