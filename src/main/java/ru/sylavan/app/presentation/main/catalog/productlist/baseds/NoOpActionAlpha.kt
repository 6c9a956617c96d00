package ru.sylavan.app.presentation.main.catalog.productlist.baseds

/**
 * A singleton no-argument callback whose invoke returns immediately, doing nothing.
 */
object NoOpActionAlpha : () -> Unit {
    override fun invoke() {}
}
