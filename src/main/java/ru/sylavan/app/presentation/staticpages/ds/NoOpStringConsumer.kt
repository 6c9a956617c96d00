/*
 * A shared string consumer that discards every value and returns Unit.
 */
package ru.sylavan.app.presentation.staticpages.ds

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
