package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import r4.e_2

/**
 * Takes an e_2 and has no effect beyond reading its field.
 */
internal object CartFloatReaderLambda : (e_2) -> Unit {
    override fun invoke(it: e_2) {
        // The value is read and not used
        val width = it.a
    }
}
