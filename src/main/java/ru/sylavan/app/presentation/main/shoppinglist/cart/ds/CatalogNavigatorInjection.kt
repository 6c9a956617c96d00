/*
 * Resolves a CatalogNavigator from the Koin container reached through an Android
 * ComponentCallbacks, packaged as a Function0 so the lookup runs on invoke rather than at
 * construction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.sylavan.app.presentation.navigation.CatalogNavigator

private class CatalogNavigatorInjection(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?,
) : Function0<CatalogNavigator> {
    override fun invoke(): CatalogNavigator {
        // The container is fetched again on every call instead of being kept in a field.
        val scope = componentCallbacks.getKoin()
        return scope.get(CatalogNavigator::class, qualifier, parameters)
    }
}
