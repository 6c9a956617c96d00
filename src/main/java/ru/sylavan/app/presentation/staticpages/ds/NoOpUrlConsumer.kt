/*
 * A shared consumer of URL strings whose call ignores its argument.
 */
package ru.sylavan.app.presentation.staticpages.ds

internal object NoOpUrlConsumer : (String) -> Unit {
    override fun invoke(url: String) = Unit
}
