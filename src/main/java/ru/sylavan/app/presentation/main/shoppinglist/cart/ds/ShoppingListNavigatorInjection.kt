/*
 * Resolves a ShoppingListNavigator from Koin through an Android ComponentCallbacks when invoked,
 * so holding this object costs no lookup until the navigator is needed.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator

private class ShoppingListNavigatorInjection(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?,
) : Function0<ShoppingListNavigator> {
    override fun invoke(): ShoppingListNavigator {
        val scope = componentCallbacks.getKoin()
        // The lookup is by class plus the stored qualifier, and the optional parameters are
        // forwarded to the definition.
        return scope.get(ShoppingListNavigator::class, qualifier, parameters)
    }
}
