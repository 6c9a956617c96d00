/*
 * Packages the shared CartViewModelDS lookup for a fragment as a Function0, so whoever holds it
 * decides when resolution happens; the nullable parameters are passed through as is.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.fragment.app.Fragment
import app.viewmodel2.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class CartViewModelDSProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?,
) : Function0<CartViewModelDS> {
    override fun invoke(): CartViewModelDS {
        return fragment.getSharedViewModel(qualifier, CartViewModelDS::class, parameters)
    }
}
