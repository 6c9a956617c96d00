/*
 * A function that always returns false, with FALSE_PROVIDER as one shared instance to reuse.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

class FalseProviderLambda : () -> Boolean {

    override fun invoke(): Boolean {
        return false
    }

    companion object {
        val FALSE_PROVIDER: FalseProviderLambda = FalseProviderLambda()
    }
}
