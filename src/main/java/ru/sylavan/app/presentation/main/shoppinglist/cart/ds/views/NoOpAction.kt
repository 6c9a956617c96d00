/*
 * A function object that takes no arguments and does nothing, shared through one instance.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

/**
 * A No-Op [Function0]
 */
internal class NoOpAction private constructor() : () -> Unit {

    companion object {
        /**
         * With the constructor private, this is the only instance, and no equals is defined, so
         * every use compares as the same object.
         */
        val instance = NoOpAction()
    }

    override operator fun invoke() = Unit
}
