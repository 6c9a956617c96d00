package ru.sylavan.app.presentation.main.catalog.productlist.baseds

/**
 * Stateless singleton action that ignores each call; the preview passes it as backHandler.
 */
object NoOpActionBeta : () -> Unit {
    override fun invoke() {}
}
