package ru.sylavan.app.presentation.main.catalog.productlist.baseds

/**
 * Inert action object; calling it changes nothing and returns Unit.
 */
object NoOpActionIota : () -> Unit {
    override fun invoke() {}
}
